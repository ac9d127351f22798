package com.huawei.agconnect.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.pwx.demo.MainActivity;
import com.example.pwx.demo.R;
import com.example.pwx.demo.utl.AgcConnectUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import localserver.CollectorServer;
import localserver.LocalServer;

/** The app's analytics events reach the collector. */
@RunWith(RobolectricTestRunner.class)
public class HiAnalyticsInstanceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    /** The SDK is set up once per process; each test starts it afresh in a device of region CN. */
    @Before
    @After
    public void freshSdk() {
        ShadowSystemProperties.override("ro.product.locale.region", "CN");
        // Clears both static instances so the next getInstance builds a new SDK. Running it after
        // each test too leaves no instance tied to this test's activity.
        HiAnalyticsInstance.instance = null;
        HiAnalyticsManager.instance = new HiAnalyticsManager();
    }

    @Test
    public void typedQuestionAndPagesOfMainActivityReachTheCollector() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the delayed start steps run before the input is used.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        EditText input = controller.get().findViewById(R.id.et_input);
        input.setText("深圳天气");
        // Submits the text the way the keyboard's send key does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // Only the newest recorded event is checked, so events from startup do not matter.
        Map.Entry<String, Object> umeng = MobclickAgent.events().get(MobclickAgent.events().size() - 1);
        assertEquals("3001", umeng.getKey());
        assertEquals("manual_input", ((Map<?, ?>) umeng.getValue()).get("input_type"));

        // Reports already received are skipped by count, so only those caused by the pause are
        // inspected.
        int before = CollectorServer.reports().size();
        controller.pause();
        // The events are expected at the collector only after the pause. Idling runs whatever the
        // pause posted.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        List<JsonObject> events = eventsAfter(before, 1);
        JsonObject question = find(events, "3001");
        assertEquals("深圳天气", question.getAsJsonObject("properties").get("input_content").getAsString());
        assertTrue(question.has("session"));
        assertEquals("manual_input", find(events, "AGC_3001").getAsJsonObject("properties").get("input_type").getAsString());
        assertEquals(MainActivity.class.getCanonicalName(), find(events, "$HA_SCREEN_ENTER")
                .getAsJsonObject("properties").get("$HA_CUR_ACTIVITY_CLASS").getAsString());
        assertTrue(find(events, "$HA_SCREEN_EXIT").getAsJsonObject("properties").has("$HA_DURATION"));
    }

    @Test
    public void userPropertiesAreCappedLongNamesRejectedAndDisabledReportingSendsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A first call without a config leaves the set-up to the next call that has one.
        HiAnalyticsInstance analytics = HiAnalytics.getInstance(activity, null);
        AgcConnectUtil.initAgcConnect(activity);
        // A 5000-character name, used below both as a property name and as a page name. Both uses
        // are expected to be dropped.
        String longName = new String(new char[5000]).replace('\0', 'n');
        analytics.setUserProperty(longName, "v");
        // 26 properties against a cap of 25. prop0 to prop24 are expected to stay and prop25 to be
        // dropped, so the earliest ones win.
        for (int i = 0; i < 26; i++) {
            analytics.setUserProperty("prop" + i, "v" + i);
        }
        analytics.onPageStart(activity, longName, new Bundle());
        AgcConnectUtil.reportEvent("AGC_6001", new Bundle());
        int before = CollectorServer.reports().size();
        analytics.onReport();
        eventsAfter(before, 1);
        // The first report after the count taken above.
        JsonObject report = CollectorServer.reports().get(before);
        JsonObject properties = report.getAsJsonObject("userProperties");
        assertEquals(25, properties.size());
        assertTrue(properties.has("prop24"));
        assertFalse(properties.has("prop25") || properties.has(longName));
        for (JsonElement event : report.getAsJsonArray("events")) {
            assertFalse(event.toString().contains(longName));
        }

        analytics.setAnalyticsEnabled(false);
        AgcConnectUtil.reportEvent("AGC_6003", new Bundle());
        analytics.onReport();
        // With reporting disabled, nothing may arrive after the report already checked, even after
        // waiting a full second.
        assertTrue(eventsAfter(before + 1, 0).isEmpty());
    }

    /** The events of the reports that came in after the first {@code known}, waiting up to 5 s for {@code expected} of them. */
    private static List<JsonObject> eventsAfter(int known, int expected) {
        // With expected 0 nothing ends the loop early, so the whole second always passes and a
        // late report still gets time to arrive.
        long end = System.currentTimeMillis() + (expected == 0 ? 1000 : 5000);
        while (System.currentTimeMillis() < end
                && (expected == 0 || CollectorServer.reports().size() < known + expected)) {
            // Robolectric's main looper only advances when idled, so posted work runs inside the
            // wait.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        List<JsonObject> events = new ArrayList<>();
        List<JsonObject> reports = CollectorServer.reports();
        // known must not exceed the number of reports, or subList throws.
        for (JsonObject report : reports.subList(known, reports.size())) {
            for (JsonElement event : report.getAsJsonArray("events")) {
                events.add(event.getAsJsonObject());
            }
        }
        return events;
    }

    /** The last event of that id. */
    private static JsonObject find(List<JsonObject> events, String id) {
        // Searches from the end, so a repeated id yields its latest event.
        for (int i = events.size() - 1; i >= 0; i--) {
            if (id.equals(events.get(i).get("event").getAsString())) {
                return events.get(i);
            }
        }
        throw new AssertionError(id + " not in " + events);
    }
}
