package com.example.pwx.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.utl.FloatingWindowUtil;
import com.example.pwx.demo.wakeupresident.TraceServiceImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import localserver.LocalServer;

/** "小宝小宝" heard in the background, the bubble, the keep-alive service. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpTest {
    private Application app;
    private boolean foreground;
    /**
     * The engine shadow this test reports ready in setUp.
     */
    private ShadowTextToSpeech tts;

    @BeforeClass
    public static void startServers() throws Exception {
        LocalServer.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowSettings.setCanDrawOverlays(true);
        // the speech manager is a process-wide singleton: bind it to this test's application
        IntelligentSpeechManager.getInstance().init(app);
        // a fresh speech engine, with no screen of an earlier test waiting for it
        TtsUtil.getInstance().onDestroy();
        // Drops a listener an earlier test may have set.
        TtsUtil.getInstance().setOnSyntherizerInitListener(null);
        tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reports the engine ready by hand, as the system would after init.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /** No wake-word listening outlives its test. */
    @After
    public void stopListening() {
        IntelligentSpeechManager.getInstance().stopHWWarkUp();
    }

    @Test
    public void wakeWordRoundsFollowTheSwitch() {
        // At first the overlay is not granted, so the switch opens the overlay page.
        ShadowSettings.setCanDrawOverlays(false);
        // wake listening hears a burst 3 s after it starts, then silence; the first question is
        // 1.5 s of speech, the second silence
        Map<AudioRecord, long[]> heard = Microphone.play((recorder, sample) -> recorder == 1 ? sample < 24000
                : recorder % 2 == 0 && sample >= 48000 && sample < 54400);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        Switch wakeUp = settings.get().findViewById(R.id.switch_wakeup);
        wakeUp.performClick();
        // The services the switch asked for are run by hand, as the system would.
        startService(TraceServiceImpl.class);
        startService(FloatingWindowService.class);
        // the overlay is granted on the page the switch opened
        ShadowSettings.setCanDrawOverlays(true);
        Intent overlay = shadowOf(app).getNextStartedActivity();
        shadowOf(settings.get()).receiveResult(overlay, Activity.RESULT_OK, null);
        // The overlay result makes the bubble service start again. This runs that second request.
        startService(FloatingWindowService.class);
        inForeground(false);
        // "在呢" is spoken once the wake word is heard.
        Microphone.waitFor(() -> tts.getSpokenTextList().contains("在呢"), 20000);
        View bubble = bubble();
        assertEquals(View.VISIBLE, bubble.getVisibility());
        Microphone.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 20000);
        String text = FloatingWindowService.getInstance().tvSpeakertext.getText().toString();
        // The seconds are shown with one decimal.
        assertTrue(text, text.matches("听到\\d+\\.\\d秒语音峰值78"));
        assertTrue(Microphone.events().contains("\"type\":\"partial\""));

        // the answer opens the app, which asks the recognised text
        Intent launch = shadowOf(app).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        inForeground(true);
        // An answer that quotes the question but is more than the question.
        Microphone.waitFor(() -> spoken().stream().anyMatch(s -> s.contains(text) && !s.equals(text)), 20000);
        assertEquals(text, ((TextView) activity.findViewById(R.id.question_msg)).getText().toString());
        // Five seconds later the bubble has to be gone.
        Microphone.run(5000);
        assertEquals(View.GONE, bubble.getVisibility());

        // back in the background, listening has started again: the second burst wakes the app
        inForeground(false);
        Microphone.waitFor(() -> count("wp.silence") == 2, 20000);
        // after the silent question it listens again; the switch turned off closes that microphone
        Microphone.waitFor(() -> heard.size() == 5, 20000);
        wakeUp.performClick();
        Service trace = startService(TraceServiceImpl.class);
        Microphone.run(5000);
        assertTrue(shadowOf(trace).isStoppedBySelf());
        // Still five after the switch goes off, so no new microphone was opened.
        assertEquals(5, heard.size());
        assertEquals(2, count("wp.data"));
    }

    @Test
    public void wakeUpOffStartsNothing() {
        // Every sample is loud, so any recorder that read at all would show up here.
        Map<AudioRecord, long[]> heard = Microphone.play((recorder, sample) -> true);
        // Starting the app asks for the keep-alive service even with wake-up off.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TraceServiceImpl.class.getName(), started.getComponent().getClassName());
        // Flags 0, start id 1.
        Service service = Robolectric.buildService(TraceServiceImpl.class, started).create().startCommand(0, 1).get();
        Microphone.run(1500);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(heard.isEmpty());
        // No wake engine event may be logged at all.
        assertFalse(Microphone.events().contains("wp."));
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void wakeUpErrorHidesTheBubble() {
        inForeground(false);
        // the bubble is up when listening starts and the microphone cannot be opened
        FloatingWindowUtil.setFloatingShowState(true);
        FloatingWindowService bubbleService = (FloatingWindowService) startService(FloatingWindowService.class);
        bubbleService.showFloatingWindow();
        assertEquals(View.VISIBLE, bubble().getVisibility());
        // Cleared first, so the flag seen at the end must come from the error.
        com.example.pwx.demo.global.Contant.isWakeUpFinish = false;
        CommonConfig.setWakeUp(true);
        startService(TraceServiceImpl.class);
        Microphone.waitFor(() -> Microphone.events().contains("wp.error"), 20000);
        assertEquals(View.GONE, bubble().getVisibility());
        assertTrue(com.example.pwx.demo.global.Contant.isWakeUpFinish);
    }

    @Test
    public void bubbleNeverShowsInTheForeground() {
        inForeground(true);
        Microphone.play((recorder, sample) -> recorder == 0 && sample >= 48000 && sample < 54400);
        turnWakeUpOn();
        View bubble = bubble();
        // Checks the bubble at every 20 ms step until the question round ends in asr.error.
        while (!Microphone.events().contains("asr.error")) {
            Microphone.run(20);
            assertEquals(View.GONE, bubble.getVisibility());
        }
        assertTrue(tts.getSpokenTextList().contains("在呢"));
    }

    @Test
    public void stopDuringTheSecondAfterTheWakeWordPostsNothing() {
        // once wake listening runs, the wake word, then speech going on for 5 s
        AtomicLong speakAt = new AtomicLong(Long.MAX_VALUE);
        // Silent while speakAt is Long.MAX_VALUE: the current time minus it is negative and does
        // not overflow.
        Microphone.play((recorder, sample) -> System.currentTimeMillis() - speakAt.get() >= 0
                && System.currentTimeMillis() - speakAt.get() < 5000);
        turnWakeUpOn();
        speakAt.set(System.currentTimeMillis());
        Microphone.waitFor(() -> Microphone.events().contains("wp.data"), 20000);
        long start = System.currentTimeMillis();
        IntelligentSpeechManager.getInstance().stopHWWarkUp();
        // Stopping has to return within 1 s.
        assertTrue(System.currentTimeMillis() - start < 1000);
        Microphone.run(3000);
        // Speech is still going on, so an asr.end here would mean the stopped round still posted.
        assertFalse(Microphone.events(), Microphone.events().contains("asr.end"));
    }

    @Implements(AudioRecord.class)
    public static class BusyMicrophone {
        @Implementation
        protected int getState() {
            return AudioRecord.STATE_UNINITIALIZED;
        }
    }

    /** The settings switch with its permissions granted; the keep-alive service and the bubble service then start. */
    private void turnWakeUpOn() {
        FloatingWindowUtil.setFloatingShowState(true);
        CommonConfig.setWakeUp(true);
        startService(TraceServiceImpl.class);
        startService(FloatingWindowService.class);
    }

    /** Runs the next start request for serviceClass that the app sent, as the system would. */
    private Service startService(Class<? extends Service> serviceClass) {
        Intent intent;
        // Skips start requests for other services, and fails if the queue runs out first.
        do {
            intent = shadowOf(app).getNextStartedService();
            assertNotNull(serviceClass.getName(), intent);
        } while (!intent.getComponent().getClassName().equals(serviceClass.getName()));
        Service service = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1).get();
        // Each service sees the same foreground state as the app.
        setProcesses(service);
        return service;
    }

    private static View bubble() {
        // The bubble is the parent of the speaker text view.
        return (View) FloatingWindowService.getInstance().tvSpeakertext.getParent();
    }

    /** Sets whether the app's process is in the foreground, as seen from the app and from the bubble service. */
    private void inForeground(boolean foreground) {
        this.foreground = foreground;
        setProcesses(app);
        if (FloatingWindowService.getInstance() != null) {
            setProcesses(FloatingWindowService.getInstance());
        }
    }

    private void setProcesses(Context context) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // The one process entry is foreground or cached according to the flag.
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        List<ActivityManager.RunningAppProcessInfo> processes = Collections.singletonList(process);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);
    }

    private List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    private static int count(String event) {
        // Limit -1 keeps trailing empty parts, so a match at the end still counts. For example, "a
        // wp.data b wp.data" splits into 3 parts, which gives 2.
        return Microphone.events().split(event, -1).length - 1;
    }
}
