package com.sellanor.francevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import api.ApiClient;
import billing.BillingManager;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTest {
    @Test
    public void firstLaunchStoresTheConfigAndOpensTheMainScreen() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = splash.get();
        Intent main = launch(splash);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("France", activity.getPrefString("country", ""));
        assertEquals("Paris", activity.getPrefString("city", ""));
        assertEquals("192.0.2.10", activity.getPrefString("ip", ""));
        assertEquals("ipv", activity.getPrefString("ClientType", ""));
        assertEquals("http://127.0.0.1:18080/flags/fr.png", activity.getPrefString("flag", ""));
        assertEquals("ipv-user-1", activity.getPrefString("ipvusername1xds", ""));
        assertEquals("suf-pass-2", activity.getPrefString("sufpassword2xc", ""));
        assertTrue(activity.getPrefString("xsufconfig", "").contains("remote 198.51.100.21 1194"));
        assertEquals("ca-app-pub-0000000000000000/0000000001", activity.getPrefString("admobBanner", ""));
        assertFalse(activity.getPrefBoolean("firsttimeopen", true));
        // The billing stand-in owns nothing, so the user is not premium.
        assertFalse(activity.getPrefBoolean("xPremiumUserx", true));
        assertTrue("FinishSplashTask finishes the splash", waitFor(activity::isFinishing));
    }

    @Test
    public void laterLaunchKeepsTheChosenServer() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        launch(splash);
        SplashActivity first = splash.get();
        first.putPrefString("country", "Germany");
        first.putPrefString("city", "Frankfurt");
        launch(Robolectric.buildActivity(SplashActivity.class).setup());
        assertEquals("Germany", first.getPrefString("country", ""));
        assertEquals("Frankfurt", first.getPrefString("city", ""));
    }

    @Test
    public void premiumUserGetsNoAdIdsAndNoAppOpenAd() throws Exception {
        BillingManager.testMakeOwned("sku_one_month_fr");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNullMain(launch(splash));
        assertTrue(splash.get().getPrefBoolean("xPremiumUserx", false));
        for (String key : new String[] {"admobAppId", "admobBanner", "admobInterstitial", "admobNative",
                "admobRewardInterstitial", "admobAppOpen"}) {
            assertEquals(key, "0", splash.get().getPrefString(key, ""));
        }
    }

    @Test
    public void unreachableConfigServerKeepsTheSplash() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiClient.Companion.setBaseUrl("http://127.0.0.1:" + closedPort + "/");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> false);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    /** Unreadable auth data and ad ids: the chain still reaches the main screen, without those values. */
    @Test
    public void unreadableAuthAndAdsStillProceed() throws Exception {
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String path : new String[] {"base_server", "auth_data", "server_list", "ads"}) {
            broken.createContext("/" + path, exchange -> {
                byte[] body = path.equals("auth_data") || path.equals("ads") ? "{\"not json".getBytes()
                        : Files.readAllBytes(Paths.get("stubs/config-server/" + path + ".json"));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        broken.start();
        try {
            ApiClient.Companion.setBaseUrl("http://127.0.0.1:" + broken.getAddress().getPort() + "/");
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            assertNotNullMain(launch(splash));
            assertEquals("France", splash.get().getPrefString("country", ""));
            assertEquals("", splash.get().getPrefString("ipvusername1xds", ""));
            assertEquals("", splash.get().getPrefString("admobBanner", ""));
        } finally {
            broken.stop(0);
        }
    }

    private static void assertNotNullMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
