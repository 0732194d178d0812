/*
 * Base class for the screen tests: one config server runs for each test class on a fixed port, and
 * before each test the billing, VPN and ad singletons are reset to empty. The helpers go from the
 * splash screen to the main screen the way the app does: launch runs the looper until the splash
 * has started its next activity, and startMain builds MainActivity from that same intent.
 */
package com.sellanor.francevpnproxy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.SplashActivity;

import app.ads.AdManager;
import billing.BillingManager;
import configserver.ConfigServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vpn.VpnManager;

/** Test harness: the config-server stand-in runs on the port that config_server_url names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static ConfigServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        server = ConfigServer.start(18080);
    }

    @AfterClass
    public static void stopConfigServer() {
        server.stop();
    }

    /** The stand-ins keep process-wide state; each test starts from none. */
    @Before
    public void resetStandIns() {
        BillingManager.testReset();
        VpnManager.Companion.getInstance().stop();
        AdManager.Companion.getInstance().interstitialAd = null;
        AdManager.Companion.getInstance().isLoaded = false;
    }

    /** Runs the main looper, giving the config server's answers time to arrive, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds, each moving the looper 100 ms and sleeping 20 ms of real time,
        // so the limit is 30 s of looper time and about 6 s of sleep. It returns false when the
        // condition never held.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Starts the app from its launcher activity and waits for the activity that the splash screen opens. */
    public static Intent launch(ActivityController<SplashActivity> splash) throws InterruptedException {
        // A one-element array is used because the lambda cannot assign a local variable; it holds
        // null if nothing started in time.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The main screen, as the app opens it from the splash screen. */
    public static ActivityController<MainActivity> startMain() throws InterruptedException {
        Intent intent = launch(Robolectric.buildActivity(SplashActivity.class).setup());
        assertNotNull("the splash screen opened nothing", intent);
        // Passing the splash's intent carries over whatever extras it set.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Builds the activity an intent started, as the system would. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertNotNull(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
