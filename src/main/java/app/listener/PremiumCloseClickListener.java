/*
 * Click listener holding the PremiumActivity it serves. It keeps no other state, so one instance
 * can serve several views.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for handling the back button press on the {@link PremiumActivity}.
 *
 * @param premiumActivity The {@link PremiumActivity} instance for callbacks and interactions.
 */
public final class PremiumCloseClickListener implements View.OnClickListener {
	public final PremiumActivity premiumActivity;
	public PremiumCloseClickListener(PremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	/**
	 * Delegates to goBack once checkNotNullParameter has rejected a null activity; the clicked view is
	 * not used.
	 */
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
		premiumActivity.goBack();
	}
}
