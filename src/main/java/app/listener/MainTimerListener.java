/*
 * Countdown callbacks for MainActivity's session. Each tick stores the tick's milliseconds in
 * timerSeconds and shows the tick's text and progress. The finish callback ends the VPN session.
 */
package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.databinding.MainBinding;
import app.trial.TimerListener;
import app.vpn.VpnHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MainTimerListener implements TimerListener {
    public final MainActivity activity;
    public MainTimerListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onFinish() {
        // When the timer finishes, the VPN is disconnected and the callback's Boolean is stored in
        // vpnConnected; onResume then runs.
        VpnHelper.disconnect(new TimerPremiumFlagLambda(activity));
        activity.onResume();
    }
    @Override
    public final void onTick(int progress, long millis, String timeText) {
        MainActivity mainActivity = activity;
        // timerSeconds gets the raw millis value passed in, with no unit conversion.
        mainActivity.timerSeconds = millis;
        MainBinding binding = mainActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        binding.timerCount.setText(timeText);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // The bar's maximum is reset to 10800 on every tick, so progress is read on that scale;
        // for example, progress 5400 fills half the bar.
        binding.progresBarTimer.setMax(10800);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        binding.progresBarTimer.setProgress(progress);
    }
}
