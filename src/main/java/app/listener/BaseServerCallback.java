/*
 * Handles the base-server reply during splash startup. On a 2xx reply it may seed default
 * location, flag and client type preferences, then it enqueues the auth request with an
 * AuthDataCallback. On failure it only logs, so the chain does not reach the auth step.
 */
package app.listener;

import android.util.Log;

import api.ApiClient;

import com.sellanor.francevpnproxy.activity.SplashActivity;
import com.sellanor.francevpnproxy.model.BaseServer;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class BaseServerCallback implements Callback<BaseServer> {
    public final SplashActivity activity;

    public BaseServerCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onFailure(Call<BaseServer> call, Throwable t) {
        Log.d(this.activity.LOG_TAG, "error get base server " + t);
    }

    @Override
    public final void onResponse(Call<BaseServer> call, Response<BaseServer> response) {
        // The status is tested by range, so any 2xx passes; a 2xx with no body makes checkNotNull
        // throw before the auth request is enqueued.
        if (response.code() >= 200 && response.code() <= 299) {
            BaseServer base = response.body();
            Intrinsics.checkNotNull(base);
            // Default server values are only stored on the first launch
            boolean firstTimeOpen = activity.getPrefBoolean("firsttimeopen", true);
            if (firstTimeOpen) {
                activity.putPrefString("country", base.getDefaultCountry());
                activity.putPrefString("city", base.getDefaultCity());
                activity.putPrefString("ip", base.getDefaultip());
                activity.putPrefString("ClientType", base.getVpntype());
                activity.putPrefString("flag", base.getDefaultflag());
            }
        }

        // Also reached after a non-2xx code, which skips only the defaults.
        ApiClient.Companion.getApi().getAuthData().enqueue(new AuthDataCallback(activity));
    }
}
