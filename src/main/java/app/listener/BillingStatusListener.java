/*
 * Billing callbacks for the splash screen that keep the "xPremiumUserx" preference in step with
 * billing. A restored purchase sets it true, and a billing error sets it false. SKU loading and
 * new purchases leave it unchanged.
 */
package app.listener;

import com.sellanor.francevpnproxy.activity.SplashActivity;

import java.util.Map;

import billing.BillingListener;
import billing.Purchase;
import billing.PurchaseDetails;

public final class BillingStatusListener implements BillingListener {
    public final SplashActivity activity;
    public BillingStatusListener(SplashActivity activity) {
        this.activity = activity;
    }
    /**
     * Loaded SKU details are ignored here.
     */
    @Override
    public final void onSkusLoaded(Map<String, PurchaseDetails> map) {
    }
    @Override
    public final void onBillingError() {
        // A billing error clears "xPremiumUserx", as onPremiumUnlocked does.
        this.activity.putPrefBoolean("xPremiumUserx", false);
    }
    @Override
    public final void onPurchaseSuccess(Purchase purchase) {
    }
    @Override
    public final void onPurchaseRestored(Purchase purchase) {
        SplashActivity activity = this.activity;
        activity.getClass();
        this.activity.putPrefBoolean("xPremiumUserx", true);
    }
}
