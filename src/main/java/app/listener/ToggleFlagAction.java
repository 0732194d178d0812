/*
 * A one-argument callback that TrialDialogAction hands to VpnHelper.disconnect; it writes the
 * Boolean into MainActivity.vpnConnected.
 */
package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import kotlin.Unit;

import app.timer.TimerHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback that stores the Boolean on the activity, then calls
 * TimerHelper.stopTimer.
 */
public final class ToggleFlagAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public ToggleFlagAction(MainActivity mainActivity) {
        // The 1 is the arity passed to Kotlin's Lambda base class.
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, before any state changes.
        boolean enabled = (Boolean) obj;
        MainActivity mainActivity = this.activity;
        // The field is written before stopTimer is called.
        mainActivity.vpnConnected = enabled;
        TimerHelper.stopTimer(mainActivity);
        return Unit.INSTANCE;
    }
}
