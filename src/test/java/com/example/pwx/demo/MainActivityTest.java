package com.example.pwx.demo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.pwx.demo.bean.BaseResponse;
import com.example.pwx.demo.bean.greendao.BaseResponseDao;
import com.example.pwx.demo.utl.CrashHandler;
import com.example.pwx.demo.tts.TtsUtil;
import com.example.pwx.demo.utl.SharedPreferencesUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] START_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Kept, so a test can drive an activity's lifecycle again, as the denied-permissions test
     * does.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    @BeforeClass
    public static void servers() throws Exception {
        localserver.LocalServer.start();
    }

    @After
    public void releaseTts() {
        // what MainActivity.onDestroy does; the TTS engine belongs to this test's application
        TtsUtil.getInstance().onDestroy();
    }

    private MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The app's launcher intent must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward, running tasks posted with a delay up to that
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void emptyHistoryShowsGuideThenGreetingAndGuideTapAsks() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(START_PERMISSIONS);
        MainActivity activity = launch();
        // Launching installs CrashHandler as the default handler for uncaught exceptions.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guide_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_conversation).getVisibility());
        assertEquals("我是智能助手小宝,你可以对我说:", ((TextView) activity.findViewById(R.id.tips)).getText().toString());
        RecyclerView guide = activity.findViewById(R.id.recycler_guide);
        List<String> phrases = Arrays.asList(activity.getResources().getStringArray(R.array.guidlist));
        assertEquals(phrases.size(), guide.getAdapter().getItemCount());
        assertEquals(phrases.get(0), Shown.texts(guide.getChildAt(0)).get(0));

        // permissions granted after 200 ms, then the TTS engine comes up: greeting in the title, spoken
        idle(300);
        // Robolectric's engine never reports ready by itself, so success is reported here by hand.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(10);
        String greeting = ((TextView) activity.findViewById(R.id.title_left_txt)).getText().toString();
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.greetings)).contains(greeting));
        assertEquals(greeting, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Tapping a guide phrase asks it: the conversation replaces the guide, and the phrase is
        // stored as type 1.
        guide.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_conversation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.guide_layout).getVisibility());
        BaseResponse asked = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao().loadAll().get(0);
        assertEquals(phrases.get(0), asked.getContent());
        assertEquals(1, asked.getType());
    }

    @Test
    public void historyShownInsteadOfGuide() {
        // Rows stored before launch are shown instead of the guide. Type 1 is the question and
        // type 2 the answer.
        BaseResponseDao dao = SpeechInteractionApplication.getContext().getDaoSession().getBaseResponseDao();
        BaseResponse question = new BaseResponse();
        question.setContent("讲个笑话");
        question.setType(1);
        dao.insert(question);
        BaseResponse answer = new BaseResponse();
        answer.setContent("从前有座山");
        answer.setType(2);
        dao.insert(answer);

        MainActivity activity = launch();
        RecyclerView conversation = activity.findViewById(R.id.recycler_conversation);
        assertEquals(View.VISIBLE, conversation.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.guide_layout).getVisibility());
        assertEquals(2, conversation.getAdapter().getItemCount());
        List<String> shown = Shown.texts(conversation);
        assertTrue(shown.toString(), shown.contains("讲个笑话"));
    }

    @Test
    public void deniedPermissionsKeepGuideAndShowPermissionGuide() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(START_PERMISSIONS);
        MainActivity activity = launch();
        // After 300 ms the start-up permission request has been made, and it includes
        // READ_PHONE_STATE.
        idle(300);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
        // the user answers the system dialog: the activity comes back to the front
        controllers.get(0).pause().resume();
        idle(10);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("存储、设备信息、位置信息"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guide_layout).getVisibility());
        // With permissions denied no greeting is set, so the title stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.title_left_txt)).getText().toString());
    }

    @Test
    public void helpOpensExampleAndSecondBackWithinTwoSecondsFinishesAll() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(START_PERMISSIONS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The stored contact name fills the first example, which becomes "打电话给张三".
        SharedPreferencesUtil.getInstance().put("contact.demo.name", "张三");
        MainActivity activity = launch();

        activity.findViewById(R.id.speech_right_help).performClick();
        idle(10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.example_layout).getVisibility());
        RecyclerView examples = activity.findViewById(R.id.recycle_example);
        assertEquals("打电话给张三", Shown.texts(examples.getChildAt(0)).get(0));
        examples.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExampleActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ExampleActivity> example = Robolectric.buildActivity(ExampleActivity.class, started).setup();
        assertEquals("打电话给张三", ((TextView) example.get().findViewById(R.id.tv_example_title)).getText().toString());

        activity.findViewById(R.id.title_right_img).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The two presses come back to back, well within two seconds. The first only shows the
        // toast; the second finishes MainActivity and the example activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        for (Activity open : new Activity[]{activity, example.get()}) {
            assertTrue(open.isFinishing());
        }
    }
}
