package com.huawei.agconnect.analytics;

import android.app.Activity;

/**
 * 埋点服务开发者外部接口
 */
public class HiAnalytics {

    /**
     * 埋点服务Instance获取，首次获取时完成初始化
     *
     * @param activity 当前页面的activity
     * @param config 初始化配置
     * @return HiAnalyticsInstance 埋点服务接口Instance
     */
    public static HiAnalyticsInstance getInstance(Activity activity, HiAnalyticsInitConfig config) {
        // Only the first call with an activity and a config sets the SDK up; every call returns the
        // same instance.
        return HiAnalyticsInstance.getInstance(activity, config);
    }

}
