package com.common.lib.utils;

import android.widget.Toast;

import com.common.lib.base.BaseApplication;

public class ToastUtils {
    public static void show(String msg) {
        // Uses the application context, so it needs no activity. BaseApplication.onCreate must
        // have run first.
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
