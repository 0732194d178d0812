/*
 * Runs the dismissal step of AdManager.showInterstitial in a fixed order: take the held ad, clear
 * the shared fields, tell the listener, then start a reload. The reload writes into the same
 * AdManager fields only if it later succeeds.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

import adsdk.FullScreenAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows a shown interstitial: once it is dismissed the listener hears that it showed, and the
 * next interstitial of the same unit is loaded into the AdManager.
 */
public final class InterstitialLoadCallback extends FullScreenContentCallback {
    public final AdManager adManager;
    public final Activity activity;
    public final Function1<Boolean, Unit> listener;

    public InterstitialLoadCallback(AdManager adManager, Activity activity, Function1<Boolean, Unit> listener) {
        this.adManager = adManager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The held ad is read before the fields are cleared, because its unit id drives the reload
        // below. When nothing is held, no reload starts.
        FullScreenAd shown = adManager.interstitialAd;
        adManager.interstitialAd = null;
        adManager.isLoaded = false;
        listener.invoke(true);
        if (shown != null) {
            FullScreenAd.load(activity, shown.getAdUnitId(), new FullScreenAd.LoadCallback() {
                @Override
                public void onAdLoaded(FullScreenAd ad) {
                    adManager.interstitialAd = ad;
                    adManager.isLoaded = true;
                }

                // After a failed reload, interstitialAd stays null and isLoaded stays false.
                @Override
                public void onAdFailedToLoad(String error) {
                }
            });
        }
    }
}
