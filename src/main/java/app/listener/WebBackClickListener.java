/*
 * Click handler that forwards a tap on WebActivity's back control to its onBackPressed, matching
 * the system back key.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebBackClickListener implements View.OnClickListener {

    public final WebActivity activity;

    public WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
