/*
 * Process-wide singleton behind HiAnalyticsInstance that checks each analytics call and passes it
 * on to the event collector, the session manager or the screen statistics. init builds the
 * EventCollector from a HiAnalyticsInitConfig; until then, calls that need the collector log "init
 * first." and return, and getInitFlag reports false. The analyticsEnabled flag starts true and is
 * checked by the event, stream, report, page, auto-collection and cache calls. User properties
 * collect in this object, and each setUserProperty call sends the whole map to the collector.
 */
package com.huawei.agconnect.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hianalytics.ha.activity.ActivityLifecycleTracker;
import com.huawei.hianalytics.ha.activity.ActivityStatManager;
import com.huawei.hianalytics.ha.activity.SessionManager;
import com.huawei.hianalytics.ha.check.ParamChecker;
import com.huawei.hianalytics.ha.check.UserPropertyChecker;
import com.huawei.hianalytics.ha.config.AppInfo;
import com.huawei.hianalytics.ha.core.log.Logger;
import com.huawei.hianalytics.ha.event.EventCollector;
import com.huawei.hianalytics.ha.event.EventCollectorFactory;
import com.huawei.hianalytics.ha.event.SdkEventReporter;
import com.huawei.hianalytics.ha.util.PreferenceUtil;

import java.util.LinkedHashMap;

/**
 * 埋点服务管理类
 */
public class HiAnalyticsManager {

    /**
     * Created when the class loads, so getInstance returns this one object from the first call on.
     */
    static HiAnalyticsManager instance = new HiAnalyticsManager();

    private boolean analyticsEnabled = true;

    /**
     * Insertion-ordered; setUserProperty stops adding once it holds 25 entries, and at that point
     * it also refuses updates to keys already present.
     */
    private LinkedHashMap<String, String> userProperties = new LinkedHashMap<>();

    // 采集器
    EventCollector collector = null;

    public static HiAnalyticsManager getInstance() {
        return instance;
    }

    public void setMinimumSessionDuration(long milliseconds) {
        SessionManager.getInstance().setMinimumSessionDuration(milliseconds);
    }

