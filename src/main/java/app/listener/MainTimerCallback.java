package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.databinding.MainBinding;
import app.vpn.VpnHelper;
import app.trial.TimerListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the main screen's countdown display current, and stops the VPN when the countdown
 * ends.
 */
public final class MainTimerCallback implements TimerListener {
    public final MainActivity activity;

    public MainTimerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        VpnHelper.disconnect(new SetPremiumFunction(activity));
        // Runs after the disconnect is handed off, so that onResume refreshes the screen.
        activity.onResume();
    }

    @Override
    public final void onTick(
            int secondsLeftForCurrentTick,
            long totalSecondsLeft,
            String formatted
    ) {
        // Saved so that MainAdResultFunction can restart the timer with 60 minutes added.
        activity.timerSeconds = totalSecondsLeft;
        MainBinding mainBinding = activity.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        mainBinding.timerCount.setText(formatted);
        MainBinding underlying2 = activity.binding;
        if (underlying2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // Progress takes the per-tick seconds value. ProgressBar clamps anything above 10800 to
        // full.
        underlying2.progresBarTimer.setMax(10800);
        MainBinding underlying3 = activity.binding;
        if (underlying3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        underlying3.progresBarTimer.setProgress(secondsLeftForCurrentTick);
    }
}
