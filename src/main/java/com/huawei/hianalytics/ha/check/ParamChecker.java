package com.huawei.hianalytics.ha.check;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hianalytics.ha.core.log.Logger;

/**
 * Checks of names and event properties.
 */
public final class ParamChecker {
    private ParamChecker() {
    }

    /** True when the value must be rejected: empty or longer than maxLength. */
    public static boolean isEmptyOrTooLong(String name, String value, int maxLength) {
        // Length counts UTF-16 chars, not bytes.
        if (TextUtils.isEmpty(value) || value.length() > maxLength) {
            Logger.warn("HianalyticsSDK", name + " is empty or longer than " + maxLength);
            return true;
        }
        return false;
    }

    /** True when the properties are valid: present, keys of at most 256 chars, strings of at most 4096. */
    public static boolean isValid(Bundle properties) {
        if (properties == null) {
            return false;
        }
        for (String key : properties.keySet()) {
            Object value = properties.get(key);
            // Values that are not strings get no length check. One bad key or value rejects the
            // whole Bundle, and an empty Bundle is valid.
            if (isEmptyOrTooLong("key", key, 256) || (value instanceof String && ((String) value).length() > 4096)) {
                return false;
            }
        }
        return true;
    }
}
