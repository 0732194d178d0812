package app.listener;

import android.app.Dialog;
import android.view.View;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for canceling the stop-VPN confirmation dialog and showing an interstitial ad.
 *
 * @param dialog The dialog instance to dismiss when the cancel button is clicked.
 * @param mainActivity The {@link MainActivity} instance for showing the interstitial ad.
 */
public final class StopDialogCancelClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final MainActivity mainActivity;
	public StopDialogCancelClickListener(Dialog dialog, MainActivity mainActivity) {
		this.dialog = dialog;
		this.mainActivity = mainActivity;
	}
	/**
	 * Closes the dialog without touching the VPN connection, then makes the call that follows with
	 * the interstitial unit id.
	 */
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		// Dismissal comes first, so the dialog is closed even if the next call throws.
		dialog.dismiss();
		String unitId = mainActivity.getPrefString("admobInterstitial", "YOUR_INTERSTITIAL_AD_UNIT_ID");
		NoOpBooleanAction listener = NoOpBooleanAction.INSTANCE;
		AdManager.Companion.getInstance().showInterstitial(mainActivity, unitId, listener);
	}
}
