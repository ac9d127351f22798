package com.example.pwx.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.example.pwx.demo.network.retrofit.CommonConfig;
import com.example.pwx.demo.utl.FloatingWindowUtil;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The settings screen's switches and rows, and what of them survives a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchesAndRowsDoTheirJobAndSurviveARestart() {
        // This test grants the microphone and storage permissions and the overlay before the
        // screen opens, so turning wake-up on keeps the switch on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch wakeUp = activity.findViewById(R.id.switch_wakeup);
        assertFalse(wakeUp.isChecked());
        assertEquals("开发版", text(activity, R.id.tv_wakeup_man));

        wakeUp.performClick();
        // Lets the work the click posted run before its effects are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(CommonConfig.getIsWakeUp());
        assertTrue(FloatingWindowUtil.isFloatingWindowShow());
        // The newest analytics event must be the one the switch logged.
        Map.Entry<String, Object> event = MobclickAgent.events().get(MobclickAgent.events().size() - 1);
        assertEquals("6004", event.getKey());
        assertEquals("wakeUp_open", ((Map<?, ?>) event.getValue()).get("Click_Type"));

        Spinner business = activity.findViewById(R.id.spin_business_version);
        // Item 2 is read back after the restart below.
        business.setSelection(2);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.sw_accessibility_setting).performClick();
        // Taken from the application, not the activity, because that is where this start is
        // recorded.
        Intent accessibility = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, accessibility.getAction());
        // The hint toast goes with the accessibility page.
        assertEquals("找到小宝语音发消息，然后开启服务即可", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rl_aboat).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        // The about screen is opened from the intent the row started.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        String shown = Shown.texts(aboutActivity.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("小宝") && shown.contains("1.0"));

        activity.findViewById(R.id.tv_title_back).performClick();
        assertTrue(activity.isFinishing());

        // A new screen has to read back the wake-up switch and the spinner item from what was
        // saved.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.switch_wakeup)).isChecked());
        assertEquals(2, ((Spinner) again.findViewById(R.id.spin_business_version)).getSelectedItemPosition());
    }

    @Test
    public void deniedPermissionUnchecksWakeUpAndReleaseHidesTheBusinessRow() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        Switch wakeUp = activity.findViewById(R.id.switch_wakeup);
        wakeUp.performClick();
        // This test does not grant RECORD_AUDIO, so after the pause and resume the switch, the
        // config flag and the bubble are all off again.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(wakeUp.isChecked());
        assertFalse(CommonConfig.getIsWakeUp());
        assertFalse(FloatingWindowUtil.isFloatingWindowShow());

        View businessRow = activity.findViewById(R.id.layout_business_version);
        assertEquals(View.VISIBLE, businessRow.getVisibility());
        activity.findViewById(R.id.swDev_or_release).performClick();
        // IS_RELEASE is a static flag. In release the business row is hidden and the label
        // changes.
        assertTrue(CommonConfig.IS_RELEASE);
        assertEquals(View.GONE, businessRow.getVisibility());
        assertEquals("探索版", text(activity, R.id.tv_wakeup_man));
        // The hidden row has to stay hidden after a restart.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.layout_business_version).getVisibility());
        // A second click goes back to development: the row shows and the label is restored.
        activity.findViewById(R.id.swDev_or_release).performClick();
        assertEquals(View.VISIBLE, businessRow.getVisibility());
        assertEquals("开发版", text(activity, R.id.tv_wakeup_man));
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
