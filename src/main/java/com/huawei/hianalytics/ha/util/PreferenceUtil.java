package com.huawei.hianalytics.ha.util;

import android.content.Context;

/**
 * Boolean values in the SDK's SharedPreferences files.
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    /**
     * A null context gives defValue instead of throwing, and putBoolean then writes nothing.
     * Writes use apply(), so they finish in the background.
     */
    public static boolean getBoolean(Context context, String spName, String key, boolean defValue) {
        return context == null ? defValue
                : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String spName, String key, boolean value) {
        if (context != null) {
            context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }
}
