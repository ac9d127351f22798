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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.global.IntentParams;
import com.example.pwx.demo.receive.AlarmReceiver;
import com.example.pwx.demo.service.WechatAccessibilityService;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import localserver.LocalServer;

/** An answer of source "task" acts on the phone; the alarm it sets rings through AlarmReceiver. */
@RunWith(RobolectricTestRunner.class)
public class TaskExecutionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One-element array so the create listener's lambda can store the player. It stays null if no
     * player is made.
     */
    private final MediaPlayer[] player = new MediaPlayer[1];

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class. Answers to typed questions come from it.
        LocalServer.start();
    }

    @Test
    public void everydayAlarmRepeatsDailyAndRingsWhileAOneOffRingsOnce() {
        MainActivity activity = open();
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(activity, "每天早上7点叫醒我", 7);
        // The next 7:00 is always in the future, even when 7:00 today has passed.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Intent ring = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("android.alarm.wisebrain.action", ring.getAction());
        assertEquals("1", ring.getStringExtra("flag"));
        // the card marks its task done, so showing the row again sets no second alarm
        List<BaseResponse> rows = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().loadAll();
        assertEquals("5", rows.get(rows.size() - 1).getAnswer().get(0).getTaskvalue().getFlag());

        watchPlayer();
        // Sends the saved broadcast. Idling lets AlarmReceiver run on the main looper.
        alarms().fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        assertTrue(player[0].isLooping());
        assertTrue(player[0].isPlaying());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Android pattern: wait 100 ms, vibrate 10, pause 100, vibrate 600. Repeat index 0 loops
        // from the start until cancelled.
        assertArrayEquals(new long[]{100, 10, 100, 600}, shadowOf(vibrator).getPattern());
        assertEquals(0, shadowOf(vibrator).getRepeat());

        // Without "每天" the alarm is one-off, so its interval is 0.
        assertEquals(0, alarm(activity, "早上8点叫醒我", 8).getIntervalMs());
    }

    @Test
    public void serverTasksAskedAsQuestionsOpenWhatTheQuestionNames() throws Exception {
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.Main");
        // A launchable activity labelled 微信, plus the app's accessibility service turned on, both
        // set before the main screen opens.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wechat).nonLocalizedLabel = "微信";
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, WechatAccessibilityService.class).flattenToString());
        MainActivity activity = open();

        type(activity, "给张三发微信说我到了");
        // Other services may have been started first, so requests are drained until one carries
        // the nickname.
        Intent send = until(() -> {
            Intent service = shadowOf(app).getNextStartedService();
            return service != null && service.hasExtra(IntentParams.KEY_WX_NICK_NAME) ? service : null;
        });
        assertEquals("张三", send.getStringExtra(IntentParams.KEY_WX_NICK_NAME));
        assertEquals("我到了", send.getStringExtra(IntentParams.KEY_WX_MSG_CONTENT));
        // Only the prefix is checked, as the coordinates carry more digits.
        assertTrue(opened(activity, "用滴滴打车去深圳北站").getDataString().startsWith("OneTravel://dache/sendorder?dlat=22.6"));
        assertEquals("https://touch.train.qunar.com/trainList.html?startStation=北京&endStation=上海&date=" + day(1),
                opened(activity, "订一张明天北京到上海的火车票").getDataString());
        assertTrue(opened(activity, "订后天深圳飞北京的机票").getDataString()
                .startsWith("https://touch.qunar.com/ncs/page/flightlist?depCity=深圳&arrCity=北京&goDate=" + day(2) + "&"));
        assertEquals("https://touch.qunar.com/hotellist?city=北京&location=&checkInDate=" + day(1) + "&checkOutDate=" + day(2)
                + "&keywords=&extra=%7B\"L\"%3A\"3\"%7D", opened(activity, "订明天北京的三星级酒店").getDataString());
        // With no date given, check-in is today and check-out tomorrow. Here the city is
        // URL-encoded.
        assertTrue(opened(activity, "订北京的酒店").getDataString()
                .startsWith("https://touch.qunar.com/hotellist?city=" + URLEncoder.encode("北京") + "&checkInDate=" + day(0) + "&checkOutDate=" + day(1)));
        assertTrue(opened(activity, "美团上找深圳的火锅").getDataString().startsWith("https://i.meituan.com/深圳/all/?cid=火锅&"));
        assertEquals("alipays://platformapi/startapp?appId=10000007", opened(activity, "用支付宝扫一扫").getDataString());
        assertTrue(opened(activity, "携程上找去三亚的跟团游").getDataString()
                .startsWith("https://m.ctrip.com/webapp/vacations/tour/list?kwd=三亚&searchtype=跟团游&scity="));
    }

    @Test
    public void settingQuestionsReachTheCaseTheyName() throws Exception {
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" starts with its torch off, so a lit torch shows the task turned it on.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        camera.setTorchMode("0", false);
        MainActivity activity = open();
        type(activity, "打开手电筒");
        // until returns Boolean true once the torch is on, because false counts as not done.
        assertTrue(until(() -> shadowOf(camera).getTorchMode("0")));
        assertEquals("com.huawei.gallery.app.GalleryMain", opened(activity, "查看相册").getComponent().getClassName());
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, opened(activity, "关闭飞行模式").getAction());
    }

    @Test
    public void unknownTaskAndSwitchesAlreadyInTheAskedStateOnlySpeak() {
        // An unknown task type only speaks: no activity, no toast, no alarm.
        assertNull(run("{\"task_type\":\"设置-跳舞\"}"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is already on, so the task only toasts and the state stays as it is.
        shadowOf(bluetooth).setEnabled(true);
        assertNull(run("{\"task_type\":\"设置-打开蓝牙\"}"));
        assertEquals("蓝牙已打开", ShadowToast.getTextOfLatestToast());
        assertTrue(bluetooth.isEnabled());

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is already off, so the same rule holds for the off case.
        wifi.setWifiEnabled(false);
        assertNull(run("{\"task_type\":\"设置-关闭wifi\"}"));
        assertEquals("WIFI已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(wifi.isWifiEnabled());
        // not yet in the asked state: the switch changes
        run("{\"task_type\":\"设置-打开wifi\"}");
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void hotelStarLabelsTheCaseDoesNotKnowGiveZero() {
        // A label like "3星" is not matched, so the extra carries L 0.
        assertTrue(run(hotel("3星")).getDataString().endsWith("&keywords=&extra=%7B\"L\"%3A\"0\"%7D"));
    }

    @Test
    public void alarmReceiverIgnoresOtherActions() {
        watchPlayer();
        // Any action other than the alarm action must create no player and start no vibration.
        new AlarmReceiver().onReceive(app, new Intent("android.intent.action.TIME_TICK"));
        assertNull(player[0]);
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    private MainActivity open() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains what opening the main screen started, so later reads see only the tasks' starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        return activity;
    }

    private static void type(MainActivity activity, String question) {
        EditText input = activity.findViewById(R.id.et_input);
        input.setText(question);
        // Sends the question as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Types the question and returns the activity its task started. */
    private Intent opened(MainActivity activity, String question) {
        type(activity, question);
        return until(() -> shadowOf(app).getNextStartedActivity());
    }

    /** Types the question and returns the alarm it set for hour:00. */
    private ShadowAlarmManager.ScheduledAlarm alarm(MainActivity activity, String question, int hour) {
        type(activity, question);
        return until(() -> {
            // Earlier alarms from the same test stay scheduled, so the one at hour:00 local time
            // is picked out.
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                if (at.get(Calendar.HOUR_OF_DAY) == hour && at.get(Calendar.MINUTE) == 0) {
                    return alarm;
                }
            }
            return null;
        });
    }

    /** Runs the main looper (the server answers on its own threads) until done gives a value other than null or false. */
    private static <T> T until(Supplier<T> done) {
        // At most 500 rounds of 100 ms looper time plus 10 ms real sleep: at least 5 s of real
        // time and 50 s on the looper clock.
        for (int i = 0; i < 500; i++) {
            T value = done.get();
            // Both null and Boolean false mean not yet, so a condition can return either a result
            // or a boolean.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sleep();
        }
        throw new AssertionError("timed out");
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The date days from today, as the tasks' addresses carry it. */
    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Pattern yyyy-MM-dd on the device clock and default time zone, with Locale.CHINA fixing
        // the digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    private static String hotel(String stars) {
        // The dates are fixed. Only the stars affect what the hotel tests check.
        return "{\"task_type\":\"reserve_hotel\",\"hotel_city\":\"北京\",\"hotel_stars\":\"" + stars
                + "\",\"check_in_date\":\"2024-05-01\",\"check_out_date\":\"2024-05-02\"}";
    }

    private void watchPlayer() {
        // Every source gets a 600 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        // Keeps the last player created.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
    }

    /** Runs the task the way the card does and returns the activity it started, if any. */
    private Intent run(String taskvalue) {
        // Wraps taskvalue as the single answer of a "task" response, the shape the card passes to
        // doTask.
        BaseResponse result = new Gson().fromJson("{\"source\":\"task\",\"answertype\":\"answer\",\"answer\":[{\"value\":\"好的\",\"taskvalue\":"
                + taskvalue + "}]}", BaseResponse.class);
        TaskExecution.getInstance().doTask(app, result);
        // One second of looper time for work the task posted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Returns null when the task started no activity.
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
