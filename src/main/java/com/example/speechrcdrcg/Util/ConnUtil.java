package com.example.speechrcdrcg.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConnUtil {

    /**
     * Formats the current time, e.g. "yyyy-MM-dd-HH-mm-ss".
     */
    public static String date2Str(String pattern) {
        // Locale.US keeps digits and month names fixed whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
