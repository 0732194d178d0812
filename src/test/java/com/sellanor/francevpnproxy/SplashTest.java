/*
 * Drives SplashActivity through Robolectric against a config server, then checks what its startup
 * chain stores in preferences and which screen it opens next. Each test builds the splash with
 * setup() and hands the controller to the inherited launch. launch yields the Intent of the
 * activity the splash started, and the values are then read back through the activity's pref
 * getters. The premium test marks a SKU as owned in BillingManager's static set before the splash
 * is built. The last two tests point the shared ApiClient base URL either at a closed port or at a
 * local HttpServer that answers chosen paths with broken bodies.
 */
package com.sellanor.francevpnproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTest {
    @Test
    public void firstLaunchStoresTheConfigAndOpensTheMainScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so SplashActivity's own
        // start code has run before launch is called.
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
        // Only the remote line of the stored config is checked, so the config text may hold other
        // lines without failing the test.
        assertTrue(activity.getPrefString("xsufconfig", "").contains("remote 198.51.100.21 1194"));
        assertEquals("ca-app-pub-0000000000000000/0000000001", activity.getPrefString("admobBanner", ""));
        // Read with default true, so false can only come from a value the splash stored; the
        // premium check below relies on the same default.
        assertFalse(activity.getPrefBoolean("firsttimeopen", true));
        // The billing stand-in owns nothing, so the user is not premium.
        assertFalse(activity.getPrefBoolean("xPremiumUserx", true));
        // waitFor gives true once isFinishing holds; the message names the step expected to finish
        // the splash.
        assertTrue("FinishSplashTask finishes the splash", waitFor(activity::isFinishing));
    }

    @Test
    public void laterLaunchKeepsTheChosenServer() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The first launch stores France and Paris; the test then overwrites them, as a user
        // choice would, before a second splash starts.
        launch(splash);
        SplashActivity first = splash.get();
        first.putPrefString("country", "Germany");
        first.putPrefString("city", "Frankfurt");
        // A second splash runs the whole chain again; reading through the first activity
        // afterwards passes only if that chain left the chosen country and city in place.
        launch(Robolectric.buildActivity(SplashActivity.class).setup());
        assertEquals("Germany", first.getPrefString("country", ""));
        assertEquals("Frankfurt", first.getPrefString("city", ""));
    }

    @Test
    public void premiumUserGetsNoAdIdsAndNoAppOpenAd() throws Exception {
        // Added to BillingManager's static owned set before the splash is built, so the set is
        // already filled when the posted start runnable copies it and reports the SKU through
        // onPurchaseRestored.
        BillingManager.testMakeOwned("sku_one_month_fr");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNullMain(launch(splash));
        assertTrue(splash.get().getPrefBoolean("xPremiumUserx", false));
        for (String key : new String[] {"admobAppId", "admobBanner", "admobInterstitial", "admobNative",
                "admobRewardInterstitial", "admobAppOpen"}) {
            // The key is the failure message, so a failing run names the ad id that was not set to
            // 0.
            assertEquals(key, "0", splash.get().getPrefString(key, ""));
        }
    }

    @Test
    public void unreachableConfigServerKeepsTheSplash() throws Exception {
        int closedPort;
        // Port 0 makes the OS pick a free port; closing the socket at the end of the try leaves
        // that port with no listener, so requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Sets the base URL on the shared ApiClient companion, so every request the splash makes
        // goes to the closed port.
        ApiClient.Companion.setBaseUrl("http://127.0.0.1:" + closedPort + "/");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The condition never holds, so this call only lets time pass for the refused request and
        // its callbacks before the checks.
        waitFor(() -> false);
        // Robolectric's shadow returns null when the activity started nothing, so this proves the
        // splash did not move on.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }

    /**
     * Unreadable or failed auth data, server list and ad ids: the chain still reaches the main
     * screen, without those values.
     */
    @Test
    public void unreadableOrFailedAuthServerListAndAdsStillProceed() throws Exception {
        // Each call starts a fresh server: here auth_data and ads answer 200 with unparsable
        // bodies, the next run answers the same paths with 500, and the last breaks only
        // server_list, with a 200.
        launchAgainst(200, "auth_data", "ads");
        launchAgainst(500, "auth_data", "ads");
        launchAgainst(200, "server_list");
    }

    /** Launches against a config server that answers the given paths with the status and no JSON. */
    private static void launchAgainst(int status, String... brokenPaths) throws Exception {
        // The paths go into a list so each handler can test membership for its own path.
        List<String> brokenList = Arrays.asList(brokenPaths);
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a handler; a path not in brokenPaths serves its JSON from
        // stubs/config-server/<path>.json, read relative to the working directory on each request.
        for (String path : new String[] {"base_server", "auth_data", "server_list", "ads"}) {
            broken.createContext("/" + path, exchange -> {
                boolean fails = brokenList.contains(path);
                // Truncated JSON, so any parser of the answer fails.
                byte[] body = fails ? "{\"not json".getBytes()
                        : Files.readAllBytes(Paths.get("stubs/config-server/" + path + ".json"));
                // A broken path answers the given status and any other path 200; the body length
                // is sent as a fixed content length before the body is written.
                exchange.sendResponseHeaders(fails ? status : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        broken.start();
        try {
            // The port the OS chose is read back from the bound address.
            ApiClient.Companion.setBaseUrl("http://127.0.0.1:" + broken.getAddress().getPort() + "/");
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = launch(splash);
            assertNotNull(Arrays.toString(brokenPaths) + " " + status + " kept the splash", next);
            assertNotNullMain(next);
            // France is expected in all three runs, including the broken server_list one, so the
            // stored country must not depend on the auth, list or ads answers.
            assertEquals("France", splash.get().getPrefString("country", ""));
            // The username is expected only when auth_data answered with its file; in the first
            // two runs nothing may be stored.
            assertEquals(brokenList.contains("auth_data") ? "" : "ipv-user-1",
                    splash.get().getPrefString("ipvusername1xds", ""));
            // Empty in all three runs, even the third where ads answers normally, so a broken
            // server_list also leaves the banner id unset.
            assertEquals("", splash.get().getPrefString("admobBanner", ""));
        } finally {
            // In finally so the port is freed even when an assertion fails; 0 stops at once
            // without waiting for open exchanges.
            broken.stop(0);
        }
    }

    /**
     * No null check: a null Intent fails here with NullPointerException, which is why
     * launchAgainst asserts non-null first with a message.
     */
    private static void assertNotNullMain(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
