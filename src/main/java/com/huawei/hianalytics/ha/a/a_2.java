package com.huawei.hianalytics.ha.a;

import android.content.Context;

import com.huawei.agconnect.analytics.HiAnalyticsInitConfig;

/**
 * AB-test client: keeps the AB config handed over at init.
 */
public class a_2 {
    private static final a_2 instance = new a_2();
    private com.huawei.hianalytics.ha.a.a.a abConfig;

    public static a_2 a() {
        return instance;
    }

    public void a(Context context, HiAnalyticsInitConfig config) {
        abConfig = config.getAbConfig();
    }
}
