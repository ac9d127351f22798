package com.huawei.agconnect.analytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hianalytics.ha.abtest.AbTestClient;
import com.huawei.hianalytics.ha.activity.ActivityLifecycleTracker;
import com.huawei.hianalytics.ha.config.ConfigRegistry;
import com.huawei.hianalytics.ha.deviceid.processor.AppInfoProcessor;
import com.huawei.hianalytics.ha.deviceid.processor.ODIDProcessor;

/**
 * 数SDK外部方法封装
 */
public class HiAnalyticsInstance {
    /**
     * This is set by syncInit before init runs, so it is non-null even when init returned early.
     */
    static HiAnalyticsInstance instance = null;

    /**
     * 获取实例，首次需要初始化
     *
     * @param activity 当前业务的activity
     * @param config HiAnalyticsInitConfig 初始化所需参数，包括appID 和 实时的渠道等
     * @return HiAnalyticsInstance
     */
    public static synchronized HiAnalyticsInstance getInstance(Activity activity, HiAnalyticsInitConfig config) {
        // Under the class lock, so a second caller waits until init has finished.
        if (instance == null || !instance.getInitFlag()) {
            syncInit();
            // init runs on each call until one with an activity and a config has set the SDK up.
            init(activity, config);
        }
        return instance;
    }

    private static void init(Activity activity, HiAnalyticsInitConfig config) {
        // With a null config or activity nothing is set up. The instance is still returned,
        // getInitFlag stays false, and the manager calls log "init first."
        if (config == null || activity == null) {
            return;
        }
        // This must come first: every manager call except the page and session methods is refused
        // until it has a collector. Helpers get the application context so they don't keep the
        // activity alive.
        HiAnalyticsManager.getInstance().init(activity.getApplicationContext(), config);
        AbTestClient.getInstance().init(activity.getApplicationContext(), config);
        ActivityLifecycleTracker.getInstance().register(activity.getApplication());
        // The caller's activity is already resumed (MainActivity sets up 200 ms after onResume),
        // so the tracker counts it as the first foreground screen.
        ActivityLifecycleTracker.getInstance().onActivityResumed(activity);
        AppInfoProcessor.getInstance().process(activity.getApplicationContext());
        // This helper is given the activity itself, not its application context.
        ODIDProcessor.getInstance().process(activity);
        Intent intent = activity.getIntent();
        // An activity started without an intent skips forwarding the action.
        if (intent != null) {
            ConfigRegistry.getInstance().getAppConfig().setStartCommand(intent.getAction());
        }
    }

    private static synchronized void syncInit() {
        if (instance == null) {
            instance = new HiAnalyticsInstance();
        }
    }

    /** 清除所有事件缓存. */
    public void clearCachedData() {
        HiAnalyticsManager.getInstance().clearCachedData();
    }

    /**
     * True once HiAnalyticsManager holds a collector, that is, after a successful init.
     */
    public boolean getInitFlag() {
        return HiAnalyticsManager.getInstance().getInitFlag();
    }

    /**
     * 发送事件
     *
     * @param eventID 事件ID
     * @param properties 用户自定义的事件属性
     */
    public void onEvent(String eventID, Bundle properties) {
        HiAnalyticsManager.getInstance().onEvent(eventID, properties);
    }

    /**
     * @param activity 当前页面的activity
     * @param pageName 页面名称
     * @param properties 用户自定义的事件属性
     */
    public void onPageEnd(Activity activity, String pageName, Bundle properties) {
        HiAnalyticsManager.getInstance().onPageEnd(activity, pageName, properties);
    }

    /**
     * @param activity 当前页面的activity
     * @param pageName 页面名称
     * @param properties 用户自定义的事件属性
     */
    public void onPageStart(Activity activity, String pageName, Bundle properties) {
        HiAnalyticsManager.getInstance().onPageStart(activity, pageName, properties);
    }

    public void onReport() {
        HiAnalyticsManager.getInstance().onReport();
    }

    /**
     * @param eventID 事件ID
     * @param properties 用户自定义的事件属性
     */
    public void onStreamEvent(String eventID, Bundle properties) {
        HiAnalyticsManager.getInstance().onStreamEvent(eventID, properties);
    }

    /**
     * 控制开启或关闭数据采集
     *
     * @param enabled 是否开启数据采集
     */
    public void setAnalyticsEnabled(boolean enabled) {
        HiAnalyticsManager.getInstance().setAnalyticsEnabled(enabled);
    }

    /**
     * 设置自动采集事件
     *
     * @param enabled 是否开启自动采集事件
     */
    public void setAutoCollectionEnabled(boolean enabled) {
        HiAnalyticsManager.getInstance().setAutoCollectionEnabled(enabled);
    }

    /**
     * 最小会话间隔
     *
     * @param milliseconds 毫秒最小间隔
     */
    public void setMinimumSessionDuration(long milliseconds) {
        HiAnalyticsManager.getInstance().setMinimumSessionDuration(milliseconds);
    }

    /**
     * 会话超时时间
     *
     * @param milliseconds 会话超时时间（前台->后台->前台）
     */
    public void setSessionTimeoutDuration(long milliseconds) {
        HiAnalyticsManager.getInstance().setSessionTimeoutDuration(milliseconds);
    }

    /**
     * 设置用户属性
     *
     * @param propertyName 用户属性名称
     * @param propertyValue 值
     */
    public void setUserProperty(String propertyName, String propertyValue) {
        HiAnalyticsManager.getInstance().setUserProperty(propertyName, propertyValue);
    }

}
