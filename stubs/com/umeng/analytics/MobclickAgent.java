// Stand-in for Umeng analytics' MobclickAgent: keeps the events it is given (id and map or label)
// in memory so a test can see them; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO }

    private static final List<Map.Entry<String, Object>> EVENTS = new ArrayList<>();
    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> map) {
        EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(eventId, new LinkedHashMap<>(map)));
    }

    public static synchronized void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new AbstractMap.SimpleImmutableEntry<>(eventId, label));
    }

    /** The events received so far, oldest first. */
    public static synchronized List<Map.Entry<String, Object>> events() {
        return new ArrayList<>(EVENTS);
    }
}
