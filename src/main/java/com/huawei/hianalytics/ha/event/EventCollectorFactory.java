package com.huawei.hianalytics.ha.event;

import android.content.Context;

/**
 * Holds the collector builder.
 */
public class EventCollectorFactory {
    /** Builds the collector of one tag from the collect URL, app id and channel. */
    public static class Builder {
        private final Context context;
        private String collectUrl;
        private String appId;
        private String channel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCollectUrl(String collectUrl) {
            this.collectUrl = collectUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Fields never set are passed as null, and a collector without a collect URL never sends.
         * Each call makes a new collector, so one builder can serve several tags.
         */
        public EventCollector build(String tag) {
            return new EventCollector(context, collectUrl, appId, channel, tag);
        }
    }
}
