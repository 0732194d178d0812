/*
 * Marks the sku_one_year_fr plan as chosen. Only yearCard stays selected, while monthCard and
 * yearFrrCard are cleared, and selectedSku is set for the purchase click to read.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;

import databinding.PremiumBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for selecting the 1-year subscription plan on the {@link PremiumActivity}.
 *
 * @param premiumActivity The {@link PremiumActivity} instance for callbacks and interactions.
 */
public final class PremiumYearClickListener implements View.OnClickListener {
	public final PremiumActivity premiumActivity;
	public PremiumYearClickListener(PremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
		PremiumBinding binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		// Setting all three cards on each click keeps exactly one selected, whatever the earlier
		// state was. Every binding read throws if the view binding was never set.
		binding.monthCard.setSelected(false);
		binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.yearFrrCard.setSelected(false);
		binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.yearCard.setSelected(true);
		// This replaces whatever selectedSku held, such as the sku_one_year_frr default written
		// when billing became ready.
		premiumActivity.selectedSku = "sku_one_year_fr";
	}
}
