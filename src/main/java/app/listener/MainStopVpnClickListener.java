/*
 * Toggles the VPN from the main screen. When it is connected, the click tries an interstitial and
 * then shows a non-cancelable stop-confirmation dialog, which gets a stop listener and a cancel
 * listener. It shows the ad directly if one is loaded, and otherwise passes the shared
 * IgnoreBooleanFunction listener to ShowAdRunnable on the UI thread. When it is not connected, the
 * click switches the views to connecting, requires every server field to be set, and calls
 * VpnHelper.connect with a ConnectResultLambda for the result.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.MainActivity;

import app.ads.AdManager;
import app.ads.InterstitialLoadCallback;
import ads.ShowAdRunnable;
import adsdk.FullScreenAd;
import kotlin.jvm.internal.Intrinsics;
import views.ViewBinder;
import app.vpn.VpnHelper;

/**
 * A {@link View.OnClickListener} for handling VPN connection toggle and state changes in the {@link MainActivity}.
 *
 * @param mainActivity The {@link MainActivity} instance for updating UI elements and VPN state.
 */
public final class MainStopVpnClickListener implements View.OnClickListener {
	public final MainActivity mainActivity;
	public MainStopVpnClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		// A connected state leads to the ad-plus-dialog path; any other state starts a new
		// connection.
		if (mainActivity.vpnConnected) {
			IgnoreBooleanFunction listener = IgnoreBooleanFunction.INSTANCE;
			Intrinsics.checkNotNullParameter(listener, "listener");
			AdManager adManager = AdManager.Companion.getInstance();
			FullScreenAd ad = adManager.interstitialAd;
			if (ad!=null) {
				// The content callback is attached before any show call, so the ad shown below
				// reports to it; with no ad object this step is skipped.
				ad.setContentCallback(new InterstitialLoadCallback(adManager, mainActivity, listener));
			}
			if (adManager.isLoaded) {
				ad = adManager.interstitialAd;
				if (ad!=null) {
					ad.show(mainActivity);
				}
			} else {
				// When isLoaded is false, no show call is made here; ShowAdRunnable receives the
				// listener instead.
				mainActivity.runOnUiThread(new ShowAdRunnable(listener));
			}
			// The dialog is built and shown in the same click, whichever ad branch ran above.
			Dialog dialog = new Dialog(mainActivity);
			View dialogView = mainActivity.getLayoutInflater().inflate(R.layout.dialog_stop_vpn, null, false);
			// Id of the view checked next, reported when it is missing from the layout
			int missingId = R.id.frameNativeAds;
			// Required views are checked in order, and missingId is advanced just before each
			// lookup, so on failure it names the first absent view. For example, if frameNativeAds
			// and linearStop exist but tvCancel does not, the chain falls through with missingId
			// equal to tvCancel.
			if ((FrameLayout) ViewBinder.findChildViewById(dialogView, R.id.frameNativeAds)!=null) {
				missingId = R.id.linearStop;
				if ((LinearLayout) ViewBinder.findChildViewById(dialogView, R.id.linearStop)!=null) {
					missingId = R.id.tvCancel;
					TextView cancelButton = (TextView) ViewBinder.findChildViewById(dialogView, R.id.tvCancel);
					if (cancelButton!=null) {
						missingId = R.id.tvStop;
						TextView stopButton = (TextView) ViewBinder.findChildViewById(dialogView, R.id.tvStop);
						if (stopButton!=null) {
							// This cast requires the inflated root to be a ConstraintLayout; any
							// other type throws ClassCastException.
							ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
							// Back presses and outside taps do not close it, so closing is left to
							// the two button listeners.
							dialog.setCancelable(false);
							Window window = dialog.getWindow();
							Intrinsics.checkNotNull(window);
							// Only the layout's own background shows.
							window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
							dialog.setContentView(constraintLayout);
							stopButton.setOnClickListener(new StopDialogStopClickListener(dialog, mainActivity));
							cancelButton.setOnClickListener(new StopDialogCancelClickListener(dialog, mainActivity));
							dialog.show();
							return;
						}
					}
				}
			}
			// Reached only when a lookup returned null; getResourceName gives the
			// package:type/name form of the missing id for the message.
			String resourceName = dialogView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		} else {
			// Views toggle and vpnConnecting is set before the null checks, so a null server field
			// throws after the UI has switched to connecting.
			mainActivity.toggleStateViews();
			mainActivity.vpnConnecting = true;
			String config = mainActivity.configText;
			// Each check throws NullPointerException at the first unset field, in the order
			// config, country, ip, username, password, and then connect is never called.
			Intrinsics.checkNotNull(config);
			String country = mainActivity.country;
			Intrinsics.checkNotNull(country);
			String ip = mainActivity.ip;
			Intrinsics.checkNotNull(ip);
			String username = mainActivity.username;
			Intrinsics.checkNotNull(username);
			String password = mainActivity.password;
			Intrinsics.checkNotNull(password);
			ConnectResultLambda listener = new ConnectResultLambda(mainActivity);
			// The result goes to a ConnectResultLambda built with this activity.
			VpnHelper.connect(mainActivity, config, country, ip, username, password, listener);
		}
	}
}
