package com.example.pwx.demo.utl;

/**
 * Text helpers for the answer cards.
 */
public class TextUtil {
    /**
     * Returns the text itself, or "" for null, so it can be shown or appended without "null".
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Drops the trailing zeros after a price's point, and the point when only zeros follow it:
     * "1999.0" gives "1999", "10.50" gives "10.5", "1999.05" stays.
     */
    public static String price(String price) {
        // Group 1 keeps the point and the digits up to the last non-zero one. The second branch
        // matches an all-zero fraction, where $1 is empty. price must not be null.
        return price.replaceAll("(\\.\\d*[1-9])0+$|\\.0+$", "$1");
    }
}
