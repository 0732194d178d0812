/*
 * Click handler that forwards a tap to the held AboutActivity's onBackPressed, so the on-screen
 * back control acts like the system back key.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutBackClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
