package com.huawei.hianalytics.ha.d.i;

import android.content.Context;

/**
 * Boolean values in the SDK's SharedPreferences files.
 */
public final class a {
    private a() {
    }

    public static boolean b(Context context, String spName, String key, boolean defValue) {
        return context == null ? defValue
                : context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void a(Context context, String spName, String key, boolean value) {
        if (context != null) {
            context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }
}
