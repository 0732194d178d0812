/*
 * Opens the premium screen from the server list activity when clicked. It then dismisses the
 * dialog that held the clicked view, so the dialog does not stay over the list after the new
 * screen is requested.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;
import com.sellanor.francevpnproxy.activity.ServerListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumDialogListener implements View.OnClickListener {

    public final ServerListActivity activity;
    public final Dialog dialog;

    public PremiumDialogListener(ServerListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        activity.startActivity(new Intent(activity, PremiumActivity.class));
        dialog.dismiss();
    }
}
