package com.example.pwx.demo.bean;

/**
 * 经纬度
 */
public class GPS {
    private double lat;
    private double lon;

    /**
     * lat comes before lon. Swapping the two doubles compiles and fails silently.
     */
    public GPS(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
