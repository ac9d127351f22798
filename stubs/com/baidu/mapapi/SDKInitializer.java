// Stand-in for Baidu Map SDK's SDKInitializer: nothing to set up, as this app draws no map itself.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context applicationContext) {
    }
}
