package com.example.pwx.demo.bean;

/**
 * 股票行情
 */
public class StockBean {
    /**
     * Every figure, prices and rates included, is a string as received. Parse it before comparing
     * or computing. There are only getters, so any field may be null.
     */
    private String name;
    private String code;
    private String type;
    private String current_price;
    private String change_value;
    private String change_rate;
    private String high_price;
    private String low_price;
    private String opening_price;
    private String last_closing_price;
    private String pe_ratio;
    private String volume;
    private String total_value;
    private String turnover_rate;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public String getChange_value() {
        return change_value;
    }

    public String getChange_rate() {
        return change_rate;
    }

    public String getHigh_price() {
        return high_price;
    }

    public String getLow_price() {
        return low_price;
    }

    public String getOpening_price() {
        return opening_price;
    }

    public String getLast_closing_price() {
        return last_closing_price;
    }

    public String getPe_ratio() {
        return pe_ratio;
    }

    public String getVolume() {
        return volume;
    }

    public String getTotal_value() {
        return total_value;
    }

    public String getTurnover_rate() {
        return turnover_rate;
    }
}
