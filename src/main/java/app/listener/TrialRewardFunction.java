/*
 * Receives the result of the rewarded ad started by RewardAdListener. It first hides the
 * please-wait toast on the main thread. When the reward was earned, it saves the chosen server
 * under the trial preference keys, shows a success dialog that cannot be cancelled, and marks
 * vipTrialServer; the dialog's got-it button closes the server list. When the reward was not
 * earned, it only logs.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.os.Handler;
import android.os.Looper;
import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.ServerListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.HideToastTask;
import app.util.Logger;
import app.util.ToastUtil;
import views.ViewBinder;

public final class TrialRewardFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ServerListActivity activity;
    public final String country;
    public final String city;
    public final String flag;
    public final String ip;
    public final String vpnType;

    public TrialRewardFunction(
            ServerListActivity activity,
            String country,
            String city,
            String flag,
            String ip,
            String vpnType
    ) {
        super(1);
        this.activity = activity;
        this.country = country;
        this.city = city;
        this.flag = flag;
        this.ip = ip;
        this.vpnType = vpnType;
    }

    @Override
    public final Unit invoke(Boolean rewarded) {
        ToastUtil toastUtil = ToastUtil.getInstance();
        toastUtil.getClass();
        // Posting to the main looper lets the toast be hidden from any calling thread, and this
        // runs for both results.
        new Handler(Looper.getMainLooper()).post(new HideToastTask(toastUtil));
        if (rewarded) {
            // The five strings are saved before the dialog is built, so they stay stored even if a
            // missing view throws below.
            this.activity.putPrefString("xCountryTrial", country);
            this.activity.putPrefString("xCityTrial", city);
            this.activity.putPrefString("xFlagTrial", flag);
            this.activity.putPrefString("xIpTrial", ip);
            this.activity.putPrefString("xVpnTypeTrial", vpnType);
            ServerListActivity activity = this.activity;
            activity.getClass();
            Dialog dialog = new Dialog(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_succes_ads, null, false);
            // Every required view must exist before the dialog is shown
            int missingId = R.id.frameNativeAds;
            if ((FrameLayout) ViewBinder.findChildViewById(view, R.id.frameNativeAds) != null) {
                missingId = R.id.linearStop;
                if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.linearStop) != null) {
                    missingId = R.id.tvCountryTrial;
                    TextView countryText = (TextView) ViewBinder.findChildViewById(view, R.id.tvCountryTrial);
                    if (countryText != null) {
                        missingId = R.id.tvGotIt;
                        View gotItButton = (TextView) ViewBinder.findChildViewById(view, R.id.tvGotIt);
                        if (gotItButton != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            // Not cancelable, so back presses and outside touches leave the dialog
                            // open, and the got-it button is the way out.
                            dialog.setCancelable(false);
                            dialog.setContentView(layout);
                            Window window = dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            // A color of 0 is fully transparent, so only the layout's own
                            // background shows.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            countryText.setText(country + " - "
                                    + city);
                            gotItButton.setOnClickListener(new FinishActivityListener(activity));
                            dialog.show();
                            // Set only after the dialog is shown; a missing view throws before
                            // this point, leaving the trial strings saved but this flag unchanged.
                            this.activity.putPrefBoolean("vipTrialServer", true);
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Logger.log("Ads not available, try again latter!!");
        return Unit.INSTANCE;
    }
}
