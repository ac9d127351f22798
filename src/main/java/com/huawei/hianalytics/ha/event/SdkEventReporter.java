package com.huawei.hianalytics.ha.event;

import android.content.Context;
import android.os.Bundle;

import com.huawei.agconnect.analytics.HiAnalyticsManager;
import com.huawei.hianalytics.ha.config.AppInfo;
import com.huawei.hianalytics.ha.config.ConfigRegistry;
import com.huawei.hianalytics.ha.deviceinfo.DeviceInfo;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reports the SDK's own events ($HA_APP_UPDATE, $HA_FIRST_OPEN) and remembers the app version
 * they were reported for.
 */
public class SdkEventReporter {
    private static final SdkEventReporter instance = new SdkEventReporter();

    public static SdkEventReporter getInstance() {
        return instance;
    }

    /**
     * The tag is not used here. The version stored afterwards is currentVersion.
     */
    public void reportAppVersion(String tag, String eventId, String oldVersion, String currentVersion) {
        report(eventId, DeviceInfo.getAppVersionInfo(currentVersion, oldVersion), currentVersion);
    }

    public void reportStartInfo(String tag, String eventId) {
        Context context = AppInfo.getContext();
        report(eventId, DeviceInfo.getStartInfo(context,
                ConfigRegistry.getInstance().getAppConfig().getStartCommand()), AppInfo.getAppVersion());
    }

    private void report(String eventId, JSONObject values, String version) {
        EventCollector collector = HiAnalyticsManager.getInstance().getCollector();
        // Without a collector or values nothing is recorded, and the stored app version is left as
        // it was.
        if (collector == null || values == null) {
            return;
        }
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value is flattened to its string form with optString.
            bundle.putString(key, values.optString(key));
        }
        collector.onEvent(0, eventId, bundle);
        // The version is stored once the event is kept in memory, not once it is sent. It goes to
        // the same "global_v2" file that holds the odid.
        AppInfo.getContext().getSharedPreferences("global_v2", Context.MODE_PRIVATE).edit()
                .putString("appVersion", version).apply();
    }
}
