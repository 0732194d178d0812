/*
 * Sets process-wide state at start: the Toast context, the API base URL read from a string
 * resource, and the app-open ad manager, kept in a public field for activities to use.
 */
package com.sellanor.francevpnproxy;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.FullScreenContentCallback;

import adsdk.FullScreenAd;
import api.ApiClient;
import app.listener.BaseActivity;
import app.util.Logger;

/** The application: points the API at the config server and keeps the app-open ad manager. */
public class App extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so every later Toast, including those from ToastUtil, has a context that
        // outlives any activity.
        Logger.context = this;
        // Application.onCreate runs before any activity's onCreate, so the base URL is in place
        // before the splash sends its first request.
        ApiClient.Companion.setBaseUrl(getString(R.string.config_server_url));
        appOpenAdManager = new AppOpenAdManager();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /** Shows the app-open ad; the callback runs once it is dismissed or could not be loaded. */
    public static final class AppOpenAdManager {
        public void show(Activity activity, DismissCallback callback) {
            // The cast needs a BaseActivity, and with no stored id the ad load gets an empty
            // string.
            String adUnitId = ((BaseActivity) activity).getPrefString("admobAppOpen", "");
            FullScreenAd.load(activity, adUnitId, new FullScreenAd.LoadCallback() {
                @Override
                public void onAdLoaded(FullScreenAd ad) {
                    ad.setContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            callback.onDismiss();
                        }
                    });
                    ad.show(activity);
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    // A load failure also calls onDismiss, so the caller moves on whether or not
                    // an ad shows.
                    callback.onDismiss();
                }
            });
        }
    }
}
