package com.huawei.hianalytics.ha.g;

import android.content.Context;

import com.huawei.hianalytics.ha.event.EventCollector;

/**
 * Holds the collector builder.
 */
public class a {
    /** Builds the collector of one tag from the collect URL, app id and channel. */
    public static class a_2 {
        private final Context context;
        private String collectUrl;
        private String appId;
        private String channel;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(String collectUrl) {
            this.collectUrl = collectUrl;
            return this;
        }

        public a_2 d(String appId) {
            this.appId = appId;
            return this;
        }

        public a_2 c(String channel) {
            this.channel = channel;
            return this;
        }

        public EventCollector a(String tag) {
            return new EventCollector(context, collectUrl, appId, channel, tag);
        }
    }
}
