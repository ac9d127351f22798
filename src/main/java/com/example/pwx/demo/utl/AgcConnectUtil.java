package com.example.pwx.demo.utl;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.agconnect.analytics.HiAnalytics;
import com.huawei.agconnect.analytics.HiAnalyticsInitConfig;
import com.huawei.agconnect.analytics.HiAnalyticsInstance;

/**
 * AppGallery Connect analytics: reports the "AGC_..." events through the HiAnalytics instance.
 * Events reported before initAgcConnect are dropped.
 */
public class AgcConnectUtil {
    private static HiAnalyticsInstance instance;

    public static void initAgcConnect(Activity activity) {
        instance = HiAnalytics.getInstance(activity, new HiAnalyticsInitConfig.Builder()
                .setAppId(activity.getPackageName())
                .setChannel("agconnect")
                .build());
    }

    public static void reportEvent(String eventId, Bundle properties) {
        if (instance == null) {
            LogUtil.e("AgcConnectUtil", "not initialised, event dropped: " + eventId);
            return;
        }
        instance.onEvent(eventId, properties);
    }
}
