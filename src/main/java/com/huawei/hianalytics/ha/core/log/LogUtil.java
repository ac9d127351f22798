package com.huawei.hianalytics.ha.core.log;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    /**
     * Info level, under the caller's tag.
     */
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
