// Stand-in for the ads SDK's full-screen ads (interstitial, rewarded, app-open): loads for an
// AdMob-style id; showing one calls "shown" and then "dismissed" at once; an ad shows only once.
package adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class FullScreenAd {
    public interface LoadCallback {
        void onAdLoaded(FullScreenAd ad);

        void onAdFailedToLoad(String error);
    }

    private final String adUnitId;
    private FullScreenContentCallback contentCallback;
    private boolean shown;

    private FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdUnitIds.isValid(adUnitId)) {
                callback.onAdLoaded(new FullScreenAd(adUnitId));
            } else {
                callback.onAdFailedToLoad("invalid ad unit id: " + adUnitId);
            }
        });
    }

    public void setContentCallback(FullScreenContentCallback cb) {
        contentCallback = cb;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            return;
        }
        shown = true;
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
        if (listener != null) {
            // In this stub the reward is given at once and carries no RewardItem, whereas the
            // Google Mobile Ads SDK passes a RewardItem and only when the user has earned it.
            listener.onUserEarnedReward();
        }
        if (contentCallback != null) {
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
