package com.huawei.fastengine.fastview.bi;

import android.content.Context;
import android.os.Bundle;

import com.huawei.agconnect.analytics.HiAnalyticsManager2;

/**
 * Fast-app engine BI: one event whose id is the key and whose only property is the value,
 * reported at once through the app's analytics (dropped there while it is not initialised).
 */
public class HiAnalyticsManager {
    public static void onEventAndReport(Context context, String key, String value) {
        Bundle properties = new Bundle();
        properties.putString(key, value);
        HiAnalyticsManager2.getInstance().onEvent(key, properties);
        HiAnalyticsManager2.getInstance().onReport();
    }
}
