/*
 * Process-wide singleton that owns one AppConfig and a tag-keyed map of ConfigEntry objects.
 * getInstance creates it lazily, and all instances read the one static map.
 */
package com.huawei.hianalytics.ha.config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
    private static ConfigRegistry instance;
    static Map<String, ConfigEntry> entries = new HashMap<>();
    private AppConfig appConfig;

    private ConfigRegistry() {
        this.appConfig = new AppConfig();
    }

    public static ConfigRegistry getInstance() {
        // The unlocked null check avoids taking the lock after creation, and createInstance checks
        // again under the lock so racing first calls build only one instance.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new ConfigRegistry();
        }
    }

    public ConfigEntry getEntry(String tag) {
        return entries.get(tag);
    }

    public void putEntry(String tag, ConfigEntry entry) {
        entries.put(tag, entry);
    }

    public Set<String> getKeys() {
        return entries.keySet();
    }

    public AppConfig getAppConfig() {
        return this.appConfig;
    }
}
