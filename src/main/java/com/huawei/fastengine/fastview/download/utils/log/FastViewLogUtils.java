package com.huawei.fastengine.fastview.download.utils.log;

import android.util.Log;

/**
 * Log output of the fast-app engine; calls without a tag log under {@link #TAG}.
 */
public class FastViewLogUtils {
    /**
     * Shared by the overloads without a tag, so engine output can be filtered by one name.
     */
    private static final String TAG = "FastViewSDK";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Unlike i and e, debug has no overload without a tag.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
