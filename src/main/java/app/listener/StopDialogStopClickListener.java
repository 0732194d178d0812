/*
 * Each click builds a new TrialDialogAction from the same dialog and activity and hands it to
 * VpnHelper.disconnect as the step to run next. The two fields exist only to build that action.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.vpn.VpnHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stops the VPN through VpnHelper. The dialog is not closed here; it is handed to
 * TrialDialogAction.
 */
public final class StopDialogStopClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    /**
     * Note the argument order: dialog first, then activity.
     */
    public StopDialogStopClickListener(Dialog dialog, MainActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Both checks run before disconnect, so a null field throws and no disconnect starts.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        VpnHelper.disconnect(new TrialDialogAction(dialog, activity));
    }
}
