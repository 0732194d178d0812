package app.listener;

import android.util.Log;

import api.ApiClient;

import com.sellanor.francevpnproxy.activity.SplashActivity;
import com.sellanor.francevpnproxy.model.BaseServer;

import w8.g_2;

import y9.b_2;
import y9.d0_2;
import y9.d_2;

/**
 * Reads the base-server response, then always requests auth data, whatever the status code.
 */
public final class BaseServerCallback implements d_2<BaseServer> {
    public final SplashActivity activity;

    public BaseServerCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Failure only logs and never starts the auth request, so the chain ends here.
     */
    @Override
    public final void a(b_2<BaseServer> call, Throwable t) {
        Log.d(this.activity.LOG_TAG, "error get base server " + t);
    }

    @Override
    public final void b(b_2<BaseServer> call, d0_2<BaseServer> response) {
        SplashActivity splashActivity = this.activity;
        // The body is read only for status 200 through 299, inclusive; other codes skip the
        // defaults but still continue to auth.
        if (response.a.o >= 200 && response.a.o <= 299) {
            Object obj = response.b;
            g_2.c(obj);
            BaseServer base = (BaseServer) obj;
            // Default server values are only stored on the first launch
            boolean firstTimeOpen = splashActivity.getPrefBoolean("firsttimeopen", true);
            if (firstTimeOpen) {
                splashActivity.putPrefString("country", base.getDefaultCountry());
                splashActivity.putPrefString("city", base.getDefaultCity());
                splashActivity.putPrefString("ip", base.getDefaultip());
                splashActivity.putPrefString("ClientType", base.getVpntype());
                splashActivity.putPrefString("flag", base.getDefaultflag());
            }
        }

        ApiClient.Companion.getApi().getAuthData().u(new AuthDataCallback(splashActivity));
    }
}
