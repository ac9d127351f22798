/*
 * Holds the per-app settings used for reporting, on top of the inherited report settings: package
 * and version details, collection and debug flags, cache sizing, user agent, push token and an
 * Android Context. Each value is set through its own setter and read back through a getter, and
 * nothing checks the values given. A few getters work out their result instead of returning a
 * stored field.
 */
package com.huawei.hianalytics.ha.config;

import android.content.Context;
import android.text.TextUtils;

public class AppConfig extends ReportConfig {
    private boolean enabled;
    private boolean cacheEnabled = true;
    /**
     * Defaults to 5, and getCacheLimit doubles it, so the default limit is 10.
     */
    private int cacheSize = 5;
    /**
     * Starts as an empty string rather than null, so getUserAgent returns "" until a value is set.
     */
    private String userAgent = "";
    private String startCommand;
    private String serviceName;
    private String appName;
    private boolean debuggable;
    private String packageName;
    private String packageLabel;
    private String versionName;
    private String currentVersion;
    private String buildNumber;
    private String pushToken;
    private Context context;
    private String userId;
    private String deviceId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Returns the appId inherited from ReportConfig, because no separate field is kept here.
     */
    public String getAppIdValue() {
        return getAppId();
    }

    /**
     * Reads the same flag as isEnabled, so both always agree.
     */
    public boolean isCollectEnabled() {
        return this.enabled;
    }

    /**
     * Read from the platform on each call rather than from a stored field, so no setter here
     * affects it.
     */
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Same flag as isDebuggable, set through setDebuggable; it is separate from the inherited
     * debug flag that isDebug reads.
     */
    public boolean isDebugMode() {
        return this.debuggable;
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setStartCommand(String startCommand) {
        this.startCommand = startCommand;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public int getCacheSize() {
        return this.cacheSize;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Worked out on each call rather than stored: twice cacheSize, so the default 5 gives 10.
     */
    public int getCacheLimit() {
        return this.cacheSize * 2;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStartCommand() {
        return this.startCommand;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppName() {
        return this.appName;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setPackageLabel(String packageLabel) {
        this.packageLabel = packageLabel;
    }

    // Falls back to the version name when no current version is set
    public String getAppVersion() {
        // TextUtils.isEmpty treats both null and "" as unset, so a currentVersion of "" still
        // returns versionName, whatever that holds, including null.
        if (TextUtils.isEmpty(this.currentVersion)) {
            return this.versionName;
        }
        return this.currentVersion;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getBuildNumber() {
        return this.buildNumber;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getPackageLabel() {
        return this.packageLabel;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public boolean isDebuggable() {
        return this.debuggable;
    }

    public String getPushToken() {
        return this.pushToken;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public String getUserAgent() {
        return this.userAgent;
    }
}
