// Stand-in for the ads SDK's native ad: an AdMob-style id loads an empty ad (no text, icon or rating).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

import adsdk.AdUnitIds;

public final class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private final VideoController videoController = new VideoController();
    private final MediaContent mediaContent = () -> videoController;

    private NativeAd() {
    }

    public static void load(Context context, String adUnitId, OnNativeAdLoadedListener listener) {
        if (AdUnitIds.isValid(adUnitId)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd()));
        }
    }

    /**
     * This and the other asset getters return null in this stub; the SDK's NativeAd returns the
     * loaded ad's assets.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /** Nothing to free in the empty ad. */
    public void destroy() {
    }
}
