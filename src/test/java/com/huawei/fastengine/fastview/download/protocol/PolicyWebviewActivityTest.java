package com.huawei.fastengine.fastview.download.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.huawei.fastengine.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Set;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PolicyWebviewActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Test
    public void offlineShowsTheErrorPanelAndRetryLoads() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the retry below can run with a network again.
        android.net.NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network is how the activity sees being offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        PolicyWebviewActivity activity = Robolectric.buildActivity(PolicyWebviewActivity.class,
                new Intent(PolicyWebviewActivity.ACTION_PRIVACY_POLICY)).setup().get();
        View panel = activity.findViewById(R.id.fastapp_net_unavailable_ui);
        WebView web = activity.findViewById(R.id.fastapp_uri_webview);
        TextView reason = activity.findViewById(R.id.fastapp_net_error_reason);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(activity.getString(R.string.fastapp_web_error_global), reason.getText().toString());
        // Nothing is loaded while offline.
        assertEquals(null, shadowOf(web).getLastLoadedUrl());

        shadowOf(manager).setActiveNetworkInfo(online);
        // The panel hides at once, but the load is expected only after the main looper has run.
        activity.findViewById(R.id.fastapp_net_un).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/fast-app-engine/privacy-statement.htm?country="));
    }

    @Test
    public void pageLinksLeaveTheApp() {
        PolicyWebviewActivity activity = Robolectric.buildActivity(PolicyWebviewActivity.class,
                new Intent(PolicyWebviewActivity.ACTION_USER_AGREEMENT)).setup().get();
        WebView web = activity.findViewById(R.id.fastapp_uri_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // true means the WebView does not load the link itself. An intent is started instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:privacy@consumer.example"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:privacy@consumer.example", mail.getDataString());

        // A callto: link becomes a tel: URI dialled with ACTION_DIAL.
        assertTrue(client.shouldOverrideUrlLoading(web, "callto:4008308300"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008308300", dial.getDataString());

        // Plain https links leave the app too.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://consumer.example/minisite/"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://consumer.example/minisite/", view.getDataString());
    }

    @Test
    public void aFailedImageKeepsThePageAndClosingBeforeTheLoadEndsStopsItsTimeout() throws Exception {
        ActivityController<PolicyWebviewActivity> controller = Robolectric.buildActivity(PolicyWebviewActivity.class,
                new Intent(PolicyWebviewActivity.ACTION_PRIVACY_POLICY)).setup();
        WebView web = controller.get().findViewById(R.id.fastapp_uri_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = shadowOf(web).getLastLoadedUrl();
        // Called directly because Robolectric's WebView does not drive page callbacks.
        client.onPageStarted(web, page, null);
        // An image of the page fails to load (a request not for the main frame).
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        client.onReceivedError(web, image, null);
        client.onPageFinished(web, page);
        assertEquals(View.VISIBLE, web.getVisibility());

        controller = Robolectric.buildActivity(PolicyWebviewActivity.class,
                new Intent(PolicyWebviewActivity.ACTION_PRIVACY_POLICY)).setup();
        web = controller.get().findViewById(R.id.fastapp_uri_webview);
        // A snapshot of the threads, so the one started by onPageStarted can be picked out.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        Thread timeout = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread "Timer-" plus a number.
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
                timeout = thread;
            }
        }
        // Destroying before the load finishes must cancel the timer, which ends its thread.
        controller.pause().stop().destroy();
        // If onPageStarted started no timer, timeout is still null and this throws.
        timeout.join(2000);
        assertFalse(timeout.isAlive());
    }
}
