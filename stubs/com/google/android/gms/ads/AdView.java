// Stand-in for the ads SDK's banner view: a blank grey 50dp-high view once an AdMob-style id loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import adsdk.AdUnitIds;

/**
 * Extends a plain View in this stub, whereas the ads SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    private static final int HEIGHT_DP = 50;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdListener listener) {
        String id = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdUnitIds.isValid(id)) {
                listener.onAdFailedToLoad("invalid ad unit id: " + id);
                return;
            }
            int height = Math.round(HEIGHT_DP * getResources().getDisplayMetrics().density);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            setBackgroundColor(Color.LTGRAY);
            setContentDescription("Ad");
            listener.onAdLoaded();
        });
    }
}
