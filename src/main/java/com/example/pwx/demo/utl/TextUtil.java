package com.example.pwx.demo.utl;

/**
 * Text helpers for the answer cards.
 */
public class TextUtil {
    /**
     * Returns the text itself, or "" for null, so it can be shown or appended without "null".
     */
    public static String isEmpty(String text) {
        return text == null ? "" : text;
    }
}
