package com.huawei.hianalytics.ha.config;

import android.content.Context;

/**
 * Static reads of the app config: the current app version, the version the SDK's own events were
 * last reported for (the current one until then) and the context.
 */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppVersion() {
        return ConfigRegistry.getInstance().getAppConfig().getAppVersion();
    }

    public static String getReportedAppVersion() {
        // "global_v2" is read fresh on each call, and the stored value wins over the current
        // version.
        return getContext().getSharedPreferences("global_v2", Context.MODE_PRIVATE).getString("appVersion", getAppVersion());
    }

    public static Context getContext() {
        return ConfigRegistry.getInstance().getAppConfig().getContext();
    }
}
