/*
 * Loads full-screen ads through FullScreenAd and reports each outcome through a Boolean callback.
 * It also loads a banner AdView that goes into its container only once it has loaded. Interstitial
 * state lives in interstitialAd and isLoaded, which InterstitialLoadCallback clears on dismissal
 * and refills with the next ad. The rewarded flow shares no state, because its flag stays inside
 * the load callback. Everyone reaches one shared instance through getInstance.
 */
package app.ads

import android.app.Activity
import android.widget.FrameLayout

import adsdk.FullScreenAd

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Shows the app's ads: a banner into a container, and interstitial and rewarded ads whose
 * listeners get whether the ad showed (interstitial) or granted its reward (rewarded).
 */
class AdManager {
    @JvmField
    var interstitialAd: FullScreenAd? = null
    @JvmField
    var isLoaded = false

    fun showBanner(activity: Activity, adUnitId: String, container: FrameLayout) {
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        adView.loadAd(object : AdListener() {
            override fun onAdLoaded() {
                // The container is cleared first, so a repeated call replaces the old banner
                // instead of stacking a second one.
                container.removeAllViews()
                container.addView(adView)
            }
        })
    }

    fun showInterstitial(activity: Activity, adUnitId: String, listener: (Boolean) -> Unit) {
        FullScreenAd.load(activity, adUnitId, object : FullScreenAd.LoadCallback {
            override fun onAdLoaded(ad: FullScreenAd) {
                interstitialAd = ad
                isLoaded = true
                // The content callback is set before show, so the dismissal of this very ad is
                // observed.
                ad.setContentCallback(InterstitialLoadCallback(this@AdManager, activity, listener))
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: String) {
                // A load failure reports false at once and drops the error text.
                listener(false)
            }
        })
    }

    fun showRewarded(activity: Activity, adUnitId: String, listener: (Boolean) -> Unit) {
        FullScreenAd.load(activity, adUnitId, object : FullScreenAd.LoadCallback {
            override fun onAdLoaded(ad: FullScreenAd) {
                // The reward callback given to show sets this flag, and dismissal then reports it,
                // so an ad closed before granting the reward reports false.
                var rewarded = false
                ad.setContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        listener(rewarded)
                    }
                })
                ad.show(activity) { rewarded = true }
            }

            override fun onAdFailedToLoad(error: String) {
                listener(false)
            }
        })
    }

    companion object {
        /**
         * Created eagerly with the companion, so every caller shares one interstitialAd and one
         * isLoaded.
         */
        private val instance = AdManager()

        fun getInstance(): AdManager = instance
    }
}
