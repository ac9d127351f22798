package com.huawei.fastengine.fastview.download.utils;

import android.content.Intent;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * Reading any extra unparcels them all; extras another app sent that cannot be read (unknown
     * classes, a broken parcel) throw here instead of later in the caller.
     */
    public static boolean hasParseException(Intent intent) {
        try {
            // The key "" is only a probe and its value is never used. Throwable is caught so that
            // any failure counts as unparseable.
            intent.getStringExtra("");
            return false;
        } catch (Throwable e) {
            FastViewLogUtils.e(TAG, "intent extras cannot be parsed");
            return true;
        }
    }
}
