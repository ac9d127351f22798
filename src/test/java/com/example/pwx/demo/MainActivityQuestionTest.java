package com.example.pwx.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.speech.tts.TextToSpeech;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.network.retrofit.ApiHttpUrl;
import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.tts.TtsUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/** A typed question is answered by the conversation server, shown, spoken and kept. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityQuestionTest {
    /**
     * Closed after each test, so every accept loop ends with an exception and its thread stops.
     */
    private final List<ServerSocket> fakes = new ArrayList<>();
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @After
    public void close() throws Exception {
        for (ServerSocket fake : fakes) {
            fake.close();
        }
        for (ActivityController<MainActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Puts the host back to the conversation server, because tests overwrite ApiHttpUrl.HOST
        // directly.
        CommonConfig.resetHost(false, RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedQuestionIsAnsweredShownSpokenAndKept() {
        ActivityController<MainActivity> controller = open();
        ask(controller.get(), "深圳天气");
        // Waits for two cards: the question and its answer.
        waitFor(() -> texts(controller.get()).size() >= 2, 5000);
        List<String> shown = texts(controller.get());
        assertEquals("深圳天气", shown.get(0));
        assertEquals(2, shown.size());
        assertTrue(shown.toString(), shown.get(1).contains("深圳"));
        String spoken = lastSpoken();
        // stored once each: the question and the answer
        List<BaseResponse> rows = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().loadAll();
        assertEquals(2, rows.size());
        // The answer row's trimmed content is exactly what was spoken.
        assertEquals(spoken, rows.get(1).getContent().trim());
        opened.remove(controller);
        controller.pause().stop().destroy();

        // A new activity rebuilds the same cards from the stored rows.
        ActivityController<MainActivity> again = open();
        assertEquals(shown, texts(again.get()));
    }

    @Test
    public void answerWithFailingRetIsShownAsItsMessage() throws Exception {
        ActivityController<MainActivity> controller = open();
        // The host is switched after the activity is open, so only the next question goes to the
        // fake.
        ApiHttpUrl.HOST = fake("{\"ret\":4001,\"msg\":\"机器人正在维护\"}");
        ask(controller.get(), "讲个笑话");
        waitFor(() -> texts(controller.get()).size() >= 2, 5000);
        assertEquals("机器人正在维护", last(controller.get()));
        assertRunsOn(controller);
    }

    @Test
    public void releaseAnswersThroughTheEnvelopeAndANullResultFails() throws Exception {
        ActivityController<MainActivity> controller = open();
        // true selects the release host, whose answers come inside the envelope checked below.
        CommonConfig.resetHost(true, controller.get());
        ask(controller.get(), "今天几号");
        waitFor(() -> texts(controller.get()).size() >= 2, 5000);
        List<BaseResponse> rows = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().loadAll();
        assertEquals(last(controller.get()), 2, rows.size());
        assertEquals("今天几号", rows.get(1).getQuery());

        // A null result is shown as "请求失败". Four cards mean two questions and two answers.
        ApiHttpUrl.HOST = fake("{\"result\":null}");
        ask(controller.get(), "明天呢");
        waitFor(() -> texts(controller.get()).size() >= 4, 5000);
        assertEquals("请求失败", last(controller.get()));
        assertRunsOn(controller);
    }

    @Test
    public void serverThatDoesNotAnswerEndsInAnErrorCard() throws Exception {
        ActivityController<MainActivity> controller = open();
        // This fake never answers, and the 30 s wait leaves room for the client's timeout to
        // produce "连接超时".
        ApiHttpUrl.HOST = fake(null);
        ask(controller.get(), "深圳天气");
        waitFor(() -> texts(controller.get()).size() >= 2, 30000);
        assertEquals("连接超时", last(controller.get()));
        assertRunsOn(controller);
    }

    /** The app keeps running: the next question still gets its answer from the conversation server. */
    private void assertRunsOn(ActivityController<MainActivity> controller) {
        CommonConfig.resetHost(false, controller.get());
        int before = texts(controller.get()).size();
        ask(controller.get(), "你好");
        // before + 2 means one more question card and one more answer card.
        waitFor(() -> texts(controller.get()).size() >= before + 2, 5000);
        List<BaseResponse> rows = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().loadAll();
        assertEquals("你好", rows.get(rows.size() - 1).getQuery());
    }

    private ActivityController<MainActivity> open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        TtsUtil.getInstance().onDestroy(); // the engine an earlier test left behind belongs to its application
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the delayed start-up work, such as the permission step scheduled at 200 ms, before
        // the engine is reported ready.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // the platform's speech engine reports that it is ready
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        opened.add(controller);
        return controller;
    }

    private static void ask(MainActivity activity, String text) {
        EditText input = activity.findViewById(R.id.et_input);
        input.setText(text);
        // Acts like the keyboard's send key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** Texts of the cards in the conversation list, each row as its card shows it. */
    private static List<String> texts(MainActivity activity) {
        // Runs posted main-thread work first, so fresh adapter updates are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_conversation);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is bound fresh from the adapter rather than read from the laid-out list, so
            // rows off screen count too.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            texts.add(String.join(" ", Shown.texts(row.itemView)));
        }
        return texts;
    }

    private static String last(MainActivity activity) {
        List<String> texts = texts(activity);
        return texts.get(texts.size() - 1);
    }

    private static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    private static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Returns quietly on timeout; the assertions that follow report the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A server on this machine that answers every request with reply, or never answers when reply is null. */
    private String fake(String reply) throws Exception {
        // Port 0 picks a free port. The socket listens on loopback only, with a backlog of 50.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        fakes.add(socket);
        List<Socket> silent = new ArrayList<>(); // held, so that the collector does not close (reset) them
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    Socket client = socket.accept();
                    if (reply == null) {
                        silent.add(client);
                        continue;
                    }
                    InputStream in = client.getInputStream();
                    StringBuilder head = new StringBuilder();
                    // Reads the request head byte by byte up to the blank line. Each byte is cast
                    // to a char, so only ASCII headers are read right.
                    while (!head.toString().endsWith("\r\n\r\n")) {
                        head.append((char) in.read());
                    }
                    // Requests must carry a Content-Length. Without one, parseLong below throws
                    // and this thread stops accepting.
                    String length = head.toString().replaceAll("(?s).*[Cc]ontent-[Ll]ength: *(\\d+).*", "$1");
                    in.skip(Long.parseLong(length));
                    byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                    OutputStream out = client.getOutputStream();
                    // An exact Content-Length plus "Connection: close" lets the client read just
                    // the body and then see the socket end.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(body);
                    client.close();
                }
            } catch (Exception e) {
                // closed
            }
        });
        // As a daemon, a thread blocked in accept never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + socket.getLocalPort();
    }
}
