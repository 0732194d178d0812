/*
 * A thin bridge to the VpnManager singleton: both methods pass its boolean result straight to the
 * caller's Kotlin callback before returning.
 */
package app.vpn;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import vpn.VpnManager;

/** Starts and stops the VPN; each callback gets whether the VPN runs after the call. */
public final class VpnHelper {
    public static void connect(Activity activity, String config, String country, String ip, String username,
            String password, Function1<Boolean, Unit> callback) {
        // The chosen server's address takes the place of the config's remote host.
        String serverConfig = config.replaceAll("(?m)^remote\\s+\\S+", "remote " + ip);
        callback.invoke(VpnManager.Companion.getInstance().start(activity, country, serverConfig, username, password));
    }

    public static void disconnect(Function1<Boolean, Unit> callback) {
        callback.invoke(VpnManager.Companion.getInstance().stop());
    }
}
