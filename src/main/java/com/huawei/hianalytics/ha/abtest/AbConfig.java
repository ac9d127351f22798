package com.huawei.hianalytics.ha.abtest;

/**
 * AB-test config: sync interval in minutes, server URL and secret key.
 */
public class AbConfig {
    private int expSyncInterval;
    private String url;
    private String secretKey;

    public void setExpSyncInterval(int expSyncInterval) {
        // Stored as given, in minutes.
        this.expSyncInterval = expSyncInterval;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
