package com.example.pwx.demo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.pwx.demo.MainActivity;
import com.example.pwx.demo.R;
import com.example.pwx.demo.network.retrofit.ApiHttpUrl;
import com.example.pwx.demo.tts.TtsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

/** Typed or spoken commands act on the phone without the conversation server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkResponseManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the socket thread adds entries while the test thread reads them.
     */
    private final List<String> serverRequests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Saved so restore() can undo record() pointing HOST at the local socket.
     */
    private final String host = ApiHttpUrl.HOST;
    private ServerSocket recorder;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Before
    public void freshSpeech() {
        // Speech is torn down and resumed before each test, so spoken prompts are read from this
        // test's run.
        TtsUtil.getInstance().onDestroy();
        TtsUtil.getInstance().resume();
    }

    @After
    public void restore() throws Exception {
        ApiHttpUrl.HOST = host;
        // Null when the test never called record().
        if (recorder != null) {
            recorder.close();
        }
    }

    @Test
    public void typedCommandsActOnThePhoneAndOnlyOtherTextReachesTheServer() throws Exception {
        installApp("com.tencent.mm", "微信");
        // Granted up front so MainActivity's start and the call command run without permission
        // prompts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Robolectric's TextToSpeech never reports init by itself, and prompts are spoken only
        // after SUCCESS.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Draining what setup started makes later getNextStartedActivity calls return only what a
        // command opened.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        // From here on any server query lands in serverRequests, which shows whether a command
        // left the phone.
        ApiHttpUrl.HOST = record();

        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, command(activity, "设置蓝牙", "好的").getAction());
        assertEquals("com.tencent.mm", command(activity, "打开微信", "正在打开微信").getComponent().getPackageName());
        Intent call = command(activity, "打电话给10086", "正在呼叫10086");
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());

        long now = System.currentTimeMillis();
        assertNull(command(activity, "倒计时5分钟", "开始"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Five minutes is 300,000 ms after now, with 10 s of slack for the time the command takes.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 300_000) < 10_000);
        assertEquals("android.alarm.wisebrain.action", shadowOf(alarm.operation).getSavedIntent().getAction());
        assertEquals(Collections.emptyList(), serverRequests);

        type(activity, "今天有什么新闻");
        // The request arrives on the socket thread, so the loop polls for about 5 s (250 × 20 ms).
        for (int i = 0; i < 250 && serverRequests.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, serverRequests.size());
    }

    @Test
    public void firstMatchWinsNearMissesGoToTheServerAndMissingAppsFallBack() {
        // "百度搜索..." also reads as a nearby search: the earlier Baidu match wins
        assertEquals("http://m.baidu.com/s?wd=附近的酒店", local("百度搜索附近的酒店").getDataString());
        // the ring-and-vibrate prefix wins over the sound settings, and works from the application context
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(local("设置铃声加振动模式"));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // near misses and switch words are not commands: they reach the server unchanged
        for (String text : new String[]{"设置蓝牙耳机", "打开蓝牙", "倒计时", "我想到了", "百度"}) {
            List<String> asked = new ArrayList<>();
            // The callback receives the text that would be sent to the server.
            new NetworkResponseManager().queryAnswer(app, text, "", "", (msg, botKey, type, location) -> asked.add(msg));
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(text, Collections.singletonList(text), asked);
            // The text is the assertion message, so a failure names the input that caused it.
            assertNull(text, shadowOf(app).getNextStartedActivity());
        }

        // an app that is not installed: opened or downloaded, the market is searched for its name
        assertEquals("market://search?q=" + android.net.Uri.encode("微信"), local("打开微信").getDataString());
        assertEquals("market://search?q=" + android.net.Uri.encode("抖音"), local("下载抖音").getDataString());
        // the loose open names the installed app it contains
        installApp("com.example.reader", "微信读书");
        assertEquals("com.example.reader", local("进入微信读书吧").getComponent().getPackageName());
    }

    /** Runs a command from the application context (as the background wake-up does) and returns what it opened. */
    private Intent local(String text) {
        new NetworkResponseManager().queryAnswer(app, text, "", "", (msg, botKey, type, location) -> {
            // Throwing here fails the test if the command reaches the server instead of acting
            // locally.
            throw new AssertionError("sent to the server: " + msg);
        });
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void type(MainActivity activity, String text) {
        EditText input = activity.findViewById(R.id.et_input);
        input.setText(text);
        // IME_ACTION_SEND is the action that submits the typed text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Types the command, checks its spoken prompt and returns the activity it started (null if none). */
    private Intent command(MainActivity activity, String text, String prompt) {
        type(activity, text);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Trimmed because the spoken prompt may carry surrounding whitespace.
        assertEquals(prompt, shadowOf(tts).getLastSpokenText().trim());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    private void installApp(String packageName, String label) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        PackageInfo pack = new PackageInfo();
        pack.packageName = packageName;
        pack.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(pack);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // A launcher activity with the label lets the app be found by its name.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** A conversation server on this machine that records the request lines it gets and answers briefly. */
    private String record() throws Exception {
        // Port 0 picks a free port, and binding to loopback keeps the server on this machine.
        recorder = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    try (Socket client = recorder.accept()) {
                        InputStream in = client.getInputStream();
                        StringBuilder head = new StringBuilder();
                        // Reads byte by byte up to the blank line that ends the headers. Only the
                        // request line is kept.
                        while (!head.toString().endsWith("\r\n\r\n")) {
                            head.append((char) in.read());
                        }
                        serverRequests.add(head.substring(0, head.indexOf("\r\n")));
                        byte[] body = "{\"ret\":0,\"srcid\":\"1000\",\"answertype\":\"text\",\"answer\":[{\"text\":\"好\"}]}".getBytes(StandardCharsets.UTF_8);
                        // Content-Length and Connection: close tell the client where the reply
                        // ends.
                        client.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        client.getOutputStream().write(body);
                    }
                }
            } catch (Exception e) {
                // closed
            }
        });
        // As a daemon the thread never keeps the JVM alive. Closing recorder in restore() makes
        // accept throw, which ends the loop.
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + recorder.getLocalPort();
    }
}
