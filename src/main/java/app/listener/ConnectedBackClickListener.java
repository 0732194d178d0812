/*
 * Click handler that closes the held ConnectedPage with finish() rather than going through
 * onBackPressed.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.ConnectedPage;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedBackClickListener implements View.OnClickListener {

    public final ConnectedPage activity;

    public ConnectedBackClickListener(ConnectedPage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
