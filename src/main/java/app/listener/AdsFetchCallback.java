/*
 * Handles the splash screen's first server request and decides where the ad unit ids come from
 * before the app moves on. If the stored xPremiumUserx flag is true, it writes "0" under every ad
 * key. Otherwise it makes a second request for the ads and saves each id from that response's
 * body. Every path, including both failures and an empty body, ends in exactly one
 * SplashActivity.proceed call, so the splash screen advances whatever the network does.
 */
package app.listener;

import android.util.Log;

import com.sellanor.francevpnproxy.activity.SplashActivity;
import com.sellanor.francevpnproxy.model.Ads;
import com.sellanor.francevpnproxy.model.ServerResponseModel;

import api.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdsFetchCallback implements Callback<ServerResponseModel> {
    public final SplashActivity activity;

    public AdsFetchCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ServerResponseModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Logs, then proceeds with whatever ids were stored before.
        Log.d(activity.LOG_TAG, "get ads error " + t);
        SplashActivity.proceed(activity);
    }

    @Override
    public void onResponse(Call<ServerResponseModel> call, Response<ServerResponseModel> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SplashActivity activity = this.activity;
        // The outer response body is not read here; only the premium flag, read with false as the
        // default, decides the branch.
        if (activity.getPrefBoolean("xPremiumUserx", false)) {
            activity.putPrefString("admobAppId", "0");
            activity.putPrefString("admobBanner", "0");
            activity.putPrefString("admobInterstitial", "0");
            activity.putPrefString("admobNative", "0");
            activity.putPrefString("admobRewardInterstitial", "0");
            activity.putPrefString("admobBanner", "0");
            activity.putPrefString("admobAppOpen", "0");
            SplashActivity.proceed(activity);
        } else ApiClient.Companion.getApi().getAds().enqueue(new Callback<Ads>() {
            @Override
            public void onFailure(Call<Ads> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                String tag = activity.LOG_TAG;
                StringBuilder sb = new StringBuilder();
                sb.append("error get ads ");
                sb.append(t.getMessage());
                Log.d(tag, sb.toString());
                // Ids stored earlier are left untouched on this path.
                SplashActivity.proceed(activity);
            }

            @Override
            public void onResponse(Call<Ads> call, Response<Ads> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                Ads ads = response.body();
                if (ads == null) {
                    SplashActivity.proceed(activity);
                    return;
                }
                // A null body (an unsuccessful HTTP status) proceeds above, so this check is not
                // reached.
                Intrinsics.checkNotNull(ads);
                Log.d(activity.LOG_TAG, ads.toString());
                // Each value overwrites whatever was stored under its key, so later reads get the
                // ids from the last successful fetch.
                activity.putPrefString("admobAppId", ads.getAdmob_app_id());
                activity.putPrefString("admobBanner", ads.getAdmob_banner());
                activity.putPrefString("admobInterstitial", ads.getAdmob_interstitial());
                activity.putPrefString("admobNative", ads.getAdmob_native());
                activity.putPrefString("admobRewardInterstitial", ads.getAdmob_reward_interstitial());
                activity.putPrefString("admobBanner", ads.getAdmob_banner());
                activity.putPrefString("admobAppOpen", ads.getAdmob_app_open());
                SplashActivity.proceed(activity);
            }
        });
    }
}
