package com.example.pwx.demo.bean;

/**
 * 服务端下发的任务及其参数（task_type 区分）
 */
public class TaskValueBean {
    /**
     * task_type decides which of the other fields a task uses. The fields it doesn't use are
     * simply absent.
     */
    private String task_type;
    private String flag;
    private String wechat_msg;
    private String wechat_to;
    private String destination;
    private String depCity;
    private String arrCity;
    /**
     * Dates are plain strings in whatever format arrives, and they are never checked here.
     */
    private String goDate;
    private String hotel_city;
    private String check_in_date;
    private String check_out_date;
    private String cityUrl;
    private String hotel_stars;
    private String service_city;
    private String service_id;
    private String service_area;
    private String sort_type;
    private String app_id;
    private String travel_type;
    private String departure_city;
    /**
     * hour and minute are strings and must be parsed before they are used as a time.
     */
    private String hour;
    private String minute;

    public String getTask_type() {
        return task_type;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * flag is the only field with a setter, so it is the only one that can be changed after the
     * object is filled.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getWechat_msg() {
        return wechat_msg;
    }

    public String getWechat_to() {
        return wechat_to;
    }

    public String getDestination() {
        return destination;
    }

    public String getDepCity() {
        return depCity;
    }

    public String getArrCity() {
        return arrCity;
    }

    public String getGoDate() {
        return goDate;
    }

    public String getHotel_city() {
        return hotel_city;
    }

    public String getCheck_in_date() {
        return check_in_date;
    }

    public String getCheck_out_date() {
        return check_out_date;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public String getHotel_stars() {
        return hotel_stars;
    }

    public String getService_city() {
        return service_city;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_area() {
        return service_area;
    }

    public String getSort_type() {
        return sort_type;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getTravel_type() {
        return travel_type;
    }

    public String getDeparture_city() {
        return departure_city;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }
}
