/*
 * An action bound to one dialog and one MainActivity; its Boolean argument is unboxed but
 * otherwise unused, and the steps in invoke run in a fixed order.
 */
package app.listener;

import android.app.Dialog;

import com.sellanor.francevpnproxy.activity.MainActivity;

import kotlin.Unit;

import app.vpn.VpnHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Clears the vipTrialServer preference, calls onResume, stops the connection, then dismisses the
 * dialog.
 */
public final class TrialDialogAction extends Lambda implements Function1 {
    public final Dialog dialog;
    public final MainActivity activity;

    public TrialDialogAction(Dialog dialog, MainActivity mainActivity) {
        super(1);
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        MainActivity mainActivity = this.activity;
        mainActivity.putPrefBoolean("vipTrialServer", false);
        // onResume is called only after the preference is cleared, so any read of vipTrialServer
        // inside it sees false.
        mainActivity.onResume();
        ToggleFlagAction toggleFlagListener = new ToggleFlagAction(mainActivity);
        // VpnHelper receives a fresh ToggleFlagAction; when called, it writes vpnConnected and
        // stops the timer.
        VpnHelper.disconnect(toggleFlagListener);

        // The dialog is dismissed last, after the disconnect has been requested.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
