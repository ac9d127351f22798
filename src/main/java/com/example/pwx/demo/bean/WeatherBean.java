package com.example.pwx.demo.bean;

/**
 * 一天的天气
 */
public class WeatherBean {
    /**
     * Temperatures and wind values are strings as received. Parse them before comparing.
     */
    private String city;
    private String date;
    private String ymd;
    private String week;
    private String wendu;
    private String high;
    private String low;
    private String quality;
    private String type;
    private String fx;
    private String fl;

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public String getYmd() {
        return ymd;
    }

    public String getWeek() {
        return week;
    }

    public String getWendu() {
        return wendu;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getQuality() {
        return quality;
    }

    public String getType() {
        return type;
    }

    public String getFx() {
        return fx;
    }

    public String getFl() {
        return fl;
    }
}
