package app.listener;

import android.app.Dialog;

import com.sellanor.francevpnproxy.activity.MainActivity;

import m8.j_2;

import server.ServerConnector;

import functions.l_2;

import w8.h_2;

/**
 * Clears the vipTrialServer preference, calls onResume, starts a connection, then dismisses the
 * dialog.
 */
public final class TrialDialogAction extends h_2 implements l_2 {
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
        mainActivity.onResume();
        ToggleFlagAction toggleFlagListener = new ToggleFlagAction(mainActivity);
        ServerConnector.connect(toggleFlagListener);

        this.dialog.dismiss();
        return j_2.a;
    }
}
