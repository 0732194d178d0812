package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;
import com.sellanor.francevpnproxy.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for restarting the app after a successful premium purchase.
 *
 * @param dialog The dialog instance to dismiss after restart.
 */
public final class SuccessDialogClickListener implements View.OnClickListener {
	public final Dialog dialog;
	public final PremiumActivity premiumActivity;
	public SuccessDialogClickListener(PremiumActivity premiumActivity, Dialog dialog) {
		this.premiumActivity = premiumActivity;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
		Intrinsics.checkNotNullParameter(dialog, "$dialog");
		// Activities above an existing splash instance are cleared on relaunch.
		Intent intent = new Intent(premiumActivity, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		premiumActivity.startActivity(intent);
		// The dialog is dismissed after startActivity, which only queues the launch, so it still
		// closes on this activity.
		dialog.dismiss();
	}
}
