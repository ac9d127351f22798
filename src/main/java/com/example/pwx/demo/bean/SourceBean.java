package com.example.pwx.demo.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 答案来源（来源图标）
 */
@Entity
public class SourceBean {
    private String img;

    @Generated(hash = 1707306024)
    public SourceBean() {
    }

    @Generated(hash = 1530474213)
    public SourceBean(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
