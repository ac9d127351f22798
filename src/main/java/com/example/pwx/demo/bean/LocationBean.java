package com.example.pwx.demo.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 地理编码结果中的坐标（百度坐标系）
 */
@Entity
public class LocationBean {
    private double lat;
    private double lng;

    @Generated(hash = 1855089656)
    public LocationBean() {
    }

    @Generated(hash = 1306386592)
    public LocationBean(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
