// Stand-in for the VPN engine's manager: a pretend tunnel (no device service) that checks the config
// and credentials and reports each state as a "connectionState" local broadcast.
package vpn;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import broadcast.BroadcastHub;

public final class VpnManager {
    public static final Companion Companion = new Companion();
    private static final VpnManager INSTANCE = new VpnManager();
    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote\\s+(\\S+)\\s+(\\d+)\\s*$");

    private boolean running;
    private Context context;

    private VpnManager() {
    }

    public static final class Companion {
        private Companion() {
        }

        public VpnManager getInstance() {
            return INSTANCE;
        }
    }

    public synchronized boolean start(Context context, String name, String config, String username,
            String password) {
        this.context = context;
        running = false;
        send(context, state("WAIT"));
        Matcher remote = REMOTE.matcher(config == null ? "" : config);
        if (!remote.find()) {
            send(context, state("NONETWORK"));
            send(context, state("DISCONNECTED"));
            return false;
        }
        send(context, state("AUTH"));
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            send(context, state("AUTH_FAILED"));
            send(context, state("DISCONNECTED"));
            return false;
        }
        String sent = config + username + password;
        String reply = "PUSH_REPLY,route-gateway " + remote.group(1);
        Intent connected = state("CONNECTED");
        connected.putExtra("byteIn", (long) reply.getBytes(StandardCharsets.UTF_8).length);
        connected.putExtra("byteOut", (long) sent.getBytes(StandardCharsets.UTF_8).length);
        running = true;
        send(context, connected);
        return true;
    }

    /** Stops the tunnel that start made, telling the context start was given. */
    public synchronized boolean stop() {
        if (running) {
            running = false;
            send(context, state("DISCONNECTED"));
        }
        return running;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    private static Intent state(String state) {
        return new Intent("connectionState").putExtra("state", state);
    }

    private static void send(Context context, Intent intent) {
        BroadcastHub.getInstance(context).sendBroadcast(intent);
    }
}
