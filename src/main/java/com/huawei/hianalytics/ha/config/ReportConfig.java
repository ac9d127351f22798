package com.huawei.hianalytics.ha.config;

public class ReportConfig {
    /**
     * appId and appKey start as null, while the other strings start as "".
     */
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
     * The defaults are batches of 10, 7 days of retention, Wi-Fi only and encryption on, and debug
     * off. Setters store values as given, with no range check.
     */
    private int batchSize = 10;
    private int retentionDays = 7;
    private boolean wifiOnly = true;
    private boolean encrypted = true;
    private boolean debug = false;

    public ReportConfig() {
    }

    /**
     * Copies every field, but the policy reference is shared. Changes made to that ReportPolicy
     * object are therefore seen by both configs.
     */
    public ReportConfig(ReportConfig paramReportConfig) {
        this.policy = paramReportConfig.policy;
        setSendOnStart(paramReportConfig.sendOnStart);
        setAppId(paramReportConfig.appId);
        setAppKey(paramReportConfig.appKey);
        setChannel(paramReportConfig.channel);
        setServerUrl(paramReportConfig.serverUrl);
        setRegion(paramReportConfig.region);
        setSdkVersion(paramReportConfig.sdkVersion);
        setSendOnExit(paramReportConfig.sendOnExit);
        setBatchSize(paramReportConfig.batchSize);
        setRetentionDays(paramReportConfig.retentionDays);
        setWifiOnly(paramReportConfig.wifiOnly);
        setEncrypted(paramReportConfig.encrypted);
        setDebug(paramReportConfig.debug);
    }

    public ReportPolicy getPolicy() {
        return this.policy;
    }

    public void setRetentionDays(int paramInt) {
        this.retentionDays = paramInt;
    }

    public void setAppId(String paramString) {
        this.appId = paramString;
    }

    public void setSendOnExit(boolean paramBoolean) {
        this.sendOnExit = paramBoolean;
    }

    public int getRetentionDays() {
        return this.retentionDays;
    }

    public void setBatchSize(int paramInt) {
        this.batchSize = paramInt;
    }

    public void setAppKey(String paramString) {
        this.appKey = paramString;
    }

    public void setSendOnStart(boolean paramBoolean) {
        this.sendOnStart = paramBoolean;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public void setChannel(String paramString) {
        this.channel = paramString;
    }

    public void setWifiOnly(boolean paramBoolean) {
        this.wifiOnly = paramBoolean;
    }

    public void setServerUrl(String paramString) {
        this.serverUrl = paramString;
    }

    public void setEncrypted(boolean paramBoolean) {
        this.encrypted = paramBoolean;
    }

    public boolean isSendOnExit() {
        return this.sendOnExit;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setRegion(String paramString) {
        this.region = paramString;
    }

    public void setDebug(boolean paramBoolean) {
        this.debug = paramBoolean;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setSdkVersion(String paramString) {
        this.sdkVersion = paramString;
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
