package com.example.pwx.demo.utl;

import com.example.pwx.demo.bean.GPS;

/**
 * 坐标系转换
 */
public class GPSConverterUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** 百度坐标（BD-09）转火星坐标（GCJ-02，高德/滴滴使用） */
    public static GPS bd09_To_Gcj02(double lat, double lng) {
        // Removes the BD-09 offset. y holds the latitude part and x the longitude part.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // Latitude comes from the sine and longitude from the cosine of the corrected angle.
        return new GPS(z * Math.sin(theta), z * Math.cos(theta));
    }
}
