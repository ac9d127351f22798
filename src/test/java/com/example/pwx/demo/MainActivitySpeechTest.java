package com.example.pwx.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.widget.PressEventButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import localserver.LocalServer;
import localserver.SpeechServer;

/** Hold "按住 说话", speak, release: the recognised text is asked as an editable question. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySpeechTest {
    /**
     * Counts requests to /asr, so tests can check one post per press, or none.
     */
    private final AtomicInteger posts = new AtomicInteger();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startServers() throws Exception {
        LocalServer.start();
    }

    @Before
    public void setUp() throws Exception {
        SpeechServer speech = new SpeechServer();
        // Every recognition request is counted before SpeechServer answers it.
        LocalServer.start().route("/asr", request -> {
            posts.incrementAndGet();
            return speech.handle(request);
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        TtsUtil.getInstance().onDestroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Microphone.run(500);
        // Robolectric's TextToSpeech never reports its engine ready by itself.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /** The next test class finds the speech server as it was. */
    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        LocalServer.start().route("/asr", new SpeechServer());
    }

    @Test
    public void heldSpeechIsAskedAsAnEditableQuestionAndAnswered() {
        // A predicate returning true gives the recorder speech. The silence test below uses false.
        Microphone.play((recorder, sample) -> true);
        press();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ProgressBar level = dialog.findViewById(R.id.pb_voice_level);
        int loudest = 0;
        // 60 × 20 ms holds the button for about 1.2 s. That is why the countdown reads 59 or 58
        // followed by the backtick.
        for (int i = 0; i < 60; i++) {
            Microphone.run(20);
            loudest = Math.max(loudest, level.getProgress());
        }
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_count_down)).getText().toString().matches("5[89]`"));
        assertTrue("volume level " + loudest, loudest > 0);
        release();
        Microphone.waitFor(() -> cards().size() >= 2, 8000);
        assertTrue(!dialog.isShowing());
        // The whole press is sent as one request.
        assertEquals(1, posts.get());
        View question = list().getChildAt(0);
        String text = ((TextView) question.findViewById(R.id.question_msg)).getText().toString();
        // The recognised text reports the held seconds with one decimal, e.g. "听到1.3秒语音峰值78".
        assertTrue(text, text.matches("听到[1-9]\\d*\\.\\d秒语音峰值78"));
        assertEquals(View.VISIBLE, question.findViewById(R.id.image_edit).getVisibility());
        String answer = cards().get(1);
        // The answer includes the question text but is not just an echo of it.
        assertTrue(answer, answer.contains(text) && !answer.equals(text));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(tts).getLastSpokenText().contains(text));
    }

    @Test
    public void serverErrorGivesAsrErrorAndNoQuestion() throws Exception {
        LocalServer.start().route("/asr", request -> {
            posts.incrementAndGet();
            return LocalServer.Response.text(500, "text/plain", "recogniser down");
        });
        Microphone.play((recorder, sample) -> true);
        holdFor(1000);
        // A 500 reply shows up as the "asr.error--null" event and adds no card.
        Microphone.waitFor(() -> Microphone.events().contains("asr.error--null"), 8000);
        assertEquals(1, posts.get());
        assertTrue(Microphone.events().contains("asr.error--null"));
        Microphone.run(500);
        assertEquals(0, cards().size());
    }

    @Test
    public void silenceIsDroppedAndAPressOf500MsOrLessPostsNothing() {
        Microphone.play((recorder, sample) -> false);
        holdFor(1000);
        // Silence ends with err_no 3301 in a final result, and no question is asked.
        Microphone.waitFor(() -> Microphone.events().contains("\"err_no\":3301"), 8000);
        assertTrue(Microphone.events(), Microphone.events().contains("\"type\":\"final\""));
        Microphone.run(500);
        assertEquals(0, cards().size());

        posts.set(0);
        Microphone.play((recorder, sample) -> true);
        // A 100 ms press is within the 500 ms limit, so nothing is posted and no card appears.
        holdFor(100);
        Microphone.run(1500);
        assertEquals(0, posts.get());
        assertEquals(0, cards().size());
    }

    private void holdFor(long millis) {
        press();
        Microphone.run(millis);
        release();
    }

    private void press() {
        // A long click starts recording; the release is a separate touch event.
        activity.findViewById(R.id.btn_speech).performLongClick();
        Microphone.run(0);
    }

    private void release() {
        PressEventButton button = activity.findViewById(R.id.btn_speech);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is dispatched; that alone ends the press.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Microphone.run(100);
    }

    private ViewGroup list() {
        ViewGroup list = activity.findViewById(R.id.recycler_conversation);
        // Lays the list out 100000 px tall so every row becomes a child. At normal height,
        // getChildCount would miss rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    private List<String> cards() {
        List<String> texts = new ArrayList<>();
        ViewGroup list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(String.join(" ", Shown.texts(list.getChildAt(i))));
        }
        return texts;
    }
}
