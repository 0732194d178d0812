/*
 * Robolectric tests of the server list, which fetches regions and cities over HTTP through
 * ApiClient and stores the chosen server in preferences that the main screen shows. openList uses
 * one main activity per test, opens the list from its server row, and waits until the content
 * shows or the load-error toast appears. Rows are reached by forcing a tall layout so the
 * RecyclerView binds every position. Tests cover a good load and two kinds of failure, opening and
 * closing regions, picking free, premium and main-list servers, the VIP dialog with buy, close and
 * rewarded-ad trial, and the VIP badge. Names and IPs asserted here are the data the local test
 * server returns.
 */
package com.sellanor.francevpnproxy;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.PremiumActivity;
import com.sellanor.francevpnproxy.activity.ServerListActivity;

import api.ApiClient;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ServerListTest extends AppTest {
    /**
     * Kept so assertSelected can pause and resume the main screen; main is the same instance
     * across openList calls, so preferences changed between calls stay in effect.
     */
    ActivityController<MainActivity> mc;
    MainActivity main;

    /** Opens the list from the main screen's server row. */
    ServerListActivity openList() throws InterruptedException {
        // Starts main only on the first call; later calls reuse it.
        if (main == null) main = (mc = startMain()).get();
        main.binding.llSelServer.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerListActivity.class.getName(), intent.getComponent().getClassName());
        ServerListActivity list = open(intent, ServerListActivity.class);
        // The load runs over the network, so waitFor polls until either outcome appears; each test
        // then asserts which one happened.
        waitFor(() -> list.binding.contentLayout.isShown()
                || ShadowToast.showedToast(main.getString(R.string.error_get_server)));
        return list;
    }

    /** Lays the list out tall enough for all its rows. */
    static View row(RecyclerView rv, int pos) {
        // A 1080 by 6000 exact layout leaves room for every row, so the view holder lookup is
        // non-null. Measuring again on every call also applies visibility changes made since the
        // last call, such as after a region tap.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(6000, EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull(h);
        return h.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static RecyclerView cities(ServerListActivity list, int region) {
        // The city list is a RecyclerView nested inside the region's row.
        return row(list.binding.cityList, region).findViewById(R.id.recylerViewCity);
    }

    /** Taps a region, returns its cities. */
    static RecyclerView expand(ServerListActivity list, int region) {
        // Taps the region header, then lays out again through cities so the nested list's new
        // visibility is in place.
        row(list.binding.cityList, region).findViewById(R.id.linearLayoutRegion).performClick();
        return cities(list, region);
    }

    @Test
    public void loadFillsBothListsOrShowsErrorAndStaysHidden() throws Exception {
        ServerListActivity list = openList();
        assertEquals(View.VISIBLE, list.binding.contentLayout.getVisibility());
        assertEquals(2, list.binding.countryList.getAdapter().getItemCount());
        assertEquals("Paris", text(row(list.binding.countryList, 0), R.id.tvcityView));
        assertEquals("Europe", text(row(list.binding.cityList, 0), R.id.tvRegion));

        // an unsuccessful status (no such path) reports the error too
        ApiClient.Companion.setBaseUrl("http://127.0.0.1:18080/missing/");
        list = openList();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.error_get_server)));
        assertEquals(View.GONE, list.binding.contentLayout.getVisibility());

        // Resets toasts so the next check proves the error was shown again, not left over from the
        // previous case.
        ShadowToast.reset();
        // Points the client at a port where the connection itself fails, covering the error path
        // for a request that never gets a response.
        ApiClient.Companion.setBaseUrl("http://127.0.0.1:1/");
        list = openList();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.error_get_server)));
        assertEquals(View.GONE, list.binding.contentLayout.getVisibility());
    }

    @Test
    public void regionOpensItsCitiesClosesOthersAndSecondTapCloses() throws Exception {
        ServerListActivity list = openList();
        RecyclerView europe = expand(list, 0);
        assertEquals(View.VISIBLE, europe.getVisibility());
        assertEquals("Frankfurt", text(row(europe, 0), R.id.tvcityView));
        // Only the tapped region's city list is visible; the other stays GONE.
        assertEquals(View.GONE, cities(list, 1).getVisibility());

        RecyclerView america = expand(list, 1);
        assertEquals(View.VISIBLE, america.getVisibility());
        assertEquals("Toronto", text(row(america, 1), R.id.tvcityView));
        // Opening America closes Europe, so at most one city list is open at a time.
        assertEquals(View.GONE, cities(list, 0).getVisibility());

        // A second tap on the open region closes it, leaving both regions closed.
        assertEquals(View.GONE, expand(list, 1).getVisibility());
        assertEquals(View.GONE, cities(list, 0).getVisibility());

        // the arrow opens and closes a region as its row does
        row(list.binding.cityList, 0).findViewById(R.id.arrowView).performClick();
        assertEquals(View.VISIBLE, cities(list, 0).getVisibility());
        row(list.binding.cityList, 0).findViewById(R.id.arrowView).performClick();
        assertEquals(View.GONE, cities(list, 0).getVisibility());
    }

    /**
     * Checks what a pick writes: the list finishes, and country, city, client type, ip and a flag
     * URL built from the flag code are stored. The main labels are checked only after a pause and
     * resume of main, which is when it shows the new choice.
     */
    void assertSelected(ServerListActivity list, String country, String city, String type, String flag, String ip) {
        assertTrue(list.isFinishing());
        assertEquals(country, main.getPrefString("country", ""));
        assertEquals(city, main.getPrefString("city", ""));
        assertEquals(type, main.getPrefString("ClientType", ""));
        assertEquals("http://127.0.0.1:18080/flags/" + flag + ".png", main.getPrefString("flag", ""));
        assertEquals(ip, main.getPrefString("ip", ""));
        mc.pause().resume();
        assertEquals(country, main.binding.tvServerSellected.getText().toString());
        assertEquals(city, main.binding.tvCitySel.getText().toString());
    }

    @Test
    public void freeOrPremiumCityOrMainServerIsStoredAndShownOnMain() throws Exception {
        ServerListActivity list = openList();
        // Europe's first city is free, so it is selected without a VIP dialog.
        row(expand(list, 0), 0).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertSelected(list, "Germany", "Frankfurt", "ipv", "de", "192.0.2.20");

        list = openList();
        // Row 1 of the main-server list stores France and Marseille.
        row(list.binding.countryList, 1).performClick();
        assertSelected(list, "France", "Marseille", "ipv", "fr", "192.0.2.11");

        // With the premium flag on, the VIP city Toronto is selected directly, with client type
        // "suf", and no dialog.
        main.putPrefBoolean("xPremiumUserx", true);
        list = openList();
        row(expand(list, 1), 1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertSelected(list, "Canada", "Toronto", "suf", "ca", "198.51.100.31");
    }

    Dialog vipDialog(ServerListActivity list) {
        // For a non-premium user, Europe's second city is VIP, so tapping it opens the dialog
        // instead of selecting it.
        row(expand(list, 0), 1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void vipCityOffersBuyCloseOrAdTrial() throws Exception {
        ServerListActivity list = openList();
        Dialog d = vipDialog(list);
        assertFalse(list.isFinishing());
        d.findViewById(R.id.tvBuyVip).performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse(d.isShowing());

        d = vipDialog(list);
        d.findViewById(R.id.ivClose).performClick();
        assertFalse(d.isShowing());

        // no reward
        String adId = main.getPrefString("admobRewardInterstitial", "");
        main.putPrefString("admobRewardInterstitial", "0");
        d = vipDialog(list);
        d.findViewById(R.id.tvWatchAds).performClick();
        assertFalse(d.isShowing());
        assertTrue(ShadowToast.showedToast(main.getString(R.string.please_wait)));
        assertTrue(waitFor(() -> ShadowToast.showedToast("Ads not available, try again latter!!")));
        assertEquals("", main.getPrefString("xCountryTrial", ""));
        assertFalse(main.getPrefBoolean("vipTrialServer", false));
        // No trial dialog followed, so the VIP dialog is still the latest one.
        assertSame(d, ShadowDialog.getLatestDialog());

        main.putPrefString("admobRewardInterstitial", adId);
        d = vipDialog(list);
        d.findViewById(R.id.tvWatchAds).performClick();
        // With the real id the ad runs and rewards the user asynchronously, so the test waits for
        // the trial flag.
        assertTrue(waitFor(() -> main.getPrefBoolean("vipTrialServer", false)));
        // The trial is stored under its own x…Trial keys, from the VIP city tapped in Europe.
        assertEquals("United Kingdom", main.getPrefString("xCountryTrial", ""));
        assertEquals("London", main.getPrefString("xCityTrial", ""));
        assertEquals("http://127.0.0.1:18080/flags/gb.png", main.getPrefString("xFlagTrial", ""));
        assertEquals("198.51.100.21", main.getPrefString("xIpTrial", ""));
        assertEquals("suf", main.getPrefString("xVpnTypeTrial", ""));
        Dialog ok = ShadowDialog.getLatestDialog();
        assertTrue(ok.isShowing());
        assertEquals("United Kingdom - London", text(ok.getWindow().getDecorView(), R.id.tvCountryTrial));
        assertFalse(list.isFinishing());
        ok.findViewById(R.id.tvGotIt).performClick();
        assertTrue(list.isFinishing());
        // The regular city keeps its value, so the trial does not replace the normal selection.
        assertEquals("Paris", main.getPrefString("city", ""));
    }

    @Test
    public void vipBadgeOnlyForVipCitiesToNonPremiumUsers() throws Exception {
        ServerListActivity list = openList();
        RecyclerView europe = expand(list, 0);
        // The badge shows only on VIP cities, and never on main-server rows.
        assertEquals(View.GONE, row(europe, 0).findViewById(R.id.imageVip).getVisibility());
        assertEquals(View.VISIBLE, row(europe, 1).findViewById(R.id.imageVip).getVisibility());
        assertEquals(View.GONE, row(list.binding.countryList, 0).findViewById(R.id.imageVip).getVisibility());

        main.putPrefBoolean("xPremiumUserx", true);
        list = openList();
        europe = expand(list, 0);
        // A premium user sees no badge even on the VIP city.
        assertEquals(View.GONE, row(europe, 1).findViewById(R.id.imageVip).getVisibility());
    }

    @Test
    public void backButtonClosesTheList() throws Exception {
        ServerListActivity list = openList();
        list.binding.ivBack.performClick();
        assertTrue(list.isFinishing());
        // Going back leaves the stored city unchanged.
        assertEquals("Paris", main.getPrefString("city", ""));
    }
}
