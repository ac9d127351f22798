/*
 * Builds screen enter and exit events for the analytics collector and links each one to the last
 * screen it saw. An enter attaches the previous and current screen name, class and task id, then
 * remembers the new screen with its timestamp. An exit attaches the current screen and, when it
 * matches the remembered entered screen, the time spent there, then remembers the exit with
 * timestamp -1. previousActivity is the only state linking the two calls, so an exit gets a
 * duration only when it follows the matching enter.
 */
package com.huawei.hianalytics.ha.activity;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.agconnect.analytics.HiAnalyticsManager;
import com.huawei.hianalytics.ha.core.log.LogUtil;
import com.huawei.hianalytics.ha.event.EventCollector;

public class ActivityStatManager {
    static ActivityStatManager instance = new ActivityStatManager();
    /**
     * Starts with empty strings and timestamp 0, so the first enter still has previous values to
     * put in the bundle.
     */
    private ActivityRecord previousActivity = new ActivityRecord("", "", "", 0);

    static class ActivityRecord {
        String name;
        long timestamp;
        String className;
        String taskId;

        public ActivityRecord(String name, String className, String taskId, long timestamp) {
            this.name = name;
            this.className = className;
            this.taskId = taskId;
            this.timestamp = timestamp;
        }

        public String getClassName() {
            return this.className;
        }

        public String getName() {
            return this.name;
        }

        public String getTaskId() {
            return this.taskId;
        }

        public long getTimestamp() {
            return this.timestamp;
        }
    }

    /**
     * Compares screen name and class name only; the task id is ignored.
     */
    private boolean isSameActivity(ActivityRecord previous, ActivityRecord current) {
        return previous.getName().equals(current.getName()) && previous.getClassName().equals(current.getClassName());
    }

    public static ActivityStatManager getInstance() {
        return instance;
    }

    public void recordScreenEnter(Activity activity, String screenName, Bundle bundle, long timestamp) {
        String canonicalName = activity.getClass().getCanonicalName();
        String taskId = String.valueOf(activity.getTaskId());
        ActivityRecord activityRecord = new ActivityRecord(screenName, canonicalName, taskId, timestamp);
        bundle.putString("$HA_PREV_ACTIVITY_NAME", this.previousActivity.getName());
        bundle.putString("$HA_PREV_ACTIVITY_CLASS", this.previousActivity.getClassName());
        bundle.putString("$HA_PREV_ACTIVITY_ID", this.previousActivity.getTaskId());
        bundle.putString("$HA_CUR_ACTIVITY_NAME", screenName);
        bundle.putString("$HA_CUR_ACTIVITY_CLASS", canonicalName);
        bundle.putString("$HA_CUR_ACTIVITY_ID", taskId);
        EventCollector collector = HiAnalyticsManager.getInstance().getCollector();
        if (collector != null) {
            LogUtil.info("ActivityStatManager", "onScreenEnter: ");
            collector.onScreenEnter(activity, "$HA_SCREEN_ENTER", screenName, bundle);
        }
        // Updated even when no collector is available, unlike in recordScreenExit.
        this.previousActivity = activityRecord;
    }

    public void recordScreenExit(Activity activity, String screenName, Bundle bundle, long timestamp) {
        String canonicalName = activity.getClass().getCanonicalName();
        String taskId = String.valueOf(activity.getTaskId());
        // Timestamp -1 marks an exit record, so a following exit finds no start time and reports
        // no duration.
        ActivityRecord activityRecord = new ActivityRecord(screenName, canonicalName, taskId, -1);
        EventCollector collector = HiAnalyticsManager.getInstance().getCollector();
        if (collector != null) {
            bundle.putString("$HA_CUR_ACTIVITY_NAME", screenName);
            bundle.putString("$HA_CUR_ACTIVITY_CLASS", canonicalName);
            bundle.putString("$HA_CUR_ACTIVITY_ID", taskId);
            ActivityRecord previous = this.previousActivity;
            // Duration is only reported when the exit matches the last entered screen.
            if (!(previous == null || previous.timestamp == -1 || !isSameActivity(this.previousActivity, activityRecord))) {
                bundle.putString("$HA_DURATION", String.valueOf(timestamp - this.previousActivity.getTimestamp()));
            }
            LogUtil.info("ActivityStatManager", "onScreenExit: ");
            collector.onScreenExit(activity, "$HA_SCREEN_EXIT", screenName, bundle);
            this.previousActivity = activityRecord;
        }
    }
}
