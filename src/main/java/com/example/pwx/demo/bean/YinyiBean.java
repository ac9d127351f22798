package com.example.pwx.demo.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 字词的读音与释义
 */
@Entity
public class YinyiBean {
    private String sound;
    private String meaning;

    @Generated(hash = 1254873126)
    public YinyiBean() {
    }

    @Generated(hash = 2091950036)
    public YinyiBean(String sound, String meaning) {
        this.sound = sound;
        this.meaning = meaning;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
