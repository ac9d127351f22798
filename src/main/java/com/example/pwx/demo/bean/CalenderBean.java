package com.example.pwx.demo.bean;

import java.util.List;

/**
 * 日历中的一天（id 为日期，与答案的 date 比较）
 */
public class CalenderBean {
    /**
     * id is compared as a string with an answer's date, so both sides must use the same format.
     * There are no setters; the fields are filled from outside.
     */
    private String id;
    private String week;
    private String year;
    private String month;
    private String cnmonth;
    private String cnday;
    private String hyear;
    private String animal;
    private List<String> festival;
    private String jieqi;

    public String getId() {
        return id;
    }

    public String getWeek() {
        return week;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getCnmonth() {
        return cnmonth;
    }

    public String getCnday() {
        return cnday;
    }

    public String getHyear() {
        return hyear;
    }

    public String getAnimal() {
        return animal;
    }

    public List<String> getFestival() {
        return festival;
    }

    public String getJieqi() {
        return jieqi;
    }
}
