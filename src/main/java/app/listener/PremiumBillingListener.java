/*
 * Keeps the premium screen and the "xPremiumUserx" preference in step with billing callbacks. A
 * billing error clears the flag, and loaded SKU details fill the three price labels. A restored
 * purchase of one of three known SKUs records that SKU and sets the flag. A successful purchase
 * stores "0" under admobAppOpen, shows a confirmation dialog whose button relaunches from the
 * splash screen, and then sets the flag. All state is written onto the held PremiumActivity and
 * its preferences.
 */
package app.listener;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellanor.francevpnproxy.App;
import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.PremiumActivity;

import java.util.Map;

import billing.BillingListener;
import billing.Purchase;
import billing.PurchaseDetails;
import databinding.PremiumBinding;
import kotlin.jvm.internal.Intrinsics;
import views.ViewBinder;

/**
 * A {@link BillingListener} for handling billing events and UI updates related to premium purchases in the {@link PremiumActivity}.
 */
public final class PremiumBillingListener implements BillingListener {
	public final PremiumActivity premiumActivity;
	public PremiumBillingListener(PremiumActivity premiumActivity) {
		this.premiumActivity = premiumActivity;
	}
	@Override
	public final void onBillingError() {
		// This overwrites a true value written by an earlier restore or purchase.
		premiumActivity.putPrefBoolean("xPremiumUserx", false);
	}
	@Override
	public final void onSkusLoaded(Map<String, PurchaseDetails> map) {
		// Each SKU falls back to an empty label when it is absent from the map or its price is
		// null. For example, a map holding only sku_one_month_fr priced 4.99 leaves both yearly
		// labels blank.
		PurchaseDetails details = map.get("sku_one_month_fr");
		String monthPrice = "";
		if (details!=null) {
			String price = details.price;
			if (price==null) price = "";
			monthPrice = price;
		}
		details = map.get("sku_one_year_frr");
		String yearPriceFrr = "";
		if (details!=null) {
			String price2 = details.price;
			if (price2==null) price2 = "";
			yearPriceFrr = price2;
		}
		details = map.get("sku_one_year_fr");
		String yearPrice = "";
		if (details!=null) {
			String price3 = details.price;
			if (price3==null) price3 = "";
			yearPrice = price3;
		}
		// The binding is re-read before each write, and each read throws if the view binding was
		// never set.
		PremiumBinding binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.monthPrice.setText(monthPrice);
		binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.yearFrrPrice.setText(yearPriceFrr);
		binding = premiumActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.yearPrice.setText(yearPrice);
	}
	@Override
	public final void onPurchaseRestored(Purchase purchase) {
		PremiumActivity premium;
		// The switch uses the SKU string directly, so a null sku throws NullPointerException.
		String premiumSku = purchase.sku;
		switch (premiumSku) {
			case "sku_one_year_fr" -> {
				// Only in this case does setPremium run after purchasedSku is assigned; the other
				// two cases assign it after the call.
				premiumActivity.purchasedSku = "sku_one_year_fr";
				PremiumActivity.setPremium(premiumActivity);
				premium = premiumActivity;
			}
			case "sku_one_year_frr" -> {
				PremiumActivity.setPremium(premiumActivity);
				premiumActivity.purchasedSku = "sku_one_year_frr";
				premium = premiumActivity;
			}
			case "sku_one_month_fr" -> {
				PremiumActivity.setPremium(premiumActivity);
				premiumActivity.purchasedSku = "sku_one_month_fr";
				premium = premiumActivity;
			}
			// An unknown SKU returns early, leaving purchasedSku and the premium flag untouched.
			default -> {
				return;
			}
		}
		premium.putPrefBoolean("xPremiumUserx", true);
	}
	@Override
	public final void onPurchaseSuccess(Purchase purchase) {
		PremiumActivity activity = premiumActivity;
		int i = PremiumActivity.DEFAULT_INT;
		activity.putPrefString("admobAppOpen", "0");
		Application app = activity.getApplication();
		App appInstance = null;
		if (app instanceof App) {
			appInstance = (App) app;
		}
		Dialog dialog = new Dialog(activity);
		View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_succes_purchase, null, false);
		// Id of the view checked next, reported when it is missing from the layout
		int missingId = R.id.frameNativeAds;
		// The same missingId chain applies here. If only tvGotIt is absent, the chain stops with
		// missingId equal to tvGotIt, and the throw below names it.
		if ((FrameLayout) ViewBinder.findChildViewById(dialogView, R.id.frameNativeAds)!=null) {
			missingId = R.id.linearStop;
			if ((LinearLayout) ViewBinder.findChildViewById(dialogView, R.id.linearStop)!=null) {
				missingId = R.id.tvGotIt;
				TextView textView = (TextView) ViewBinder.findChildViewById(dialogView, R.id.tvGotIt);
				if (textView!=null) {
					ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
					dialog.setCancelable(false);
					Window window = dialog.getWindow();
					Intrinsics.checkNotNull(window);
					window.setBackgroundDrawable(new ColorDrawable(0));
					dialog.setContentView(constraintLayout);
					// SuccessDialogClickListener gets both the activity and the dialog; it starts
					// the splash screen and then dismisses the dialog.
					textView.setOnClickListener(new SuccessDialogClickListener(activity, dialog));
					dialog.show();
					// The flag is written only after the dialog shows, so a missing view throws
					// first and leaves the flag unchanged.
					this.premiumActivity.putPrefBoolean("xPremiumUserx", true);
					return;
				}
			}
		}
		String resourceName = dialogView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
