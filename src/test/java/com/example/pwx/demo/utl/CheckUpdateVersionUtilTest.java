package com.example.pwx.demo.utl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.example.pwx.demo.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;
import localserver.VersionServer;

/** The update check MainActivity runs after its start permissions; the installed versionName is 1.0. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateVersionUtilTest {
    /**
     * Saved once so that close() can undo the version each test sets on the shared static server
     * field. Otherwise later tests would see the last version set.
     */
    private static String startVersion;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
        startVersion = VersionServer.latestVersion;
    }

    @After
    public void close() {
        // Restored before the activity stops, so nothing that runs during stop sees this test's
        // version.
        VersionServer.latestVersion = startVersion;
        if (controller != null) {
            // Pausing removes the download-progress observer, as the first test checks, so it does
            // not carry over to the next test.
            controller.pause().stop();
        }
    }

    /** Starts MainActivity against a server offering serverVersion; returns the update offer, or null. */
    private AlertDialog launch(String serverVersion, long millis) throws InterruptedException {
        VersionServer.latestVersion = serverVersion;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the start permissions
        // Polls in real time and idles the main looper every 20 ms. The version reply comes from a
        // server thread, so a single idle could return before it arrives.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only a dialog whose title names the offered version counts. Permission dialogs,
                // or an offer left from an earlier launch in the same test, are ignored.
                if (dialog instanceof AlertDialog && String.valueOf(shadowOf(dialog).getTitle()).contains(serverVersion)) {
                    return (AlertDialog) dialog;
                }
            }
        }
        // Reached only after the whole wait has passed. That is why callers expecting no offer
        // pass a shorter wait.
        return null;
    }

    private int progressObservers() {
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getContentObservers(Uri.parse("content://downloads/my_downloads")).size();
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        AlertDialog offer = launch("1.2.0", 5000);
        assertNotNull("no update offered", offer);

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) controller.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request. A repeated offer or a second enqueue would make this 2.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor download = manager.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        String url = download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI));
        // Any port matches, since the local server's port is not fixed.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/apk_version/xiaobao-1\\.2\\.0\\.apk"));

        // progress is followed only while the activity is in front
        assertEquals(1, progressObservers());
        controller.pause();
        assertEquals(0, progressObservers());
        controller.resume();
        assertEquals(1, progressObservers());
    }

    @Test
    public void sameOrMalformedVersionShowsNothing() throws Exception {
        // Equal to the installed versionName, so nothing should be offered.
        assertNull("offered the installed version", launch("1.0", 1500));
        // Stopped here because launch() overwrites the controller field, and close() only ever
        // stops the last activity.
        controller.pause().stop();
        assertNull("offered a malformed version", launch("2.0-beta", 1500));
    }
}
