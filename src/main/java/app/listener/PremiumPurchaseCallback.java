package app.listener;

import com.sellanor.francevpnproxy.activity.PremiumActivity;

import billing.PremiumListener;

/**
 * A {@link PremiumListener} that marks billing as ready and preselects the yearly SKU on the {@link PremiumActivity}.
 *
 * @param premiumActivity The {@link PremiumActivity} instance for managing the billing callback.
 */
public final class PremiumPurchaseCallback implements PremiumListener {
	public final PremiumActivity premiumActivity;
	public PremiumPurchaseCallback(PremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	/**
	 * Sets billingReady, which the purchase and manage listeners require. Also defaults
	 * selectedSku to the "_frr" yearly plan until a card is tapped.
	 */
	@Override
	public final void onPremiumUnlocked() {
		premiumActivity.billingReady = true;
		premiumActivity.selectedSku = "sku_one_year_frr";
	}
}
