/*
 * Holds the settings the analytics SDK starts with, built through the nested Builder, which checks
 * each value as it is set and replaces bad ones rather than rejecting them. The constructor copies
 * the app ID and channel, picks the collect URL from the device's product locale properties, and
 * packs the AB-test sync interval, AB server address and secret key into one AbConfig.
 * HiAnalyticsManager later reads the collect URL, app ID and channel through the getters.
 */
package com.huawei.agconnect.analytics;

import android.text.TextUtils;

import com.common.lib.utils.ServerAddress;
import com.huawei.hianalytics.ha.abtest.AbConfig;
import com.huawei.hianalytics.ha.core.log.LogUtil;
import com.huawei.hianalytics.ha.deviceid.processor.SystemPropertyUtil;

/**
 * 初始化配置
 */
public class HiAnalyticsInitConfig {
    // BI server
    private static final String BI_SERVER_URL = "https://metrics.collector.example:6447";

    // BI server Test
    private static final String BI_SERVER_URL_TEST = "https://test.collector.example:6447";

    // AB server
    private static final String AB_SERVER_URL =
            "https://ab.collector.example/api/gateway/ab/api/service/shunting/hasdk/api/v1/getuserparameters";

    // AB server Test
    private static final String AB_SERVER_URL_TEST =
            "https://test.collector.example:18442/servicesupport/updateserver/data/ARSDK_ProductConfig";

    // Tag
    private static final String TAG = "HiAnalyticsInitConfig";

    private String appID;

    private String channel;

    private String url;

    private AbConfig abConfig;

    /**
     * Builder fields are read only here, so setter calls made on the builder after build() do not
     * reach this config.
     */
    private HiAnalyticsInitConfig(Builder builder) {
        this.appID = builder.appID;
        this.channel = builder.channel;

        // Both reads default to an empty string, so a missing property simply fails the check
        // below and takes the else branch.
        String language = SystemPropertyUtil.get("ro.product.locale", "");
        String region = SystemPropertyUtil.get("ro.product.locale.region", "");
        // The language test is a substring match and the region test is exact: a language value
        // containing "CN" passes on its own, and so does a region of exactly "CN".
        if (language.contains("CN") || region.equals("CN")) {
            this.url = ServerAddress.of(BI_SERVER_URL);
        } else {
            // For any other locale the collect URL stays empty; this is what getCollectURL hands
            // to the event collector factory.
            this.url = "";
            LogUtil.info(TAG, "Locale is another country.");
        }

        abConfig = new AbConfig();
        abConfig.setExpSyncInterval(builder.expSyncInterval);
        // Unlike the collect URL, the AB server address is set whatever the locale.
        abConfig.setUrl(ServerAddress.of(AB_SERVER_URL));
        // Stays null if setABSecretKey was never called, because the builder field has no default.
        abConfig.setSecretKey(builder.secretKey);
    }

    /**
     * 获取ABTest配置
     *
     * @return ABTest配置
     */
    public AbConfig getAbConfig() {
        return abConfig;
    }

    /**
     * 获取appID
     *
     * @return appID
     */
    public String getAppID() {
        return appID;
    }

    /**
     * 获取渠道
     *
     * @return 渠道
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 采集url
     *
     * @return 采集url
     */
    public String getCollectURL() {
        return url;
    }

    /** Initialization parameter builder */
    public static final class Builder {

        private String appID;

        private String channel;

        private String secretKey;

        /**
         * Defaults to 1440 (24 * 60); setABExpSyncInterval raises any value below 10 to 10.
         */
        private int expSyncInterval = 24 * 60;

        /**
         * 初始化config
         *
         * @return HiAnalyticsInitConfig
         */
        public HiAnalyticsInitConfig build() {
            // Each call makes a new config, so one builder can produce several.
            return new HiAnalyticsInitConfig(this);
        }

        /**
         * 设置ABTest版本同步周期
         *
         * @param expSyncInterval 同步周期
         * @return Builder
         */
        public Builder setABExpSyncInterval(int expSyncInterval) {
            LogUtil.info(TAG, "setABExpSyncInterval() is executed");
            // No upper bound: 5 or -3 become 10, while 10 and 100000 are kept as given.
            if (expSyncInterval < 10) {
                LogUtil.info(TAG, " setABExpSyncInterval : expSyncInterval check failed");
                expSyncInterval = 10;
            }
            this.expSyncInterval = expSyncInterval;
            return this;
        }

        /**
         * 设置ABTest用的秘钥
         *
         * @param secretKey 秘钥
         * @return Builder
         */
        public Builder setABSecretKey(String secretKey) {
            LogUtil.info(TAG, "setABSecretKey() is executed.");
            // Null, empty or over-200-character keys become an empty string; a key of exactly 200
            // characters is kept.
            if (TextUtils.isEmpty(secretKey) || secretKey.length() > 200) {
                LogUtil.info(TAG, " setABSecretKey : secretKey check failed");
                secretKey = "";
            }
            this.secretKey = secretKey;
            return this;
        }

        /**
         * 设置appid
         *
         * @param appId appid
         * @return Builder
         */
        public Builder setAppId(String appId) {
            LogUtil.info(TAG, "setAppId() is executed.");
            // Stored without any check, so it may be null or empty.
            this.appID = appId;
            return this;
        }

        /**
         * 设置渠道
         *
         * @param channel 渠道
         * @return Builder
         */
        public Builder setChannel(String channel) {
            LogUtil.info(TAG, "setChannel() is executed.");
            // Same rule as the secret key but with a 256-character limit; 256 characters pass, 257
            // are replaced by an empty string.
            if (TextUtils.isEmpty(channel) || channel.length() > 256) {
                LogUtil.info(TAG, " setABSecretKey : channel check failed");
                channel = "";
            }

            this.channel = channel;
            return this;
        }
    }
}
