package com.example.pwx.demo.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 周边地点（POI）
 */
@Entity
public class POIBean {
    private String star;
    private String name;
    private String series;
    private String distance;
    private String area;
    private String street;
    private String comment_num;
    private String average_price;

    @Generated(hash = 1716286036)
    public POIBean() {
    }

    @Generated(hash = 2127396810)
    public POIBean(String star, String name, String series, String distance, String area, String street,
            String comment_num, String average_price) {
        this.star = star;
        this.name = name;
        this.series = series;
        this.distance = distance;
        this.area = area;
        this.street = street;
        this.comment_num = comment_num;
        this.average_price = average_price;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }
}
