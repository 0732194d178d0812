/*
 * Starts a rewarded ad from the server list dialog. It passes the chosen server's country, city,
 * flag, ip and VPN type to TrialRewardFunction, which saves them only if the reward is earned. A
 * please-wait toast is shown first, and TrialRewardFunction hides it when it is called with the
 * result.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.ServerListActivity;

import app.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import app.util.ToastUtil;

public final class RewardAdListener implements View.OnClickListener {
    public final ServerListActivity activity;
    public final String country;
    public final String city;
    public final String flag;
    public final String ip;
    public final String vpnType;
    public final Dialog dialog;

    public RewardAdListener(
            ServerListActivity activity,
            String country,
            String city,
            String flag,
            String ip,
            String vpnType,
            Dialog dialog
    ) {
        this.activity = activity;
        this.country = country;
        this.city = city;
        this.flag = flag;
        this.ip = ip;
        this.vpnType = vpnType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(country, "$country");
        Intrinsics.checkNotNullParameter(city, "$city");
        Intrinsics.checkNotNullParameter(flag, "$flag");
        Intrinsics.checkNotNullParameter(ip, "$ip");
        Intrinsics.checkNotNullParameter(vpnType, "$vpntype");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        ToastUtil.show(activity.getResources().getString(R.string.please_wait));
        // The ad unit id is read from the admobRewardInterstitial preference that AdsFetchCallback
        // fills, with the literal passed as the default.
        AdManager.Companion.getInstance().showRewarded(activity,
                activity.getPrefString("admobRewardInterstitial", "ca-app-pub-0000000000000000/0000000000"),
                new TrialRewardFunction(activity, country, city, flag, ip, vpnType));
        // The dialog is dismissed right after the show request, without waiting for the ad result.
        dialog.dismiss();
    }
}
