package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;

import billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for initiating the purchase process of the selected SKU on the {@link PremiumActivity}.
 *
 * @param premiumActivity The {@link PremiumActivity} instance for callbacks and interactions.
 */
public final class PremiumPurchaseClickListener implements View.OnClickListener {
	public final PremiumActivity premiumActivity;
	public PremiumPurchaseClickListener(PremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
		// Clicks do nothing, with no message shown, until billingReady is set and billingManager
		// exists.
		if (premiumActivity.billingReady) {
			BillingManager billingManager = premiumActivity.billingManager;
			if (billingManager!=null) {
				String str = premiumActivity.selectedSku;
				// A plan card or PremiumPurchaseCallback must already have set selectedSku; a null
				// value throws here.
				Intrinsics.checkNotNull(str);
				billingManager.client().purchase(premiumActivity, str);
			}
		}
	}
}
