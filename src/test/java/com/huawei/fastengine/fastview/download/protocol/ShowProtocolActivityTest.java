package com.huawei.fastengine.fastview.download.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.fastengine.R;
import com.huawei.fastengine.fastview.download.download.DownloadActivity;
import com.huawei.fastengine.fastview.download.download.HiappDownloadActivity;
import com.huawei.fastengine.fastview.startFastappEngine.bean.RpkPageInfo;
import com.huawei.fastengine.fastview.startFastappEngine.storage.FastAppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowProtocolActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    /**
     * setup() runs the activity through create, start and resume.
     */
    private static ShowProtocolActivity start(Intent intent) {
        return Robolectric.buildActivity(ShowProtocolActivity.class, intent).setup().get();
    }

    private static AlertDialog dialog() {
        // Runs posted work first, so a dialog shown after resume is included.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog in the whole process, which is the one from the most recent start().
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idled so that work posted by the click handler runs before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * null means no agreement has been stored.
     */
    private static String agreement() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(FastAppPreferences.FILE_NAME, Context.MODE_PRIVATE)
                .getString("agreement_version", null);
    }

    @Test
    public void agreeStoresVersionAndForwardsToDownload() {
        Intent rpk = new Intent().putExtra("packageName", "com.fastapp.weather").putExtra("appid", "C100")
                .putExtra("downloadUrl", "https://store.example/weather.rpk").putExtra("versionCode", 7)
                .putExtra("digest", "abc123");
        ShowProtocolActivity activity = start(rpk);
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Agreeing stores the agreement version as a string.
        assertEquals("4", agreement());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each rpk extra is expected on the next intent, with versionCode kept as an int.
        assertEquals(HiappDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.fastapp.weather", next.getStringExtra("packageName"));
        assertEquals("C100", next.getStringExtra("appid"));
        assertEquals("https://store.example/weather.rpk", next.getStringExtra("downloadUrl"));
        assertEquals(7, next.getIntExtra("versionCode", 0));
        assertEquals("abc123", next.getStringExtra("digest"));
        assertTrue(activity.isFinishing());

        // No rpk: the Management bundle goes to the market download, else the page to DownloadActivity.
        Bundle management = new Bundle();
        management.putString("from", "manage");
        // A second start in the same test. dialog() now returns this activity's dialog.
        activity = start(new Intent().putExtra("Management", management));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HiappDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("manage", next.getBundleExtra("Management").getString("from"));

        RpkPageInfo page = new RpkPageInfo("com.fastapp.news", "com.example.pwx.demo");
        activity = start(new Intent().putExtra(ShowProtocolActivity.INTENT_BUNDLE_KEY_RPK_LOADER_PAGE, page));
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        // RpkPageInfo travels as a Serializable extra.
        RpkPageInfo forwarded = (RpkPageInfo) next.getSerializableExtra(ShowProtocolActivity.INTENT_BUNDLE_KEY_RPK_LOADER_PAGE);
        assertEquals("com.fastapp.news", forwarded.getPackageName());
    }

    @Test
    public void agreeWithoutNetworkOnlyToasts() {
        ShowProtocolActivity activity = start(new Intent().putExtra("packageName", "com.fastapp.weather"));
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared after the start, so the check has to happen when agree is
        // clicked.
        shadowOf(manager).setActiveNetworkInfo(null);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.fastapp_no_network), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing is stored when agreeing fails for lack of network.
        assertNull(agreement());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAndBackFinishWithoutAgreeing() {
        // An empty intent carries no rpk, no Management bundle and no page.
        ShowProtocolActivity activity = start(new Intent());
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());

        ActivityController<ShowProtocolActivity> controller =
                Robolectric.buildActivity(ShowProtocolActivity.class, new Intent()).setup();
        activity = controller.get();
        AlertDialog dialog = dialog();
        // Only the key-down event is sent, and that alone is expected to finish the activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(agreement());
        // The dialog does not outlive its activity.
        controller.destroy();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksOpenThePolicyPages() {
        ShowProtocolActivity activity = start(new Intent());
        TextView links = dialog().findViewById(R.id.fastapp_protocol_text_textview_agree);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links: the user agreement and the privacy statement.
        assertEquals(2, spans.length);
        String[] pages = {"terms.htm", "privacy-statement.htm"};
        for (ClickableSpan span : spans) {
            // The text a span covers decides which policy page it should open.
            String phrase = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            boolean terms = phrase.equals(activity.getString(R.string.fastapp_user_agreement));
            assertTrue(terms || phrase.equals(activity.getString(R.string.fastapp_privacy_declaration)));
            span.onClick(links);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(terms ? PolicyWebviewActivity.ACTION_USER_AGREEMENT : PolicyWebviewActivity.ACTION_PRIVACY_POLICY,
                    intent.getAction());

            // The intent the link started is used to open the policy page itself.
            PolicyWebviewActivity policy = Robolectric.buildActivity(PolicyWebviewActivity.class, intent).setup().get();
            assertEquals(phrase, String.valueOf(policy.getActionBar().getTitle()));
            WebView web = policy.findViewById(R.id.fastapp_uri_webview);
            String url = shadowOf(web).getLastLoadedUrl();
            // The expected host is read from the server.address property rather than written into
            // the test.
            String page = "https://" + System.getProperty("server.address")
                    + "/minisite/cloudservice/fast-app-engine/" + pages[terms ? 0 : 1];
            // Robolectric's default locale is en-US, which gives country=US and language=en_US.
            assertEquals(page + "?country=US&language=en_US&branchid=1", url);

        }
    }
}
