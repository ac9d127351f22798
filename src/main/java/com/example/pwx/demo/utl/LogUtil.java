package com.example.pwx.demo.utl;

import android.util.Log;

import com.example.pwx.demo.BuildConfig;

/**
 * 日志，只在 DEBUG 版本输出
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            // String.valueOf turns a null message into "null", since Log does not accept a null
            // message.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
