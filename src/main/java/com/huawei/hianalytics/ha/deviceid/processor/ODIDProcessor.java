package com.huawei.hianalytics.ha.deviceid.processor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hianalytics.ha.config.ConfigRegistry;

import java.util.UUID;

/**
 * Open device id: a random id made once per installation and kept in the SDK's preferences.
 */
public class ODIDProcessor {
    /**
     * One instance for the process; it holds no state of its own, so every caller shares the same
     * stored id.
     */
    private static final ODIDProcessor instance = new ODIDProcessor();

    public static ODIDProcessor getInstance() {
        return instance;
    }

    public void process(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("global_v2", Context.MODE_PRIVATE);
        String odid = preferences.getString("odid", null);
        // Only the first call on an installation makes an id; later calls reuse the stored one.
        // Clearing the app data gives a new id.
        if (odid == null) {
            odid = UUID.randomUUID().toString();
            // apply() writes in the background, and the id is set on the config below before the
            // write is done.
            preferences.edit().putString("odid", odid).apply();
        }
        ConfigRegistry.getInstance().getAppConfig().setDeviceId(odid);
    }
}
