package com.example.pwx.demo.bean;

/**
 * /apk_version 的应答：最新版本号、安装包地址与更新说明
 */
public class AppUpdateInfo {
    /**
     * There are only getters; nothing in this class sets these fields.
     */
    private String version;
    private String url;
    private String description;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
