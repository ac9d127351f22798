package com.huawei.hianalytics.ha.d.e;

import android.util.Log;

/**
 * SDK log: b info, c warning, d error.
 */
public final class a {
    private a() {
    }

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.e(tag, msg);
    }
}
