package com.example.pwx.demo.utl;

import com.common.lib.base.BaseApplication;
import com.common.lib.utils.SharedPreferencesUtils;

/**
 * 应用配置的保存与读取：与 SharedPreferencesUtils 是同一个存储
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;

    private SharedPreferencesUtil() {
    }

    private static SharedPreferencesUtils store() {
        // The store is looked up on every call; this class caches only itself.
        return SharedPreferencesUtils.getInstance(BaseApplication.getInstance());
    }

    public static synchronized SharedPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtil();
        }
        return instance;
    }

    public void put(String key, Object value) {
        store().saveData(key, value);
    }

    /**
     * @param defaultValue 默认值，其类型决定读取的类型
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        return store().getData(key, defaultValue);
    }

    public int getInt(String key) {
        // Absent keys read as 0. The cast assumes the key was saved as an int.
        return (Integer) store().getData(key, 0);
    }

    public boolean getBoolean(String key) {
        return (Boolean) store().getData(key, false);
    }

    public String getString(String key) {
        // Absent keys read as "". The cast assumes the key was saved as a String.
        return (String) store().getData(key, "");
    }

    public void remove(String key) {
        store().remove(key);
    }
}
