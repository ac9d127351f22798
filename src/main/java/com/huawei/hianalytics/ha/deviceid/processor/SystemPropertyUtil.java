package com.huawei.hianalytics.ha.deviceid.processor;

import com.huawei.hianalytics.ha.core.log.Logger;

/**
 * Reads system properties through android.os.SystemProperties.
 */
public final class SystemPropertyUtil {
    private SystemPropertyUtil() {
    }

    /**
     * Goes through reflection, and any failure (missing class or method, invocation error) is
     * logged and gives defValue.
     */
    public static String get(String key, String defValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, key, defValue);
        } catch (Exception e) {
            Logger.warn("SystemPropertyUtil", "get " + key + " failed");
            return defValue;
        }
    }
}
