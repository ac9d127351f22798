package com.example.pwx.demo.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 相关推荐：点击后以 bot_key、type 再次提问 query
 */
@Entity
public class RecommendBean {
    private String query;
    private String bot_key;
    private String type;

    @Generated(hash = 1489440034)
    public RecommendBean() {
    }

    @Generated(hash = 1880012386)
    public RecommendBean(String query, String bot_key, String type) {
        this.query = query;
        this.bot_key = bot_key;
        this.type = type;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getBot_key() {
        return bot_key;
    }

    public void setBot_key(String bot_key) {
        this.bot_key = bot_key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
