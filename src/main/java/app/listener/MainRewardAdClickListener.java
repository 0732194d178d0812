package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * A {@link View.OnClickListener} for showing a rewarded ad depending on the timer step in the {@link MainActivity}.
 *
 * @param mainActivity The {@link MainActivity} instance for interaction with UI elements and ad handling.
 */
public final class MainRewardAdClickListener implements View.OnClickListener {
	public final MainActivity mainActivity;
	public MainRewardAdClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	@Override
	public final void onClick(View v) {
		MainActivity activity = mainActivity;
		int i = MainActivity.DEFAULT_INT;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		// Steps 0 and 1 differ only in the step passed to MainAdResultFunction; step 2 only logs,
		// and any other step does nothing.
		int step = activity.timerStep;
		switch (step) {
			case 0 -> {
				// The toast appears before the request, so it shows even if no ad arrives.
				ToastUtil.show("wait ads..");
				String adId = activity.getPrefString("admobRewardInterstitial", "YOUR_REWARDED_AD_UNIT_ID");
				MainAdResultFunction callback = new MainAdResultFunction(0, activity);
				AdManager.Companion.getInstance().showRewarded(activity, adId, callback);
			}
			case 1 -> {
				ToastUtil.show("wait ads..");
				String adId = activity.getPrefString("admobRewardInterstitial", "YOUR_REWARDED_AD_UNIT_ID");
				MainAdResultFunction callback = new MainAdResultFunction(1, activity);
				AdManager.Companion.getInstance().showRewarded(activity, adId, callback);
			}
			case 2 -> {
				Logger.message("Max Timer");
			}
		}
	}
}
