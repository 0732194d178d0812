/*
 * Marks the one-month plan as chosen. Its card is selected, both yearly cards are cleared, and
 * selectedSku becomes sku_one_month_fr, which PremiumPurchaseClickListener later passes to the
 * billing client.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;

import databinding.PremiumBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for selecting the 1-month subscription plan on the {@link PremiumActivity}.
 *
 * @param premiumActivity The {@link PremiumActivity} instance for callbacks and interactions.
 */
public final class PremiumMonthClickListener implements View.OnClickListener {
	public final PremiumActivity premiumActivity;
	public PremiumMonthClickListener(PremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
		PremiumBinding binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		// All three cards are set on every click, so exactly one reads as selected. The binding is
		// re-read before each write and throws if it was never initialized.
		binding.monthCard.setSelected(true);
		binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.yearFrrCard.setSelected(false);
		binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.yearCard.setSelected(false);
		// This replaces any earlier choice, including the yearly default that
		// PremiumPurchaseCallback sets.
		premiumActivity.selectedSku = "sku_one_month_fr";
	}
}
