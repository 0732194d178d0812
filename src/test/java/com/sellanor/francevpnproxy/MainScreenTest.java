/*
 * Drives MainActivity through Robolectric with the config server answering. It checks the server
 * shown on resume, the connection states, the free user's countdown and rewarded extra hours, the
 * stop dialog, the drawer and the menu items. Every test begins with start, which sets ctl, main
 * and v. The helpers then click, send state broadcasts through BroadcastHub and move the main
 * looper's clock, since the app posts its callbacks there. Preference changes take effect through
 * ctl.pause().resume(), which makes the screen read them again.
 */
package com.sellanor.francevpnproxy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sellanor.francevpnproxy.activity.AboutActivity;
import com.sellanor.francevpnproxy.activity.ConnectedPage;
import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.PremiumActivity;

import app.ads.AdManager;
import app.databinding.MainBinding;
import adsdk.FullScreenAd;
import billing.BillingManager;
import broadcast.BroadcastHub;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vpn.VpnManager;

/** The main screen, run as the splash screen opens it. */
public class MainScreenTest extends AppTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.sellanor.francevpnproxy";
    private ActivityController<MainActivity> ctl;
    private MainActivity main;
    private MainBinding v;

    /**
     * Must run first in each test, since ctl, main and v stay null until it does; the final idle
     * runs what the new screen posted.
     */
    private void start() throws InterruptedException {
        ctl = startMain();
        main = ctl.get();
        v = main.binding;
        idle();
    }

    /**
     * idle runs every task already due without moving the looper clock, while later moves the
     * clock by d and runs whatever falls due.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void later(Duration d) {
        shadowOf(getMainLooper()).idleFor(d);
    }

    private static String text(TextView t) {
        return t.getText().toString();
    }

    /** Robolectric does not draw, so the drawer's slide runs by the frames the screen would draw. */
    private boolean drawerOpen() {
        // Forty frames of 16 ms make 640 ms of looper time, each followed by computeScroll to step
        // the slide; the result serves for both opening and closing.
        for (int i = 0; i < 40; i++) {
            later(Duration.ofMillis(16));
            v.drawerLayout.computeScroll();
        }
        return v.drawerLayout.isDrawerOpen(Gravity.START);
    }

    /** The countdown text is hh:mm:ss of the seconds the progress bar shows, within lo..hi. */
    private void assertCountdown(int lo, int hi) {
        // For example, progress 3599 gives "00:59:59", since 3599 / 60 % 60 is 59 minutes and 3599
        // % 60 is 59 seconds.
        int s = v.progresBarTimer.getProgress();
        assertTrue(s + " not in " + lo + ".." + hi, lo <= s && s <= hi);
        assertEquals(String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60), text(v.timerCount));
    }

    private void connect() {
        // Idling afterwards lets the VPN start and the posted state broadcasts complete.
        v.btnConnectVpn.performClick();
        idle();
    }

    /** A VIP server unlocked for a while, as the server list stores it (London, a "suf" server). */
    private void pickTrialServer() {
        // vipTrialServer makes the screen read the Trial keys, and the pause and resume below make
        // it read them now.
        main.putPrefBoolean("vipTrialServer", true);
        main.putPrefString("xCountryTrial", "United Kingdom");
        main.putPrefString("xCityTrial", "London");
        main.putPrefString("xIpTrial", "198.51.100.21");
        main.putPrefString("xVpnTypeTrial", "suf");
        main.putPrefString("xFlagTrial", "http://127.0.0.1:18080/flags/gb.png");
        ctl.pause().resume();
    }

    private void send(String state) {
        // The broadcast is posted to the main looper, so idle is needed before its effect shows.
        BroadcastHub.getInstance(main).sendBroadcast(new Intent("connectionState").putExtra("state", state));
        idle();
    }

    private boolean running() {
        return VpnManager.Companion.getInstance().isRunning();
    }

    private void assertDisconnectedScreen() {
        // Shared by the stop and countdown-end tests, which both end a trial connection.
        assertFalse(running());
        assertFalse(main.vpnConnected);
        assertFalse(main.timerRunning);
        assertEquals("Disconnected", text(v.tvConnectionStatus));
        assertEquals(View.VISIBLE, v.ivStateOff.getVisibility());
        assertEquals(View.GONE, v.ivStateOn.getVisibility());
        assertEquals("00:00:00", text(v.timerCount));
        assertEquals(0, v.progresBarTimer.getProgress());
        assertEquals(View.GONE, v.addTimer1H.getVisibility());
        assertEquals(View.GONE, v.progresBarTimer.getVisibility());
        // the trial server has ended: the default server shows again
        assertEquals("France", text(v.tvServerSellected));
        assertEquals("Paris", text(v.tvCitySel));
    }

    /** The selected server on resume; the trial server's keys while vipTrialServer is set. */
    @Test
    public void resumeShowsSelectedOrTrialServer() throws Exception {
        start();
        // This is the server stored when the splash loaded the settings.
        assertEquals("France", text(v.tvServerSellected));
        assertEquals("Paris", text(v.tvCitySel));
        assertEquals("http://127.0.0.1:18080/flags/fr.png", main.flagUrl);
        // After resume, the trial keys take precedence over the selected server.
        pickTrialServer();
        assertEquals("United Kingdom", text(v.tvServerSellected));
        assertEquals("London", text(v.tvCitySel));
        assertEquals("http://127.0.0.1:18080/flags/gb.png", main.flagUrl);
        // the trial's "suf" type picks the suf credentials and config
        assertEquals("suf-user-1", main.username);
        assertTrue(main.configText.contains("proto tcp-client"));
    }

    /** Connect, states, free user's banner and one-hour countdown, ConnectedPage once. */
    @Test
    public void connectShowsStatesCountdownAndConnectedPageOnce() throws Exception {
        start();
        // Emptied so that the child count checked later counts only the banner added on connect.
        v.frameBannerMain.removeAllViews();
        // No idle yet, because the waiting state shows at once, before the looper runs the start.
        v.btnConnectVpn.performClick();
        assertEquals(View.VISIBLE, v.ivStateWait.getVisibility());
        assertTrue(main.vpnConnecting);
        // Idling lets the start result and the CONNECTED state arrive.
        idle();
        assertTrue(running());
        assertTrue(main.vpnConnected);
        assertEquals("Connected", text(v.tvConnectionStatus));
        assertEquals(View.VISIBLE, v.ivStateOn.getVisibility());
        assertEquals(View.GONE, v.ivStateOff.getVisibility());
        assertEquals(View.GONE, v.ivStateWait.getVisibility());
        assertEquals(1, v.frameBannerMain.getChildCount());
        assertEquals(View.VISIBLE, v.addTimer1H.getVisibility());
        assertEquals(View.VISIBLE, v.progresBarTimer.getVisibility());
        assertTrue(main.timerRunning);
        // one hour, less the frames drawn before its first tick
        assertCountdown(3599, 3600);
        // The countdown drops exactly one step per second of looper time, from whichever start
        // value the first tick showed.
        int first = v.progresBarTimer.getProgress();
        later(Duration.ofSeconds(1));
        assertCountdown(first - 1, first - 1);
        // The bar's maximum is three hours, 3 × 3600 s, while the countdown starts near one hour.
        assertEquals(10800, v.progresBarTimer.getMax());
        // getNextStartedActivity also removes the intent it returns, so the null check after the
        // state loop sees only activities started since.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectedPage.class.getName(), page.getComponent().getClassName());
        assertFalse(main.vpnConnecting);
        // every state has its text; a later CONNECTED (not after a user's connect) opens no page
        String[][] states = {{"WAIT", "Waiting..."}, {"AUTH", "Authenticating..."},
                {"RECONNECTING", "Reconnecting..."}, {"NONETWORK", "Check your network"}, {"CONNECTED", "Connected"}};
        for (String[] s : states) {
            // Each state's text is checked with the state name as the failure message.
            send(s[0]);
            assertEquals(s[0], s[1], text(v.tvConnectionStatus));
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        // a destroyed main screen leaves the hub and no longer receives the states
        ctl.pause().stop().destroy();
        send("WAIT");
        // The text still shows the last state from the loop, so the WAIT sent after destroy
        // reached no receiver.
        assertEquals("Connected", text(v.tvConnectionStatus));
        // The destroyed screen's unregisterReceiver left the hub with no receiver keys.
        assertTrue(BroadcastHub.getInstance(main).receivers.isEmpty());
    }

    /** Connect as a premium user: "Unlimited", no banner, no add-time control, no countdown. */
    @Test
    public void premiumUserConnectsUnlimited() throws Exception {
        // Marked as owned before start, so the billing query on the splash screen already finds
        // the subscription.
        BillingManager.testMakeOwned("sku_one_month_fr");
        start();
        connect();
        assertEquals("Connected", text(v.tvConnectionStatus));
        assertEquals("Unlimited", text(v.timerCount));
        assertEquals(View.GONE, v.addTimer1H.getVisibility());
        assertEquals(View.GONE, v.progresBarTimer.getVisibility());
        assertEquals(0, v.frameBannerMain.getChildCount());
        assertFalse(main.timerRunning);
    }

    /** The byte counts of the broadcasts (stored config, server ip, first credentials) show. */
    @Test
    public void trafficShowsInDownloadAndUpload() throws Exception {
        start();
        connect();
        // in: "PUSH_REPLY,route-gateway 192.0.2.10"; out: ipv config + "ipv-user-1" + "ipv-pass-1"
        assertEquals("35 B", text(v.tvDownload));
        assertEquals("162 B", text(v.tvUpload));
    }

    /** A failed authentication loads the second credential pair and the disconnect reconnects with it. */
    @Test
    public void authFailureReconnectsWithSecondPair() throws Exception {
        start();
        // Empties the stored first username, and the resume below makes the screen read it before
        // the connect.
        main.putPrefString("ipvusername1xds", "");
        ctl.pause().resume();
        v.btnConnectVpn.performClick();
        // The click returns before any retry, because the retry happens on the looper.
        assertFalse(main.vpnConnected);
        idle();
        assertEquals("ipv-user-2", main.username);
        assertEquals("ipv-pass-2", main.password);
        assertTrue(running());
        assertTrue(main.vpnConnected);
        assertFalse(main.authFailed);
        assertEquals("Connected", text(v.tvConnectionStatus));
        // The page opens after the retried connect as well, since that connect still came from the
        // user's click.
        assertEquals(ConnectedPage.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stop shows an interstitial and the dialog; Cancel keeps the VPN, Stop disconnects and ends the trial. */
    @Test
    public void stopDialogCancelsOrStops() throws Exception {
        start();
        pickTrialServer();
        connect();
        AdManager ads = AdManager.Companion.getInstance();
        // A connect leaves an interstitial loaded, and showing it replaces the field, which the
        // reference checks below detect.
        FullScreenAd loaded = ads.interstitialAd;
        assertNotNull(loaded);
        v.btnConnectVpn.performClick();
        assertNotSame("the loaded interstitial was not shown", loaded, ads.interstitialAd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Idling runs what the shown ad posted, and the current reference is then taken as the
        // baseline for Cancel.
        idle();
        loaded = ads.interstitialAd;
        dialog.findViewById(R.id.tvCancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNotSame("Cancel showed no interstitial", loaded, ads.interstitialAd);
        assertTrue(running());
        assertEquals("Connected", text(v.tvConnectionStatus));
        // Cancel leaves the trial server in place, unlike Stop.
        assertEquals("United Kingdom", text(v.tvServerSellected));

        v.btnConnectVpn.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // This time Stop is pressed, so the screen must return to the disconnected state with the
        // default server.
        dialog.findViewById(R.id.tvStop).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertDisconnectedScreen();
    }

    /** Each reward restarts at minutes left + 60; the second hides the control; then "Max Timer". */
    @Test
    public void rewardedAdsAddAnHourTwiceThenMaxTimer() throws Exception {
        start();
        connect();
        // Ten minutes of looper time bring one hour down to 50 minutes left, or 49 if the first
        // tick already showed 3599.
        later(Duration.ofMinutes(10));
        int minutesLeft = v.progresBarTimer.getProgress() / 60;
        assertTrue(minutesLeft == 49 || minutesLeft == 50);
        v.addTimer1H.performClick();
        assertEquals("wait ads..", ShadowToast.getTextOfLatestToast());
        idle();
        // For example, 49 minutes left restarts at (49 + 60) × 60 = 6540 s.
        int restart = (minutesLeft + 60) * 60;
        // The lower bound allows one tick between the restart and the check.
        assertCountdown(restart - 1, restart);
        assertEquals(View.VISIBLE, v.addTimer1H.getVisibility());
        later(Duration.ofMinutes(5));
        // Recomputed from what is left after five more minutes, since the second reward restarts
        // from that value.
        restart = (v.progresBarTimer.getProgress() / 60 + 60) * 60;
        v.addTimer1H.performClick();
        idle();
        assertCountdown(restart - 1, restart);
        assertEquals(View.GONE, v.addTimer1H.getVisibility());
        // A third click shows "Max Timer" and leaves the countdown where it was.
        v.addTimer1H.performClick();
        assertEquals("Max Timer", ShadowToast.getTextOfLatestToast());
        idle();
        assertCountdown(restart - 1, restart);
        assertTrue(running());
    }

    /** At the countdown's end the VPN disconnects and the trial server ends. */
    @Test
    public void countdownEndDisconnectsAndEndsTrial() throws Exception {
        start();
        pickTrialServer();
        connect();
        // 3598 s after connect leave 1 or 2 s, depending on whether the first tick showed 3600 or
        // 3599.
        later(Duration.ofSeconds(3598));
        assertCountdown(1, 2);
        assertTrue(running());
        // Two more seconds bring the countdown to zero, which ends it and disconnects.
        later(Duration.ofSeconds(2));
        // Passing true as the default shows that false was actually stored.
        assertFalse(main.getPrefBoolean("vipTrialServer", true));
        assertDisconnectedScreen();
    }

    /** The menu icon toggles the drawer; back closes it; two backs within 3 s exit. */
    @Test
    public void drawerToggleAndBackToExit() throws Exception {
        start();
        // Each toggle is checked only after drawerOpen has run the slide's frames.
        v.ivMenu.performClick();
        assertTrue(drawerOpen());
        v.ivMenu.performClick();
        assertFalse(drawerOpen());
        v.ivMenu.performClick();
        assertTrue(drawerOpen());
        // Back with the drawer open closes the drawer instead of leaving.
        main.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(main.isFinishing());
        // the back that closed the drawer does not count toward exiting
        main.onBackPressed();
        // The first counted back only shows a warning.
        assertEquals("Click again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the app reads the wall clock, which Robolectric does not move
        Thread.sleep(3100);
        // More than 3 s after the warning the window has run out, so this back only warns again.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second back within 3 s finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The drawer items and the version label. */
    @Test
    public void drawerItems() throws Exception {
        start();
        assertEquals("1.0", text(v.navigation.tvVersion));
        v.navigation.menuShare.performClick();
        // Share sends plain text that ends in the store page address.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        v.navigation.menuAbout.performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        v.navigation.menuPremium.performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        v.navigation.menuRate.performClick();
        // With the default setup the market intent is started directly.
        assertEquals("market://details?id=com.sellanor.francevpnproxy",
                shadowOf(main).getNextStartedActivity().getDataString());
        // no store app takes market://, a browser takes the web link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Only the web store intent gets a resolving activity.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        v.navigation.menuRate.performClick();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        v.navigation.menuQuit.performClick();
        assertTrue(main.isFinishing());
    }
}
