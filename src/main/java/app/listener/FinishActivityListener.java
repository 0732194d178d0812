/*
 * Closes the server list screen when the bound view is clicked; TrialRewardFunction attaches it to
 * the got-it button of the trial success dialog.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.ServerListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityListener implements View.OnClickListener {

    public final ServerListActivity activity;

    public FinishActivityListener(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
