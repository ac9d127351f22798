package com.huawei.fastengine.fastview.startFastappEngine.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The fast-app engine's own settings (for example "agreement_version").
 */
public class FastAppPreferences {
    public static final String FILE_NAME = "fastapp_preferences";

    private final SharedPreferences preferences;

    private FastAppPreferences(Context context) {
        // The application context is taken, so an instance never holds an activity.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The platform keeps one SharedPreferences per file, so every instance shares the same values.
     */
    public static FastAppPreferences getInstance(Context context) {
        return new FastAppPreferences(context);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background. The new value is readable in this process at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
