/*
 * Handles the reply to the auth request during splash startup. On success it copies ten string
 * fields from the AuthData body into activity preferences. In every case (failure, empty body or
 * success) it then enqueues the server-list request with an AdsFetchCallback on the same activity,
 * so startup moves on whether or not auth values arrive.
 */
package app.listener;

import android.util.Log;

import api.ApiClient;

import com.sellanor.francevpnproxy.activity.SplashActivity;
import com.sellanor.francevpnproxy.model.AuthData;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class AuthDataCallback implements Callback<AuthData> {
    /**
     * Used to reach the log tag and the preference writer, and passed on to the next callback in
     * the chain.
     */
    public final SplashActivity activity;

    public AuthDataCallback(SplashActivity splashActivity) {
      this.activity = splashActivity;
    }

    @Override
    public final void onFailure(Call<AuthData> call, Throwable t) {
        Log.d(this.activity.LOG_TAG, "get Auth Error " + t);
        // A network or conversion failure writes no preference but still advances to the
        // server-list step.
        ApiClient.Companion.getApi().getServerList().enqueue(new AdsFetchCallback(activity));
    }

    @Override
    public final void onResponse(Call<AuthData> call, Response<AuthData> response) {
        AuthData authData = response.body();
        // An unsuccessful status has no body; startup goes on without new auth values.
        if (authData == null) {
            ApiClient.Companion.getApi().getServerList().enqueue(new AdsFetchCallback(this.activity));
            return;
        }
        Intrinsics.checkNotNull(authData);
        Log.d(this.activity.LOG_TAG, "auth data received");
        // All ten writes are issued before the server-list request is enqueued, so the next step
        // starts only after they have been requested.
        this.activity.putPrefString("ipvusername1xds", authData.getIpv_username_1());
        this.activity.putPrefString("ipvusername2xc", authData.getIpv_username_2());
        this.activity.putPrefString("ipvpassword1xs", authData.getIpv_password_1());
        this.activity.putPrefString("ipvpassword2xcs", authData.getIpv_password_2());
        this.activity.putPrefString("sufusername1xsew", authData.getSuf_username_1());
        this.activity.putPrefString("sufusername2x2a", authData.getSuf_username_2());
        this.activity.putPrefString("sufpassword1xsds", authData.getSuf_password_1());
        this.activity.putPrefString("sufpassword2xc", authData.getSuf_password_2());
        this.activity.putPrefString("xsufconfig", authData.getSuf_config());
        this.activity.putPrefString("xipvConfig", authData.getIpv_config());
        ApiClient.Companion.getApi().getServerList().enqueue(new AdsFetchCallback(activity));
    }
}
