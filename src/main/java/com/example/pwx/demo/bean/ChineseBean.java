package com.example.pwx.demo.bean;

import java.util.List;

/**
 * 字、词、诗词的信息（type 区分）
 */
public class ChineseBean {
    /**
     * Which of the other fields are set depends on type, so read each of them with a null check.
     */
    private String type;
    private List<YinyiBean> yinyi;
    private String num;
    private String stroke;
    private String title;
    private String author;
    private String period;

    public String getType() {
        return type;
    }

    public List<YinyiBean> getYinyi() {
        return yinyi;
    }

    public String getNum() {
        return num;
    }

    public String getStroke() {
        return stroke;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPeriod() {
        return period;
    }
}