    /**
     * Needs neither the collector nor init, only the enabled flag, an activity and a page name.
     */
    public void onPageStart(Activity activity, String pageName, Bundle properties) {
        if (!analyticsEnabled) {
            Logger.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        if (activity == null) {
            Logger.warn("HianalyticsSDK", "onScreenEnter: activity is null");
            return;
        }
        // A null, empty or over-4096-character name drops the call; bad properties below are only
        // replaced by an empty Bundle.
        if (ParamChecker.isEmptyOrTooLong("pageName", pageName, 4096)) {
            Logger.warn("HianalyticsSDK", "onScreenEnter: pageName check failed");
            return;
        }
        if (!ParamChecker.isValid(properties)) {
            Logger.warn("HianalyticsSDK", "onScreenEnter: bundle params check failed");
            properties = new Bundle();
        }
        ActivityStatManager.getInstance()
                .recordScreenEnter(activity, pageName, properties, System.currentTimeMillis());
    }

    /**
     * Calling again replaces the collector. config must be non-null; the tag passed to build is
     * the same one the SDK event reports below use.
     */
    public void init(Context context, HiAnalyticsInitConfig config) {
        collector =
                new EventCollectorFactory.Builder(context)
                        .setCollectUrl(config.getCollectURL())
                        .setAppId(config.getAppID())
                        .setChannel(config.getChannel())
                        .build("_openness_config_tag");
    }

    public void onEvent(String eventID, Bundle properties) {
        // The collector test comes first, so before init this logs "init first." even when
        // collection is off.
        boolean preConditon = getCollector() == null;
        if (preConditon) {
            Logger.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!analyticsEnabled) {
            Logger.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }

        collector.onEvent(0, eventID, properties);
    }

    /**
     * @param propertyName 用户属性名称
     * @param propertyValue 值
     */
    public void setUserProperty(String propertyName, String propertyValue) {
        if (getCollector() == null) {
            Logger.error("HianalyticsSDK", "init first.");
            return;
        }

        // Both failure paths still resend the stored map unchanged; for example, with 25 entries
        // stored, a new valid pair is dropped and the same 25 are sent again.
        if (!UserPropertyChecker.isValid(propertyName, propertyValue)
                || userProperties.size() >= 25) {
            collector.setUserProperties(0, userProperties);
            return;
        }
        userProperties.put(propertyName, propertyValue);
        collector.setUserProperties(0, userProperties);
    }

    /**
     * 控制开启或关闭数据采集
     *
     * @param state state
     */
    public void setAnalyticsEnabled(boolean state) {
        if (getCollector() == null) {
            Logger.error("HianalyticsSDK", "init first.");
            return;
        }

        // Clears the collector's cache on both enabling and disabling; setUserProperty and the
        // session setters ignore this flag.
        analyticsEnabled = state;
        collector.clearCachedData();
    }

    public EventCollector getCollector() {
        return collector;
    }

    /**
     * 会话超时时间
     *
     * @param milliseconds  会话超时时间（前台->后台->前台）
     */
    public void setSessionTimeoutDuration(long milliseconds) {
        // Like setMinimumSessionDuration, goes straight to SessionManager with no init or enabled
        // check.
        SessionManager.getInstance().setSessionTimeoutDuration(milliseconds);
    }

    /**
     * Mirrors onPageStart, with the exit recorded at the current time.
     */
    public void onPageEnd(Activity activity, String pageName, Bundle properties) {
        if (!analyticsEnabled) {
            Logger.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        if (activity == null) {
            Logger.warn("HianalyticsSDK", "onScreenExit: activity is null");
            return;
        }
        if (ParamChecker.isEmptyOrTooLong("pageName", pageName, 4096)) {
            Logger.warn("HianalyticsSDK", "onScreenExit: pageName check failed");
            return;
        }
        if (!ParamChecker.isValid(properties)) {
            Logger.warn("HianalyticsSDK", "onScreenExit: bundle params check failed");
            properties = new Bundle();
        }
        ActivityStatManager.getInstance()
                .recordScreenExit(activity, pageName, properties, System.currentTimeMillis());
    }

    public void onStreamEvent(String eventID, Bundle properties) {
        if (getCollector() == null) {
            Logger.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!analyticsEnabled) {
            Logger.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }

        collector.onStreamEvent(0, eventID, properties);
    }

    /**
     * The tracker's auto-collect setting is changed before the enabled test below, so turning it
     * off never sends anything.
     */
    public void setAutoCollectionEnabled(boolean enabled) {
        if (getCollector() == null) {
            Logger.error("HianalyticsSDK", "init first.");
            return;
        }

        if (!analyticsEnabled) {
            Logger.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        ActivityLifecycleTracker.getInstance().setAutoCollect(enabled);

        if (!enabled) {
            return;
        }

        // 版本发生变化时上报$HA_APP_UPDATE
        String versionName = AppInfo.getAppVersion();
        String oldVersion = AppInfo.getReportedAppVersion();
        // versionName must be non-empty and differ from oldVersion. oldVersion is passed before versionName.
        if (!TextUtils.isEmpty(versionName) && !oldVersion.equals(versionName)) {
            SdkEventReporter.getInstance().reportAppVersion("_openness_config_tag", "$HA_APP_UPDATE", oldVersion, versionName);
        }

        // 第一次启动上报$HA_FIRST_OPEN
        boolean preState = PreferenceUtil.getBoolean(AppInfo.getContext(), "global_v2",
                "isFirstRun", false);

        // The preference defaults to false, so on a fresh install $HA_FIRST_OPEN is reported and
        // true is written; later calls find true and skip it.
        if (!preState) {
            String tag = "_openness_config_tag";
            SdkEventReporter.getInstance().reportStartInfo(tag, "$HA_FIRST_OPEN");
            PreferenceUtil.putBoolean(AppInfo.getContext(), "global_v2", "isFirstRun", true);
        }
    }

    public void onReport() {
        if (getCollector() == null) {
            Logger.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!analyticsEnabled) {
            Logger.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        // Reached only after init and while collection is on, as with the event calls.
        collector.onReport(0);
    }

    /**
     * HiAnalyticsInstance.getInstance re-runs init while this is false.
     */
    public boolean getInitFlag() {
        return getCollector() != null;
    }

    /**
     * Unlike setAnalyticsEnabled, which clears the cache whatever the flag, this refuses to clear
     * while collection is off.
     */
    public void clearCachedData() {
        if (getCollector() == null) {
            Logger.error("HianalyticsSDK", "init first.");
            return;
        }
        if (!analyticsEnabled) {
            Logger.warn("HianalyticsSDK", "Data acquisition has been closed");
            return;
        }
        collector.clearCachedData();
    }
}
