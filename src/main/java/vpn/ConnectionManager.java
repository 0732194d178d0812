/*
 * Turns the VPN's state broadcasts into ConnectionListener calls and its traffic counters into
 * display strings. onReceive first maps the "state" extra to one listener method, and a missing or
 * unknown state calls none. Then, when "byteIn" is present, both counters are formatted as short
 * file sizes and passed to the download and upload functions.
 */
package vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;

import app.connection.ConnectionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the VPN's "connectionState" broadcasts: each state goes to the listener, and the byte
 * counts that come with it go to the download and upload texts.
 */
public final class ConnectionManager extends BroadcastReceiver {
    public final VpnManager vpnManager;
    public final ConnectionListener listener;
    /**
     * Used to format the sizes, instead of the context the broadcast arrives with.
     */
    public final Context context;
    public final Function1<String, Unit> download;
    public final Function1<String, Unit> upload;

    public ConnectionManager(VpnManager vpnManager, ConnectionListener listener, Context context,
            Function1<String, Unit> download, Function1<String, Unit> upload) {
        this.vpnManager = vpnManager;
        this.listener = listener;
        this.context = context;
        this.download = download;
        this.upload = upload;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        String state = intent.getStringExtra("state");
        if ("CONNECTED".equals(state)) {
            listener.onConnected();
        } else if ("NONETWORK".equals(state)) {
            listener.onNetworkError();
        } else if ("AUTH".equals(state)) {
            listener.onAuthenticating();
        } else if ("DISCONNECTED".equals(state)) {
            listener.onDisconnected();
        } else if ("AUTH_FAILED".equals(state)) {
            listener.onAuthFailed();
        } else if ("WAIT".equals(state)) {
            listener.onWaiting();
        } else if ("RECONNECTING".equals(state)) {
            listener.onReconnecting();
        }
        // byteOut is read only together with byteIn and is 0 when absent. For example, a count of
        // 35 bytes shows as "35 B".
        if (intent.hasExtra("byteIn")) {
            download.invoke(Formatter.formatShortFileSize(context, intent.getLongExtra("byteIn", 0L)));
            upload.invoke(Formatter.formatShortFileSize(context, intent.getLongExtra("byteOut", 0L)));
        }
    }
}
