/*
 * Click handler that routes a tap on PremiumActivity's back control to its onBackPressed, so it
 * behaves like the system back key.
 */
package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumBackClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public PremiumBackClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
