package com.huawei.hianalytics.ha.d.k;

/**
 * Check of user properties.
 */
public final class b {
    private b() {
    }

    /** True when the name starts with a letter, has only letters, digits and '_' (at most 256) and the value is at most 256 chars. */
    public static boolean a(String propertyName, String propertyValue) {
        return propertyName != null && propertyName.matches("[a-zA-Z][a-zA-Z0-9_]{0,255}")
                && propertyValue != null && propertyValue.length() <= 256;
    }
}
