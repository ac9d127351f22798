/*
 * Carries the general reporting settings: app id and key, channel, server URL, region, SDK
 * version, send-on-start and send-on-exit flags, batch size, retention days, and the wifi-only,
 * encryption and debug switches, plus a ReportPolicy. An instance starts either with the defaults
 * below or as a copy of another instance, taken field by field; AppConfig extends it with per-app
 * details.
 */
package com.huawei.hianalytics.ha.config;

public class ReportConfig {
    private String appId;
    private String appKey;
    private String channel = "";
    private String serverUrl = "";
    private ReportPolicy policy = new ReportPolicy();
    private String region = "";
    private String sdkVersion = "";
    private boolean sendOnStart;
    private boolean sendOnExit;
    /**
     * Defaults are batches of 10, retention of 7 days, wifi-only and encryption on, and debug off;
     * the setters store any value without range checks.
     */
    private int batchSize = 10;
    private int retentionDays = 7;
    private boolean wifiOnly = true;
    private boolean encrypted = true;
    private boolean debug = false;

    public ReportConfig() {
    }

    /**
     * Passing null throws NullPointerException at the first field read.
     */
    public ReportConfig(ReportConfig other) {
        // The policy reference is assigned, not copied, so both configs share one ReportPolicy and
        // a change made through either getPolicy shows in the other; every other field is an
        // immutable String or a primitive.
        this.policy = other.policy;
        setSendOnStart(other.sendOnStart);
        setAppId(other.appId);
        setAppKey(other.appKey);
        setChannel(other.channel);
        setServerUrl(other.serverUrl);
        setRegion(other.region);
        setSdkVersion(other.sdkVersion);
        setSendOnExit(other.sendOnExit);
        setBatchSize(other.batchSize);
        setRetentionDays(other.retentionDays);
        setWifiOnly(other.wifiOnly);
        setEncrypted(other.encrypted);
        setDebug(other.debug);
    }

    public ReportPolicy getPolicy() {
        return this.policy;
    }

    public void setRetentionDays(int retentionDays) {
        this.retentionDays = retentionDays;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSendOnExit(boolean sendOnExit) {
        this.sendOnExit = sendOnExit;
    }

    public int getRetentionDays() {
        return this.retentionDays;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSendOnStart(boolean sendOnStart) {
        this.sendOnStart = sendOnStart;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isSendOnExit() {
        return this.sendOnExit;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getRegion() {
        return this.region;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public boolean isDebug() {
        return this.debug;
    }
}
