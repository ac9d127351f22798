package com.huawei.hianalytics.ha.a.a;

/**
 * AB-test config: sync interval in minutes, server URL and secret key.
 */
public class a {
    private int expSyncInterval;
    private String url;
    private String secretKey;

    public void a(int expSyncInterval) {
        this.expSyncInterval = expSyncInterval;
    }

    public void b(String url) {
        this.url = url;
    }

    public void a(String secretKey) {
        this.secretKey = secretKey;
    }
}
