package com.huawei.hianalytics.ha.activity;

import com.huawei.agconnect.analytics.HiAnalyticsManager;

import java.util.UUID;

/**
 * Sessions: a new one starts when the app comes to the foreground after more than the session
 * timeout in the background, provided the last one lasted at least the minimum duration. Going
 * to the background reports the kept events.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private long minimumDuration = 10 * 1000L;
    private long timeout = 30 * 60 * 1000L;
    private String sessionId;
    private long sessionStart;
    private long background;

    public static SessionManager getInstance() {
        return instance;
    }

    public void setMinimumSessionDuration(long milliseconds) {
        minimumDuration = milliseconds;
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        timeout = milliseconds;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized void onForeground(long timestamp) {
        // The first call always starts a session. With the defaults, a session begun at 0 and
        // backgrounded at 20 s is renewed on a return after 31 minutes, not after 29. One
        // backgrounded at 5 s, under 10 s, is never renewed.
        if (sessionId == null || (timestamp - background > timeout && background - sessionStart >= minimumDuration)) {
            sessionId = UUID.randomUUID().toString();
            sessionStart = timestamp;
        }
    }

    public void onBackground(long timestamp) {
        synchronized (this) {
            background = timestamp;
        }
        // Reported outside the lock, so the analytics call doesn't hold the session monitor.
        HiAnalyticsManager.getInstance().onReport();
    }
}
