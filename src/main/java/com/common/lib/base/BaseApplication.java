package com.common.lib.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用基类：保存应用实例，记录打开的页面，exit() 关闭全部页面
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate. It is null until the application object has been created.
     */
    private static BaseApplication instance;
    /**
     * Holds activities that were created and not yet destroyed, in creation order.
     */
    private final List<Activity> activities = new LinkedList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 关闭所有页面，退出程序
     */
    public void exit() {
        // Iterates a copy, so removals by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities already finishing are skipped, so finish() is asked only once.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
