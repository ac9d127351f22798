package com.example.pwx.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import com.common.lib.utils.ServerAddress;
import com.huawei.secure.android.common.webview.SafeWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import localserver.LocalServer;

/** The link viewer keeps whitelisted pages and hands the others to an external app. */
@RunWith(RobolectricTestRunner.class)
public class LinkingWebActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Test
    public void whitelistedLinkLoadsInPlaceOthersGoToAnExternalApp() {
        String page = ServerAddress.of("http://203.0.113.10:8001/") + "page";
        // The link reaches the activity through the "Linking" extra (see open).
        LinkingWebActivity activity = open(page);
        SafeWebView web = activity.findViewById(R.id.link_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page, shadow.getLastLoadedUrl());
        WebViewClient client = shadow.getWebViewClient();
        // Finishing a whitelisted page shows the title and neither finishes the activity nor stops
        // loading.
        client.onPageFinished(web, page);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_title).getVisibility());
        assertFalse(activity.isFinishing());
        assertFalse(web.isLoadingStopped());

        // false means the WebView loads the link in place. true means it was taken away and
        // started as an external activity with the same URL.
        assertFalse(client.shouldOverrideUrlLoading(web, page + "/next"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://outside.example/article"));
        assertEquals("https://outside.example/article", shadowOf(activity).getNextStartedActivity().getDataString());

        // Back goes through the page history while there is some, and finishes the activity only
        // when there is none.
        shadow.setCanGoBack(true);
        activity.findViewById(R.id.img_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());

        // A link off the whitelist still loads first. It is handed to an ACTION_VIEW intent only
        // when the page finishes, and the activity then finishes.
        LinkingWebActivity outside = open("https://outside.example/news");
        SafeWebView outsideWeb = outside.findViewById(R.id.link_web);
        assertEquals("https://outside.example/news", shadowOf(outsideWeb).getLastLoadedUrl());
        shadowOf(outsideWeb).getWebViewClient().onPageFinished(outsideWeb, "https://outside.example/news");
        Intent handedOut = shadowOf(outside).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handedOut.getAction());
        assertEquals("https://outside.example/news", handedOut.getDataString());
        assertTrue(outside.isFinishing());
        // A second page finish starts nothing more, so the link is handed out only once.
        shadowOf(outsideWeb).getWebViewClient().onPageFinished(outsideWeb, "https://outside.example/news");
        assertNull(shadowOf(outside).getNextStartedActivity());
    }

    @Test
    public void downloadGoesToTheAppDetailsAndANonHttpPageStopsLoading() {
        LinkingWebActivity activity = open("http://m.baidu.com/app");
        SafeWebView web = activity.findViewById(R.id.link_web);
        // A page with a non-http scheme stops loading but keeps the activity open.
        shadowOf(web).getWebViewClient().onPageFinished(web, "baiduboxapp://m.baidu.com/open");
        assertTrue(web.isLoadingStopped());
        assertFalse(activity.isFinishing());

        // A download starts the app details through the application with the download URL, then
        // finishes the activity.
        shadowOf(web).getDownloadListener().onDownloadStart("https://m.baidu.com/app.apk", "", "", "", 1);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://m.baidu.com/app.apk", detail.getDataString());
        assertTrue(activity.isFinishing());
    }

    private static LinkingWebActivity open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkingWebActivity.class).putExtra("Linking", link);
        return Robolectric.buildActivity(LinkingWebActivity.class, intent).setup().get();
    }
}
