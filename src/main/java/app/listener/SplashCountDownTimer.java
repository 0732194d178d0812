/*
 * Waits out the splash delay, ticking once a second and doing nothing on each tick, then leaves
 * the splash screen. On finish, a non-premium user whose application is an App sees the app-open
 * ad and moves to the main screen when that ad is dismissed. A premium user, or an application of
 * any other class, goes straight to the main screen.
 */
package app.listener;

import android.app.Application;
import android.os.CountDownTimer;

import com.sellanor.francevpnproxy.App;
import com.sellanor.francevpnproxy.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        Application application = this.activity.getApplication();
        App app = application instanceof App ? (App) application : null;
        if (app != null && !this.activity.getPrefBoolean("xPremiumUserx", false)) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            App.AppOpenAdManager appOpenAdManager = app.appOpenAdManager;
            // An ad manager that was never set throws here, so the main screen is not reached on
            // this path.
            if (appOpenAdManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
            appOpenAdManager.show(activity, new App.DismissCallback() {
                @Override
                public final void onDismiss() {
                    SplashActivity.goToMain(activity);
                }
            });
        } else {
            SplashActivity.goToMain(activity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
