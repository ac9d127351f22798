package com.huawei.fastengine.fastview.bi;

import android.content.Context;
import android.os.Bundle;

/**
 * Fast-app engine BI: one event whose id is the key and whose only property is the value,
 * reported at once through the app's analytics (dropped there while it is not initialised).
 */
public class HiAnalyticsManager {
    /**
     * The context is not used.
     */
    public static void onEventAndReport(Context context, String key, String value) {
        Bundle properties = new Bundle();
        properties.putString(key, value);
        // The key is both the event id and the property name, e.g. key "a" with value "b" gives
        // event "a" carrying a=b.
        com.huawei.agconnect.analytics.HiAnalyticsManager.getInstance().onEvent(key, properties);
        com.huawei.agconnect.analytics.HiAnalyticsManager.getInstance().onReport();
    }
}
