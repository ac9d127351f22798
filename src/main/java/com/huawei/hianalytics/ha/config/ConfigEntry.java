package com.huawei.hianalytics.ha.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The report configs of one tag, by type ("oper", "maint").
 */
public class ConfigEntry {
    final Map<String, ReportConfig> configs = new HashMap<>();

    public ReportConfig getConfig(String type) {
        // Null for a type that has no config.
        return configs.get(type);
    }
}
