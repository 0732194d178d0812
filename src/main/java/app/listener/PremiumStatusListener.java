package app.listener;

import com.sellanor.francevpnproxy.activity.SplashActivity;

import billing.PremiumListener;

public final class PremiumStatusListener implements PremiumListener {
    public final SplashActivity activity;
    public PremiumStatusListener(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onPremiumUnlocked() {
        // Billing is ready: it stores false under "xPremiumUserx", the key read to
        // choose ads and the timer.
        this.activity.putPrefBoolean("xPremiumUserx", false);
        this.activity.getClass();
    }
}
