package com.example.pwx.demo.utl;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.agconnect.analytics.HiAnalytics;
import com.huawei.agconnect.analytics.HiAnalyticsInitConfig;
import com.huawei.agconnect.analytics.HiAnalyticsInstance;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 华为分析埋点: sets up the HiAnalytics instance and reports events with their properties in order.
 * Events reported before initBuryingPoint are dropped.
 */
public class HiAnalyticsUtil {
    /**
     * Null until initBuryingPoint runs. Each later call replaces it.
     */
    private static HiAnalyticsInstance instance;

    public static void initBuryingPoint(Activity activity) {
        instance = HiAnalytics.getInstance(activity, new HiAnalyticsInitConfig.Builder()
                .setAppId(activity.getPackageName())
                .setChannel("hianalytics")
                .build());
    }

    public static void reportEvent(String eventId, LinkedHashMap<String, String> properties) {
        if (instance == null) {
            LogUtil.e("HiAnalyticsUtil", "not initialised, event dropped: " + eventId);
            return;
        }
        // The LinkedHashMap is walked in insertion order, and every value goes into the Bundle as
        // a string.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            bundle.putString(property.getKey(), property.getValue());
        }
        instance.onEvent(eventId, bundle);
    }
}
