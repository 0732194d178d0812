/*
 * Click handler that opens WebActivity on the privacy policy page, passing the page address and
 * the localized privacy_policy title as the "url" and "title" extras.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.AboutActivity;
import com.sellanor.francevpnproxy.activity.WebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public PrivacyPolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://publisher.example/privacy_policy.html");
        // The title is resolved from resources at click time, so it follows the current locale.
        bundle.putString("title", activity.getResources().getString(R.string.privacy_policy));
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
