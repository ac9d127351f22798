package com.huawei.hianalytics.ha.event;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hianalytics.ha.activity.SessionManager;
import com.huawei.hianalytics.ha.config.AppConfig;
import com.huawei.hianalytics.ha.config.ConfigRegistry;
import com.huawei.hianalytics.ha.core.log.LogUtil;
import com.huawei.hianalytics.ha.core.log.Logger;
import com.huawei.hianalytics.ha.deviceinfo.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * The collector of one config tag: keeps the events in memory and, on report, sends them with the
 * user properties and the device info as one JSON body to the collect URL, then forgets them.
 */
public class EventCollector {
    private static final String TAG = "EventCollector";
    static final String COLLECT_PATH = "/ha/collect";

    private final Context context;
    private final String collectUrl;
    private final String appId;
    private final String channel;
    private final String tag;
    /**
     * Guarded by this: every read and write is inside a synchronized method or block.
     */
    private JSONArray events = new JSONArray();
    private LinkedHashMap<String, String> userProperties = new LinkedHashMap<>();

    public EventCollector(Context context, String collectUrl, String appId, String channel, String tag) {
        this.context = context;
        this.collectUrl = collectUrl;
        this.appId = appId;
        this.channel = channel;
        this.tag = tag;
    }

    /** Keeps one event of the given type (0 = operation). */
    public synchronized void onEvent(int type, String eventId, Bundle properties) {
        JSONObject event = new JSONObject();
        JSONObject values = new JSONObject();
        try {
            // Every property value is stored in its string form, e.g. 3 becomes "3" and a null
            // value becomes "null".
            if (properties != null) {
                for (String key : properties.keySet()) {
                    values.put(key, String.valueOf(properties.get(key)));
                }
            }
            event.put("type", type).put("event", eventId).put("time", System.currentTimeMillis())
                    .put("session", SessionManager.getInstance().getSessionId()).put("properties", values);
        } catch (JSONException e) {
            Logger.warn(TAG, "event " + eventId + " dropped: " + e.getMessage());
            return;
        }
        events.put(event);
    }

    /** A stream event is sent at once together with what is kept. */
    public void onStreamEvent(int type, String eventId, Bundle properties) {
        // This method is not synchronized as a whole, so another thread may add or report between
        // the two calls. The report sends whatever is kept at that moment.
        onEvent(type, eventId, properties);
        onReport(type);
    }

    public synchronized void setUserProperties(int type, LinkedHashMap<String, String> properties) {
        // Copies the map, so later changes to the caller's map do not alter what is reported. The
        // type argument plays no part.
        userProperties = new LinkedHashMap<>(properties);
    }

    /** Forgets the kept events. */
    public synchronized void clearCachedData() {
        events = new JSONArray();
    }

    public void onScreenEnter(Activity activity, String eventId, String screenName, Bundle properties) {
        // Screen entries and exits are kept as type 0 events; the activity and the screen name are
        // not included.
        onEvent(0, eventId, properties);
    }

    public void onScreenExit(Activity activity, String eventId, String screenName, Bundle properties) {
        onEvent(0, eventId, properties);
    }

    /** Sends the kept events on a worker thread; with no collect URL they stay kept. */
    public void onReport(int type) {
        final String body;
        synchronized (this) {
            // collectUrl is final, so with an empty URL events pile up until clearCachedData.
            if (TextUtils.isEmpty(collectUrl) || events.length() == 0) {
                LogUtil.info(TAG, "nothing to report or no collect url");
                return;
            }
            AppConfig app = ConfigRegistry.getInstance().getAppConfig();
            JSONObject report = new JSONObject();
            try {
                JSONObject device = DeviceInfo.getStartInfo(context, app.getStartCommand());
                device.put("$HA_NET_TYPE", DeviceInfo.getNetworkType(context));
                report.put("appId", appId).put("channel", channel).put("tag", tag).put("type", type)
                        .put("deviceId", app.getDeviceId()).put("appVersion", app.getAppVersion())
                        .put("device", device).put("userProperties", new JSONObject(userProperties))
                        .put("events", events);
            } catch (JSONException e) {
                // If building fails the events stay kept, and the next report includes them again.
                Logger.error(TAG, "report not built: " + e.getMessage());
                return;
            }
            // The body is made and the list replaced under one lock. An event added meanwhile
            // lands in exactly one report.
            body = report.toString();
            events = new JSONArray();
        }
        // Each report starts its own thread. A failed send is only logged, and its events are
        // already gone from memory.
        new Thread(() -> send(body), "ha-report").start();
    }

    private void send(String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(collectUrl + COLLECT_PATH).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode is what waits for the server's reply, for up to the 10 s read
            // timeout.
            LogUtil.info(TAG, "report sent: " + connection.getResponseCode());
            connection.disconnect();
        } catch (Exception e) {
            Logger.error(TAG, "report failed: " + e.getMessage());
        }
    }
}
