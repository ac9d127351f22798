package com.common.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存、读取简单配置（String、int、long、float、boolean）
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        // Uses the application context, so the wrapper never holds an activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // Returns a new wrapper on each call. All of them read and write the same file.
        return new SharedPreferencesUtils(context);
    }

    /**
     * Integer, Boolean, Long and Float are stored natively. Anything else, Double included, is
     * stored as its String.valueOf text; null is stored as "null".
     */
    public void saveData(String key, Object data) {
        SharedPreferences.Editor editor = sp.edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            editor.putString(key, String.valueOf(data));
        }
        // apply() writes to disk asynchronously, but a read right after it already sees the new
        // value.
        editor.apply();
    }

    /**
     * @param defValue 默认值，其类型决定读取的类型
     */
    public Object getData(String key, Object defValue) {
        // The type of defValue must match how the key was saved, or the SharedPreferences getter
        // throws ClassCastException.
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // With a null defValue, a missing key returns null.
        return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
