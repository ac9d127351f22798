// Stand-in for Baidu Map SDK's SDKInitializer: records the application context; this app draws no map itself.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }
}
