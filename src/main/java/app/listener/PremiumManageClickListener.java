/*
 * Click listener that opens subscription management for the SKU the PremiumActivity records as
 * purchased. billingReady, billingManager and purchasedSku are read at click time, so their
 * current values decide the outcome, not their values when the listener was built.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;

import billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for acting on the previously purchased SKU on the {@link PremiumActivity}.
 *
 * @param premiumActivity The {@link PremiumActivity} instance for callbacks and interactions.
 */
public final class PremiumManageClickListener implements View.OnClickListener {
	public final PremiumActivity premiumActivity;
	public PremiumManageClickListener(PremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	/**
	 * Passes purchasedSku, not selectedSku, to manageSubscription. Does nothing until billing is
	 * ready and billingManager exists.
	 */
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
		if (premiumActivity.billingReady) {
			BillingManager billingManager = premiumActivity.billingManager;
			if (billingManager!=null) {
				String str = premiumActivity.purchasedSku;
				// onPurchaseRestored fills purchasedSku for a known SKU; while it is still null,
				// this throws.
				Intrinsics.checkNotNullParameter(str, "sku");
				// The activity is passed along with the SKU, so the management flow starts from
				// this screen.
				billingManager.client().manageSubscription(premiumActivity, str);
			}
		}
	}
}
