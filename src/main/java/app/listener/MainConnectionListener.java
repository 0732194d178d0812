/*
 * Maps VPN connection state callbacks onto MainActivity's screen and shared fields. Each callback
 * first refreshes tvConnectionStatus and sets its text. onConnected and onDisconnected also swap
 * the on, off and wait icons and start or stop the countdown. Failed authentication is handled in
 * two steps: onAuthFailed reloads credentials for the current vpnType and sets authFailed, and a
 * later onDisconnected sees the flag and reconnects with the activity's stored config, country, ip
 * and the reloaded credentials. onConnected clears authFailed, ending that loop. Every binding
 * read throws an uninitialized-property exception if MainActivity has not set binding.
 */
package app.listener;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.ConnectedPage;
import com.sellanor.francevpnproxy.activity.MainActivity;

import app.ads.AdManager;
import app.connection.ConnectionListener;
import app.databinding.MainBinding;
import app.util.Logger;
import app.timer.TimerHelper;
import app.util.ViewHelper;
import app.vpn.VpnHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MainConnectionListener implements ConnectionListener {
    public final MainActivity activity;
    public MainConnectionListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onConnected() {
        MainBinding binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        TextView tvConnectionStatus = binding.tvConnectionStatus;
        Intrinsics.checkNotNullExpressionValue(tvConnectionStatus, "view.tvConnectionStatus");
        // The label is refreshed before its text is set, the same order every callback here uses.
        ViewHelper.refresh(tvConnectionStatus);
        MainActivity activity = this.activity;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.tvConnectionStatus.setText(activity.getResources().getString(R.string.connected));
        // The interstitial is requested on every connect, premium or not. Its unit id is read from
        // prefs, falling back to the literal default, and NoOpBooleanLambda discards the result
        // flag.
        AdManager.Companion.getInstance().showInterstitial(activity, activity.getPrefString("admobInterstitial", "YOUR_ADMOB_INTERSTITIAL_ID"), NoOpBooleanLambda.INSTANCE);
        // Premium users get no banner, no countdown and the text Unlimited. Others get a banner,
        // the add-time control, the progress bar and a timer started with 60 and a
        // MainTimerListener.
        if (activity.getPrefBoolean("xPremiumUserx", false)) {
            binding = activity.binding;
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
            // Hidden for premium users, since their timer is not started.
            binding.addTimer1H.setVisibility(View.GONE);
            binding = activity.binding;
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
            binding.timerCount.setText("Unlimited");
            binding = activity.binding;
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
            binding.progresBarTimer.setVisibility(View.GONE);
        } else {
            // The banner unit id comes from prefs with the literal default, and the ad is placed
            // in frameBannerMain.
            String prefString = activity.getPrefString("admobBanner", "YOUR_ADMOB_BANNER_ID");
            binding = activity.binding;
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
            FrameLayout frameBannerMain = binding.frameBannerMain;
            Intrinsics.checkNotNullExpressionValue(frameBannerMain, "view.frameBannerMain");
            AdManager.Companion.getInstance().showBanner(activity, prefString, frameBannerMain);
            binding = activity.binding;
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
            binding.addTimer1H.setVisibility(View.VISIBLE);
            binding = activity.binding;
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
            binding.progresBarTimer.setVisibility(View.VISIBLE);
            // MainTimerListener.onTick fills timerCount and the progress bar, and its onFinish
            // disconnects the VPN.
            TimerHelper.startTimer(activity, 60L, new MainTimerListener(activity));
        }
        // The flag is cleared right after the start, so ConnectedPage opens once per setting of
        // vpnConnecting.
        if (activity.vpnConnecting) {
            // ConnectedPage is started on top of MainActivity; ConnectedBackClickListener later
            // finishes it to return here.
            activity.startActivity(new Intent(activity, ConnectedPage.class));
            activity.vpnConnecting = false;
        }
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        // Once connected, only ivStateOn is shown; onDisconnected later shows only ivStateOff.
        binding.ivStateOn.setVisibility(View.VISIBLE);
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.ivStateOff.setVisibility(View.GONE);
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.ivStateWait.setVisibility(View.GONE);
        // Clearing authFailed here stops a later onDisconnected from starting another reconnect.
        activity.authFailed = false;
    }
    @Override
    public final void onNetworkError() {
        MainBinding binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        TextView tvConnectionStatus = binding.tvConnectionStatus;
        Intrinsics.checkNotNullExpressionValue(tvConnectionStatus, "view.tvConnectionStatus");
        ViewHelper.refresh(tvConnectionStatus);
        MainActivity activity = this.activity;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        // Only the label changes here; icons, timer and flags are left as they are.
        binding.tvConnectionStatus.setText(activity.getResources().getString(R.string.check_network));
    }
    @Override
    public final void onAuthenticating() {
        MainBinding binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        TextView tvConnectionStatus = binding.tvConnectionStatus;
        Intrinsics.checkNotNullExpressionValue(tvConnectionStatus, "view.tvConnectionStatus");
        ViewHelper.refresh(tvConnectionStatus);
        MainActivity activity = this.activity;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        // Same label-only update as onNetworkError, with the authenticate text.
        binding.tvConnectionStatus.setText(activity.getResources().getString(R.string.authenticate));
    }
    @Override
    public final void onDisconnected() {
        // Runs both for a plain disconnect and after a failed authentication. The reset below is
        // the same in both cases, and the retry comes at the end.
        MainBinding binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        TextView tvConnectionStatus = binding.tvConnectionStatus;
        Intrinsics.checkNotNullExpressionValue(tvConnectionStatus, "view.tvConnectionStatus");
        ViewHelper.refresh(tvConnectionStatus);
        MainActivity activity = this.activity;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.tvConnectionStatus.setText(activity.getResources().getString(R.string.disconnected));
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.ivStateOn.setVisibility(View.GONE);
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.ivStateOff.setVisibility(View.VISIBLE);
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.ivStateWait.setVisibility(View.GONE);
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        // The timer state is reset: progress 0, timerStep 0, text 00:00:00, and the limit views
        // are hidden.
        binding.progresBarTimer.setProgress(0);
        activity.timerStep = 0;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.timerCount.setText("00:00:00");
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.addTimer1H.setVisibility(View.GONE);
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        binding.progresBarTimer.setVisibility(View.GONE);
        TimerHelper.stopTimer(activity);
        // A disconnect after failed authentication triggers a new connection attempt
        if (activity.authFailed) {
            Logger.log("Auth Failed");
            activity.toggleStateViews();
            String config = activity.configText;
            // Each of these fields must have been set by an earlier connect; a null one throws
            // here before VpnHelper.connect is called, so no reconnect starts.
            Intrinsics.checkNotNull(config);
            String country = activity.country;
            Intrinsics.checkNotNull(country);
            String ip = activity.ip;
            Intrinsics.checkNotNull(ip);
            String username = activity.username;
            Intrinsics.checkNotNull(username);
            String password = activity.password;
            Intrinsics.checkNotNull(password);
            // ConnectResultLambda receives this attempt's result. authFailed stays true until
            // onConnected clears it, so each further disconnect retries again.
            VpnHelper.connect(activity, config, country, ip, username, password, new ConnectResultLambda(activity));
        }
    }
    @Override
    public final void onAuthFailed() {
        MainBinding binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        TextView tvConnectionStatus = binding.tvConnectionStatus;
        Intrinsics.checkNotNullExpressionValue(tvConnectionStatus, "view.tvConnectionStatus");
        ViewHelper.refresh(tvConnectionStatus);
        MainActivity activity = this.activity;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        // Shows the same check_network text as onNetworkError; the failure itself is only recorded
        // in authFailed below.
        binding.tvConnectionStatus.setText(activity.getResources().getString(R.string.check_network));
        String vpnType = activity.vpnType;
        // Credentials are reloaded by vpnType: "ipv" and "suf" each read their own key pair with
        // empty defaults. Any other value, including null, leaves username and password unchanged.
        if (Intrinsics.areEqual(vpnType, "ipv")) {
            activity.username = activity.getPrefString("ipvusername2xc", "");
            activity.password = activity.getPrefString("ipvpassword2xcs", "");
        } else if (Intrinsics.areEqual(vpnType, "suf")) {
            activity.username = activity.getPrefString("sufusername2x2a", "");
            activity.password = activity.getPrefString("sufpassword2xc", "");
        }
        // Set last, so the retry in onDisconnected uses the credentials just loaded.
        activity.authFailed = true;
    }
    @Override
    public final void onWaiting() {
        MainBinding binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        TextView tvConnectionStatus = binding.tvConnectionStatus;
        Intrinsics.checkNotNullExpressionValue(tvConnectionStatus, "view.tvConnectionStatus");
        ViewHelper.refresh(tvConnectionStatus);
        MainActivity activity = this.activity;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        // Label-only update; the icons are not switched to ivStateWait here.
        binding.tvConnectionStatus.setText(activity.getResources().getString(R.string.wait));
    }
    @Override
    public final void onReconnecting() {
        MainBinding binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        TextView tvConnectionStatus = binding.tvConnectionStatus;
        Intrinsics.checkNotNullExpressionValue(tvConnectionStatus, "view.tvConnectionStatus");
        ViewHelper.refresh(tvConnectionStatus);
        MainActivity activity = this.activity;
        binding = activity.binding;
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("view"); throw null; }
        // Label-only update; a reconnect leaves the icons and the timer as they are.
        binding.tvConnectionStatus.setText(activity.getResources().getString(R.string.reconnecting));
    }
}
