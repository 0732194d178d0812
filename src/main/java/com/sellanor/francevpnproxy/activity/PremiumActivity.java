/*
 * Builds the plan screen from its binding, then hands this activity to one listener for each
 * clickable view and to both billing callbacks, which can reach its public fields and binding
 * through it. setPremium swaps the subscribe button for the manage button and shows the active
 * label, and goBack only finishes the activity.
 */
package com.sellanor.francevpnproxy.activity;

import android.os.Bundle;
import android.view.View;

import app.listener.BaseActivity;
import app.listener.PremiumBackClickListener;
import app.listener.PremiumCloseClickListener;
import app.listener.PremiumBillingListener;
import app.listener.PremiumMonthClickListener;
import app.listener.PremiumPurchaseCallback;
import app.listener.PremiumPurchaseClickListener;
import app.listener.PremiumManageClickListener;
import app.listener.PremiumYearClickListener;
import billing.BillingManager;
import databinding.PremiumBinding;

/** Premium plans: pick a plan card and subscribe, or manage an owned subscription. */
public final class PremiumActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public PremiumBinding binding;
    public String purchasedSku;
    public String selectedSku;
    public boolean billingReady;
    public BillingManager billingManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PremiumBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new PremiumBackClickListener(this));
        binding.tvClose.setOnClickListener(new PremiumCloseClickListener(this));
        binding.monthCard.setOnClickListener(new PremiumMonthClickListener(this));
        binding.yearCard.setOnClickListener(new PremiumYearClickListener(this));
        binding.tvSubscribe.setOnClickListener(new PremiumPurchaseClickListener(this));
        binding.tvManage.setOnClickListener(new PremiumManageClickListener(this));
        // Created last, after binding and every click listener exist, so a billing callback that
        // calls setPremium already finds the views.
        billingManager = new BillingManager(this, new PremiumBillingListener(this), new PremiumPurchaseCallback(this));
    }

    /** Shows that the user is premium: the subscribe button gives way to manage subscription. */
    public static void setPremium(PremiumActivity activity) {
        // It changes views, so callers must be on the main thread; it works from any caller that
        // holds the activity because it is static.
        activity.binding.tvPremiumActive.setVisibility(View.VISIBLE);
        activity.binding.tvManage.setVisibility(View.VISIBLE);
        activity.binding.tvSubscribe.setVisibility(View.GONE);
    }

    public final void goBack() {
        finish();
    }
}
