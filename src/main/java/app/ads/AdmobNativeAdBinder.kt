/*
 * Builds a native ad view from a loaded ad and hands it to a caller. When the ads SDK reports a
 * loaded ad, the listener first checks that the activity can still host a view. It then inflates
 * the medium layout, registers each asset view on the NativeAdView and fills those views from the
 * ad's assets, hiding any view whose asset is missing. Finally it binds the ad to the view and
 * passes the view to the optional callback. Nothing is attached to the screen here; placing the
 * view is left to onPopulated.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sellanor.francevpnproxy.R

/**
 * The activity supplies both the inflater and the lifecycle state checked on load; when
 * onPopulated is null, the view is still built and bound but nothing receives it.
 */
class AdmobNativeAdBinder(
    private val activity: Activity,
    private val onPopulated: ((NativeAdView) -> Unit)?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Handle Activity lifecycle safety
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            // With no live activity the ad has nowhere to show, so it is released at once, and the
            // early return means onPopulated is never called for it.
            nativeAd.destroy()
            return
        }

        // Inflate ad layout
        val adView = activity.layoutInflater.inflate(
            R.layout.layou_native_ads_medium, null
        ) as NativeAdView

        // Map views
        adView.apply {
            // Registering each child tells the SDK which view holds which asset; findViewById
            // yields null for an id the layout lacks, and every later step uses ?. so a missing
            // view is skipped.
            mediaView = findViewById(R.id.ad_media)
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            priceView = findViewById(R.id.ad_price)
            starRatingView = findViewById(R.id.ad_stars)
            storeView = findViewById(R.id.ad_store)
            advertiserView = findViewById(R.id.ad_advertiser)
        }

        // Populate views with assets
        (adView.headlineView as TextView?)?.text = nativeAd.headline

        // Media is set only when the ad carries media content; CENTER_CROP fills the media area
        // and crops whatever overflows.
        nativeAd.mediaContent?.let { mediaContent ->
            adView.mediaView?.apply {
                setMediaContent(mediaContent)
                setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            }
        }

        // The same view is passed twice, once as a TextView cast; if the cast fails, visibility
        // still follows the asset but no text is set.
        handleOptionalAsset(
            adView.bodyView,
            nativeAd.body,
            adView.bodyView as? TextView
        )

        handleOptionalAsset(
            adView.callToActionView,
            nativeAd.callToAction,
            adView.callToActionView as? TextView
        )

        // The outer let returns the inner let's result, so if an icon exists but iconView is not
        // an ImageView, the result is null and the run branch hides the view.
        nativeAd.icon?.let { icon ->
            (adView.iconView as? ImageView)?.let { iconView ->
                adView.iconView?.visibility = View.VISIBLE
                iconView.setImageDrawable(icon.drawable)
            }
        } ?: run {
            adView.iconView?.visibility = View.GONE
        }

        handleOptionalAsset(
            adView.priceView,
            nativeAd.price,
            adView.priceView as? TextView
        )

        handleOptionalAsset(
            adView.storeView,
            nativeAd.store,
            adView.storeView as? TextView
        )

        // Here the lambda ends in an assignment and yields Unit, so only a null starRating hides
        // the view; a rating of 4.5 becomes 4.5f on the bar.
        nativeAd.starRating?.let { rating ->
            adView.starRatingView?.visibility = View.VISIBLE
            (adView.starRatingView as? RatingBar)?.rating = rating.toFloat()
        } ?: run {
            adView.starRatingView?.visibility = View.GONE
        }

        handleOptionalAsset(
            adView.advertiserView,
            nativeAd.advertiser,
            adView.advertiserView as? TextView
        )

        // Associate ad with the view
        adView.setNativeAd(nativeAd)

        // Handle video lifecycle
        nativeAd.mediaContent?.let { mediaContent ->
            mediaContent.videoController?.takeIf { it.hasVideoContent() }?.apply {
                // Callbacks are attached only when a video controller exists and reports video
                // content; image-only ads get none.
                videoLifecycleCallbacks = NativeVideoLifecycleCallbacks()
            }
        }

        // The callback runs after setNativeAd, so the receiver gets a fully bound view.
        onPopulated?.invoke(adView)
        Log.e("Admob_Native", "NativeAd loaded.")
    }

    /**
     * A null asset hides the view; any non-null string, even an empty one, shows the view and sets
     * that text.
     */
    private fun handleOptionalAsset(
        view: View?,
        asset: String?,
        textView: TextView?
    ) {
        asset?.let {
            view?.visibility = View.VISIBLE
            textView?.text = it
        } ?: run {
            view?.visibility = View.GONE
        }
    }
}
