package com.example.pwx.demo.bean;

/**
 * 地理编码应答：{"status":"OK","result":{"location":{"lat":..,"lng":..}}}
 */
public class PositionBean {
    private String status;
    /**
     * Check status, and check result for null, before reading location.
     */
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }
    }
}
