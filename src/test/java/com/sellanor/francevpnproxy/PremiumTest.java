/*
 * Robolectric tests of the premium screen opened from the main screen's drawer, with ownership and
 * payment results set through BillingManager's test hooks. premium() opens the screen and idles
 * the main looper so billing results posted there are delivered before assertions. The tests cover
 * plan preselection and catalog prices, single selection across three plan cards, and how a
 * purchase sets the "xPremiumUserx" preference and shows the success dialog. They also cover
 * restoring a known owned SKU, ignoring an unknown one, and the manage-subscription link.
 */
package com.sellanor.francevpnproxy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.PremiumActivity;
import com.sellanor.francevpnproxy.activity.SplashActivity;

import billing.BillingManager;
import databinding.PremiumBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PremiumTest extends AppTest {
    /**
     * The three SKUs the screen offers; an owned id outside these, such as "sku_other", is not
     * taken as a purchase.
     */
    static final String MONTH = "sku_one_month_fr", YEAR = "sku_one_year_fr", YEAR_FRR = "sku_one_year_frr";

    /** The premium screen as the drawer opens it, after the billing stand-in has answered; owned after the splash. */
    static PremiumActivity premium(String... owned) throws InterruptedException {
        MainActivity main = startMain().get();
        for (String sku : owned) {
            BillingManager.testMakeOwned(sku);
        }
        main.binding.navigation.menuPremium.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        PremiumActivity premium = open(intent, PremiumActivity.class);
        // Without this idle, billingReady would still be false and the price texts unset when the
        // tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        return premium;
    }

    @Test
    public void billingReadyPreselectsYearlyOfferAndShowsCatalogPrices() throws Exception {
        PremiumActivity premium = premium();
        assertTrue(premium.billingReady);
        assertEquals(YEAR_FRR, premium.selectedSku);
        assertEquals("$4.99", premium.binding.monthPrice.getText().toString());
        assertEquals("$39.99", premium.binding.yearPrice.getText().toString());
        assertEquals("$29.99", premium.binding.yearFrrPrice.getText().toString());
        assertEquals(View.VISIBLE, premium.binding.tvSubscribe.getVisibility());
        assertEquals(View.GONE, premium.binding.tvManage.getVisibility());
    }

    @Test
    public void planCardsSelectOneAtATime() throws Exception {
        PremiumActivity premium = premium();
        PremiumBinding b = premium.binding;
        // Forces the yearly-offer card selected first, so the click must actively clear a card
        // that was already selected rather than one that started unselected.
        b.yearFrrCard.setSelected(true);
        b.monthCard.performClick();
        assertEquals(MONTH, premium.selectedSku);
        assertTrue(b.monthCard.isSelected());
        assertFalse(b.yearCard.isSelected() || b.yearFrrCard.isSelected());
        b.yearFrrCard.setSelected(true);
        b.yearCard.performClick();
        assertEquals(YEAR, premium.selectedSku);
        assertTrue(b.yearCard.isSelected());
        assertFalse(b.monthCard.isSelected() || b.yearFrrCard.isSelected());
    }

    @Test
    public void buyGoesUnpaidUnlessPaidThenSuccessDialogRelaunchesSplash() throws Exception {
        PremiumActivity premium = premium();
        // Only the month plan is marked paid, so buying any other SKU comes back as an error.
        BillingManager.testMakePaid(MONTH);
        // The preselected yearly offer is not paid: the store answers with an error, which clears the flag.
        premium.putPrefBoolean("xPremiumUserx", true);
        premium.binding.tvSubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read with default true, so a removed key would also fail this check.
        assertFalse(premium.getPrefBoolean("xPremiumUserx", true));
        // A failed buy shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        // The selected month plan is the one bought.
        premium.binding.monthCard.performClick();
        premium.binding.tvSubscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(premium.getPrefBoolean("xPremiumUserx", false));
        // A successful purchase also stores "0" under "admobAppOpen".
        assertEquals("0", premium.getPrefString("admobAppOpen", ""));
        dialog.findViewById(R.id.tvGotIt).performClick();
        assertFalse(dialog.isShowing());
        Intent splash = shadowOf(premium).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Only the two masked bits are compared, so other flags on the splash intent do not
        // matter.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, splash.getFlags() & flags);
    }

    @Test
    public void ownedPurchaseIsRestoredAndManagedInTheStore() throws Exception {
        PremiumActivity premium = premium(YEAR);
        assertEquals(YEAR, premium.purchasedSku);
        assertTrue(premium.getPrefBoolean("xPremiumUserx", false));
        assertEquals(View.VISIBLE, premium.binding.tvPremiumActive.getVisibility());
        assertEquals(View.VISIBLE, premium.binding.tvManage.getVisibility());
        assertEquals(View.GONE, premium.binding.tvSubscribe.getVisibility());
        premium.binding.tvManage.performClick();
        Intent store = shadowOf(premium).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The manage link is built from the owned SKU and the app's package name.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=" + YEAR
                + "&package=" + premium.getPackageName(), store.getDataString());
    }

    @Test
    public void unknownOwnedSkuLeavesTheScreenUnpaid() throws Exception {
        PremiumActivity premium = premium("sku_other");
        assertNull(premium.purchasedSku);
        assertFalse(premium.getPrefBoolean("xPremiumUserx", false));
        assertEquals(View.GONE, premium.binding.tvPremiumActive.getVisibility());
        assertEquals(View.VISIBLE, premium.binding.tvSubscribe.getVisibility());
    }

    @Test
    public void backButtonsCloseTheScreen() throws Exception {
        PremiumActivity premium = premium();
        premium.binding.ivBack.performClick();
        assertTrue(premium.isFinishing());
        // Reopens with the same intent because the first instance is finishing, then checks that
        // the close text ends the screen as the back arrow does.
        premium = open(premium.getIntent(), PremiumActivity.class);
        premium.binding.tvClose.performClick();
        assertTrue(premium.isFinishing());
    }
}
