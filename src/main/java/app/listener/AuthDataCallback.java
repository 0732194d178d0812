package app.listener;

import android.util.Log;

import api.ApiClient;

import com.sellanor.francevpnproxy.activity.SplashActivity;
import com.sellanor.francevpnproxy.model.AuthData;

import w8.g_2;

import y9.b_2;
import y9.d0_2;
import y9.d_2;

/**
 * Handles the auth-data request; on success or failure it goes on to request the server list.
 */
public final class AuthDataCallback implements d_2<AuthData> {
    public final SplashActivity activity;

    public AuthDataCallback(SplashActivity splashActivity) {
      this.activity = splashActivity;
    }

    /**
     * Failure only logs, and the server-list request still runs, so startup continues without new
     * auth values.
     */
    @Override
    public final void a(b_2<AuthData> call, Throwable t) {
        Log.d(this.activity.LOG_TAG, "get Auth Error " + t);
        SplashActivity splashActivity = this.activity;
        ApiClient.Companion.getApi().getServerList().u(new ServerListCallback(splashActivity));
    }

    @Override
    public final void b(b_2<AuthData> call, d0_2<AuthData> response) {
        Object obj = response.b;
        g_2.c(obj);
        AuthData authServer = (AuthData) obj;
        Log.d(this.activity.LOG_TAG, "auth data received");
        // Each put overwrites the value under that exact key, so readers must use the same
        // spellings.
        this.activity.putPrefString("ipvusername1xds", authServer.getIpv_username_1());
        this.activity.putPrefString("ipvusername2xc", authServer.getIpv_username_2());
        this.activity.putPrefString("ipvpassword1xs", authServer.getIpv_password_1());
        this.activity.putPrefString("ipvpassword2xcs", authServer.getIpv_password_2());
        this.activity.putPrefString("sufusername1xsew", authServer.getSuf_username_1());
        this.activity.putPrefString("sufusername2x2a", authServer.getSuf_username_2());
        this.activity.putPrefString("sufpassword1xsds", authServer.getSuf_password_1());
        this.activity.putPrefString("sufpassword2xc", authServer.getSuf_password_2());
        this.activity.putPrefString("xsufconfig", authServer.getSuf_config());
        this.activity.putPrefString("xipvConfig", authServer.getIpv_config());
        // The server list is requested only after all auth values are written.
        SplashActivity splashActivity = this.activity;
        ApiClient.Companion.getApi().getServerList().u(new ServerListCallback(splashActivity));
    }
}
