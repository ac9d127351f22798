package com.huawei.fastengine.fastview.checkRpk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.huawei.dnsbackup.openapi.DNSOpenPort;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// The stand-in's HTTPS runs in this JVM: the JDK's TLS cannot start with Conscrypt as first provider.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RpkInfoQuerierTest {
    /**
     * The local server's port, reused below with an unresolvable host.
     */
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        port = LocalServer.start().port();
    }

    @After
    public void clearDnsBackup() {
        // The backup setting is a process-wide system property. It is cleared so other tests
        // resolve normally.
        System.clearProperty(DNSOpenPort.SETTING);
    }

    @Test
    public void getAppNameAsksTheStore() {
        RpkInfoQuerier querier = new RpkInfoQuerier();
        assertEquals("Weather Now", querier.getAppName(RuntimeEnvironment.getApplication(), "com.fastapp.weather_now"));
        // The store answers rtnCode 1 for a package it does not list.
        assertNull(querier.getAppName(RuntimeEnvironment.getApplication(), "com.example.unlisted"));
    }

    @Test
    public void failingStoreHostIsRetriedAtTheDnsBackupAddress() {
        // A *.hicloud.com name that cannot resolve anywhere (a label over 63 characters), so the first
        // request fails with an unknown host without leaving this machine.
        String host = new String(new char[64]).replace('\0', 'x') + ".hicloud.com";
        RpkInfoQuerier querier = new RpkInfoQuerier();
        // Port and path point at the local server; only the host cannot be reached.
        querier.RPKUPDATE_URL = "https://" + host + ":" + port + "/hwmarket/api/tlsApis";
        // With no backup address configured, the failure comes back as null.
        assertNull(querier.getAppName(RuntimeEnvironment.getApplication(), "com.fastapp.news"));

        // The setting maps a host to an address as host=address.
        System.setProperty(DNSOpenPort.SETTING, host + "=127.0.0.1");
        assertEquals("News", querier.getAppName(RuntimeEnvironment.getApplication(), "com.fastapp.news"));

        // A CNAME answer: the URL is rebuilt with that host name (port and path kept).
        System.setProperty(DNSOpenPort.SETTING, host + "=localhost");
        assertEquals("News", querier.getAppName(RuntimeEnvironment.getApplication(), "com.fastapp.news"));

        // Several addresses: the first refuses (nothing listens on 127.0.0.2), the next one answers.
        System.setProperty(DNSOpenPort.SETTING, host + "=127.0.0.2;127.0.0.1");
        // Addresses are separated by ';' and tried in order until one answers.
        assertEquals("News", querier.getAppName(RuntimeEnvironment.getApplication(), "com.fastapp.news"));
    }
}
