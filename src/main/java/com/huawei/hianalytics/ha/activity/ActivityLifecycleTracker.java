/*
 * Turns Android activity lifecycle callbacks into foreground and background session signals and
 * into screen enter and exit records. A resume cancels any pending background check. It tells
 * SessionManager about a foreground transition only when the app was not already foreground, then
 * records a screen enter. A pause records a screen exit and schedules a check 500 ms later, which
 * reports background only if no resume arrived in the meantime. The foreground and paused flags
 * and the pending runnable are the state shared by the two callbacks and the delayed check, and
 * both callbacks only log when automatic collection is off.
 */
package com.huawei.hianalytics.ha.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.huawei.hianalytics.ha.core.log.LogUtil;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Created lazily by getInstance; register passes this static instance, not the receiver, to
     * the application.
     */
    private static ActivityLifecycleTracker instance = null;
    private boolean autoCollect = true;
    private Handler handler;
    private boolean foreground;
    /**
     * The delayed background check from the latest pause, kept so that a later pause or resume can
     * cancel it before it runs.
     */
    private Runnable pendingPause;
    private boolean paused;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Starts as not foreground and paused, so the first resume counts as a foreground transition.
     * The Handler is bound to the looper of the thread that constructs it, and the delayed check
     * runs on that thread.
     */
    public ActivityLifecycleTracker() {
        this.foreground = false;
        this.paused = true;
        this.handler = new Handler();
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public void setAutoCollect(boolean autoCollect) {
        this.autoCollect = autoCollect;
    }

    public static ActivityLifecycleTracker getInstance() {
        // The class lock ensures only one instance is created when several threads call this at
        // once.
        synchronized (ActivityLifecycleTracker.class) {
            if (instance == null) {
                instance = new ActivityLifecycleTracker();
            }
        }
        return instance;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.info("LifecycleCallbacks", "onActivityPaused called.");
        if (this.autoCollect) {
            this.paused = true;
            if (this.pendingPause != null) {
                this.handler.removeCallbacks(this.pendingPause);
            }
            final long currentTimeMillis = System.currentTimeMillis();
            // Report background only if no activity is resumed within the delay.
            this.handler.postDelayed(this.pendingPause = new Runnable() {
                @Override
                public void run() {
                    // Example: a pause at t and a resume at t+200 ms. The resume removes this
                    // runnable and sets paused to false, so no background is reported and
                    // foreground stays true.
                    if (!ActivityLifecycleTracker.this.foreground || !ActivityLifecycleTracker.this.paused) {
                        Log.i("LifecycleCallbacks", "still foreground");
                        return;
                    }
                    ActivityLifecycleTracker.this.foreground = false;
                    Log.i("LifecycleCallbacks", "Background. Pause time: " + currentTimeMillis);
                    SessionManager.getInstance().onBackground(currentTimeMillis);
                }
            }, 500);
            String canonicalName = activity.getClass().getCanonicalName();
            ActivityStatManager.getInstance().recordScreenExit(activity, canonicalName, new Bundle(), currentTimeMillis);
            return;
        }
        LogUtil.info("LifecycleCallbacks", "auto collect is closed");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.info("LifecycleCallbacks", "onActivityResumed called.");
        if (this.autoCollect) {
            long currentTimeMillis = System.currentTimeMillis();
            this.paused = false;
            // True only on the first resume or after the delayed check has cleared foreground;
            // moving between activities of a running app gives false.
            boolean becameForeground = !this.foreground;
            this.foreground = true;
            if (this.pendingPause != null) {
                this.handler.removeCallbacks(this.pendingPause);
            }
            long resumeTime = System.currentTimeMillis();
            if (becameForeground) {
                LogUtil.info("LifecycleCallbacks", "foreground. Resume time: " + resumeTime);
                SessionManager.getInstance().onForeground(resumeTime);
            } else {
                LogUtil.info("LifecycleCallbacks", "still foreground.");
            }
            String canonicalName = activity.getClass().getCanonicalName();
            ActivityStatManager.getInstance().recordScreenEnter(activity, canonicalName, new Bundle(), currentTimeMillis);
            return;
        }
        LogUtil.info("LifecycleCallbacks", "auto collect is closed");
    }
}
