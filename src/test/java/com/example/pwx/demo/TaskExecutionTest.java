package com.example.pwx.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.receive.AlarmReceiver;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

/** Issue 9: an answer of source "task" acts on the phone; the alarm it sets rings through AlarmReceiver. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaPlayer[] player = new MediaPlayer[1];

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Test
    public void alarmTaskFromTheCardRingsAtItsTimeWithTheFlagSent() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("每天早上7点叫醒我");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (int i = 0; i < 500 && alarms.peekNextScheduledAlarm() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sleep();
        }
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Intent ring = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("android.alarm.wisebrain.action", ring.getAction());
        assertEquals("1", ring.getStringExtra("flag"));

        watchPlayer();
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertTrue(player[0].isLooping());
        assertTrue(player[0].isPlaying());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertArrayEquals(new long[]{100, 10, 100, 600}, shadowOf(vibrator).getPattern());
        assertEquals(0, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void unknownTaskAndSwitchesAlreadyInTheAskedStateOnlySpeak() {
        assertNull(run("{\"task_type\":\"设置-跳舞\"}"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        assertNull(run("{\"task_type\":\"设置-打开蓝牙\"}"));
        assertEquals("蓝牙已打开", ShadowToast.getTextOfLatestToast());
        assertTrue(bluetooth.isEnabled());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        assertNull(run("{\"task_type\":\"设置-关闭wifi\"}"));
        assertEquals("WIFI已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(wifi.isWifiEnabled());
        // not yet in the asked state: the switch changes
        run("{\"task_type\":\"设置-打开wifi\"}");
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void hotelStarsAreMappedAndUnknownLabelsGiveZero() {
        String stars = "&keywords=&extra=%7B\"L\"%3A\"";
        assertTrue(run(hotel("三星")).getDataString().endsWith(stars + "3\"%7D"));
        assertTrue(run(hotel("五星")).getDataString().endsWith(stars + "5\"%7D"));
        assertTrue(run(hotel("3星")).getDataString().endsWith(stars + "0\"%7D"));
        assertTrue(run(hotel("")).getDataString().startsWith("https://touch.qunar.com/hotellist?city=" + java.net.URLEncoder.encode("北京") + "&checkInDate="));
    }

    @Test
    public void alarmReceiverIgnoresOtherActions() {
        watchPlayer();
        new AlarmReceiver().onReceive(app, new Intent("android.intent.action.TIME_TICK"));
        assertNull(player[0]);
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    private static String hotel(String stars) {
        return "{\"task_type\":\"reserve_hotel\",\"hotel_city\":\"北京\",\"hotel_stars\":\"" + stars
                + "\",\"check_in_date\":\"2024-05-01\",\"check_out_date\":\"2024-05-02\"}";
    }

    private void watchPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
    }

    /** Runs the task the way the card does and returns the activity it started, if any. */
    private Intent run(String taskvalue) {
        BaseResponse result = new Gson().fromJson("{\"source\":\"task\",\"answertype\":\"answer\",\"answer\":[{\"value\":\"好的\",\"taskvalue\":"
                + taskvalue + "}]}", BaseResponse.class);
        TaskExecution.getInstance().doTask(app, result);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
