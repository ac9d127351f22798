package com.huawei.hianalytics.ha.b;

import android.content.Context;

import com.huawei.hianalytics.ha.config.ConfigRegistry;

/**
 * Static reads of the app config: the current app version, the version the SDK's own events were
 * last reported for (the current one until then) and the context.
 */
public final class b {
    private b() {
    }

    public static String b() {
        return ConfigRegistry.getInstance().getAppConfig().getAppVersion();
    }

    public static String g() {
        return l().getSharedPreferences("global_v2", Context.MODE_PRIVATE).getString("appVersion", b());
    }

    public static Context l() {
        return ConfigRegistry.getInstance().getAppConfig().getContext();
    }
}
