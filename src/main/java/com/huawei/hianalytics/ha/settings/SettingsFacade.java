/*
 * Exposes the application-wide config held by ConfigRegistry through static getters and setters.
 * Every method looks up the registry singleton and its app config on each call and caches nothing.
 * Setters therefore change shared state that every later getter sees, as does any other code using
 * that app config.
 */
package com.huawei.hianalytics.ha.settings;

import android.content.Context;

import com.huawei.hianalytics.ha.config.ConfigRegistry;

import java.util.Set;

public abstract class SettingsFacade {
    public static Set<String> getKeySet() {
        return ConfigRegistry.getInstance().getKeys();
    }

    public static void setUserId(String value) {
        ConfigRegistry.getInstance().getAppConfig().setUserId(value);
    }

    public static void setSendOnStart(boolean enabled) {
        ConfigRegistry.getInstance().getAppConfig().setSendOnStart(enabled);
    }

    public static String getAppId() {
        return ConfigRegistry.getInstance().getAppConfig().getAppIdValue();
    }

    public static void setSdkVersion(String value) {
        ConfigRegistry.getInstance().getAppConfig().setSdkVersion(value);
    }

    public static void setSendOnExit(boolean enabled) {
        ConfigRegistry.getInstance().getAppConfig().setSendOnExit(enabled);
    }

    public static String getDeviceId() {
        return ConfigRegistry.getInstance().getAppConfig().getAppId();
    }

    public static void setDeviceId(String value) {
        ConfigRegistry.getInstance().getAppConfig().setDeviceId(value);
    }

    public static String getAppKey() {
        return ConfigRegistry.getInstance().getAppConfig().getAppKey();
    }

    public static String getRegion() {
        return ConfigRegistry.getInstance().getAppConfig().getRegion();
    }

    public static boolean isEncrypted() {
        return ConfigRegistry.getInstance().getAppConfig().isEncrypted();
    }

    public static boolean isDebug() {
        return ConfigRegistry.getInstance().getAppConfig().isDebug();
    }

    public static boolean isCollectEnabled() {
        return ConfigRegistry.getInstance().getAppConfig().isCollectEnabled();
    }

    public static String getOsVersion() {
        return ConfigRegistry.getInstance().getAppConfig().getOsVersion();
    }

    /**
     * Unlike ConfigReader.getRetentionDays, this has no fallback of 7; the value comes straight
     * from the app config.
     */
    public static int getRetentionDays() {
        return ConfigRegistry.getInstance().getAppConfig().getRetentionDays();
    }

    /**
     * Likewise there is no default of 10 here; the batch size is read directly from the app
     * config.
     */
    public static int getBatchSize() {
        return ConfigRegistry.getInstance().getAppConfig().getBatchSize();
    }

    /**
     * The Context comes from the app config; this facade has no setter for it.
     */
    public static Context getContext() {
        return ConfigRegistry.getInstance().getAppConfig().getContext();
    }

    public static boolean isDebugMode() {
        return ConfigRegistry.getInstance().getAppConfig().isDebugMode();
    }
}
