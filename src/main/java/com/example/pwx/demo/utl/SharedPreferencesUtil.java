package com.example.pwx.demo.utl;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.lib.base.BaseApplication;

/**
 * 应用配置的保存与读取
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";
    private static SharedPreferencesUtil instance;

    private SharedPreferencesUtil() {
    }

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * @param defaultValue 默认值，其类型决定读取的类型
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp().getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp().getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp().getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp().getFloat(key, (Float) defaultValue);
        }
        return sp().getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
