package com.huawei.hianalytics.ha.abtest;

import android.content.Context;

import com.huawei.agconnect.analytics.HiAnalyticsInitConfig;

/**
 * AB-test client: keeps the AB config handed over at init.
 */
public class AbTestClient {
    private static final AbTestClient instance = new AbTestClient();
    private AbConfig abConfig;

    public static AbTestClient getInstance() {
        return instance;
    }

    public void init(Context context, HiAnalyticsInitConfig config) {
        // Each init replaces the stored config. config must be non-null.
        abConfig = config.getAbConfig();
    }
}
