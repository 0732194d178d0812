package app.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.sellanor.francevpnproxy.activity.AboutActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AboutBackClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Goes through onBackPressed rather than finish, so registered back handling still
        // applies.
        activity.onBackPressed();
    }
}
