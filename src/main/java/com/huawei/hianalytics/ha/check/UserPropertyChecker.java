package com.huawei.hianalytics.ha.check;

/**
 * Check of user properties.
 */
public final class UserPropertyChecker {
    private UserPropertyChecker() {
    }

    /** True when the name starts with a letter, has only letters, digits and '_' (at most 256) and the value is at most 256 chars. */
    public static boolean isValid(String propertyName, String propertyValue) {
        // matches needs the whole name to fit, so a name has 1 to 256 chars. An empty value
        // passes.
        return propertyName != null && propertyName.matches("[a-zA-Z][a-zA-Z0-9_]{0,255}")
                && propertyValue != null && propertyValue.length() <= 256;
    }
}
