/*
 * Reads report settings for a tag and data type from ConfigRegistry and falls back to fixed
 * defaults when no config is found. Every getter goes through findConfig, so a missing tag or a
 * missing type yields the default. The defaults are empty strings for app id, key and region, 7
 * retention days, a batch size of 10, encryption on and debug off.
 */
package com.huawei.hianalytics.ha.settings;

import com.huawei.hianalytics.ha.config.ConfigEntry;
import com.huawei.hianalytics.ha.config.ConfigRegistry;
import com.huawei.hianalytics.ha.config.ReportConfig;

public abstract class ConfigReader {
    public static String getAppId(String tag, String type) {
        ReportConfig findConfig = findConfig(tag, type);
        return findConfig != null ? findConfig.getAppId() : "";
    }

    public static String getAppKey(String tag, String type) {
        ReportConfig findConfig = findConfig(tag, type);
        return findConfig != null ? findConfig.getAppKey() : "";
    }

    public static String getRegion(String tag, String type) {
        ReportConfig findConfig = findConfig(tag, type);
        return findConfig != null ? findConfig.getRegion() : "";
    }

    public static int getRetentionDays(String tag, String type) {
        ReportConfig findConfig = findConfig(tag, type);
        if (findConfig != null) {
            return findConfig.getRetentionDays();
        }
        return 7;
    }

    public static int getBatchSize(String tag, String type) {
        ReportConfig findConfig = findConfig(tag, type);
        if (findConfig != null) {
            return findConfig.getBatchSize();
        }
        return 10;
    }

    public static boolean isEncrypted(String tag, String type) {
        ReportConfig findConfig = findConfig(tag, type);
        if (findConfig != null) {
            return findConfig.isEncrypted();
        }
        return true;
    }

    public static boolean isDebug(String tag, String type) {
        ReportConfig findConfig = findConfig(tag, type);
        if (findConfig != null) {
            return findConfig.isDebug();
        }
        return false;
    }

    /**
     * Returns null when the tag has no entry. Example: with only "maint" registered, "alltype"
     * returns the "maint" config, while "oper" returns null and its caller uses the default.
     */
    private static ReportConfig findConfig(String tag, String type) {
        ConfigEntry entry = ConfigRegistry.getInstance().getEntry(tag);
        if (entry != null) {
            if ("alltype".equals(type)) {
                // "alltype" prefers the "oper" config and falls back to "maint".
                ReportConfig config = entry.getConfig("oper");
                return config == null ? entry.getConfig("maint") : config;
            } else {
                return entry.getConfig(type);
            }
        } else {
            return null;
        }
    }
}
