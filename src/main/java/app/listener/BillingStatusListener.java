package app.listener;

import com.sellanor.francevpnproxy.activity.SplashActivity;

import java.util.Map;

import app.billing.BillingListener;
import app.billing.Purchase;
import app.billing.PurchaseDetails;

public final class BillingStatusListener implements BillingListener {
    public final SplashActivity activity;
    public BillingStatusListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onProductsLoaded(Map<String, PurchaseDetails> map) {
    }
    @Override
    public final void onPurchasesEmpty() {
        // An empty purchase list clears "xPremiumUserx", as onNotPremium does.
        this.activity.putPrefBoolean("xPremiumUserx", false);
    }
    @Override
    public final void onPurchaseUpdated(Purchase purchase) {
    }
    @Override
    public final void onPurchaseActive(Purchase purchase) {
        SplashActivity activity = this.activity;
        activity.getClass();
        // Any active purchase sets the flag to true.
        this.activity.putPrefBoolean("xPremiumUserx", true);
    }
}
