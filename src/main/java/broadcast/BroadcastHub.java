/*
 * Delivers intents inside the process by action name alone, so other parts of a filter are never
 * checked. The two maps index the same ReceiverEntry objects from both sides and must change
 * together under the lock on receivers, which any code that registers must also hold.
 * sendBroadcast queues one onReceive per listening entry on the main looper, so delivery always
 * comes after the call returns, even on the main thread.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcasts: receivers register their filters in receivers and actions (MainActivity
 * fills them itself), unregisterReceiver removes them, and sendBroadcast delivers an intent on the
 * main thread to every receiver of its action.
 */
public final class BroadcastHub {
    private static BroadcastHub instance;
    public final Context context;
    /**
     * For each receiver, every entry it registered, so unregisterReceiver can find all the actions
     * it has to clear.
     */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverEntry>> receivers = new HashMap<>();
    /**
     * For each action name, the entries to deliver to. A list can stay empty after unregistering,
     * and sendBroadcast then posts nothing.
     */
    public final HashMap<String, ArrayList<ReceiverEntry>> actions = new HashMap<>();

    public static final class ReceiverEntry {
        public final BroadcastReceiver receiver;
        public final IntentFilter filter;

        public ReceiverEntry(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    private BroadcastHub(Context context) {
        this.context = context;
    }

    /** One hub per application. */
    public static synchronized BroadcastHub getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context gets a fresh hub with empty maps, and earlier
        // registrations can no longer be reached through getInstance.
        if (instance == null || instance.context != appContext) {
            instance = new BroadcastHub(appContext);
        }
        return instance;
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            ArrayList<ReceiverEntry> entries = receivers.remove(receiver);
            if (entries == null) {
                return;
            }
            for (ReceiverEntry entry : entries) {
                for (int i = 0; i < entry.filter.countActions(); i++) {
                    ArrayList<ReceiverEntry> registered = actions.get(entry.filter.getAction(i));
                    if (registered != null) {
                        registered.remove(entry);
                    }
                }
            }
        }
    }

    public void sendBroadcast(Intent intent) {
        ArrayList<ReceiverEntry> entries;
        synchronized (receivers) {
            ArrayList<ReceiverEntry> registered = actions.get(intent.getAction());
            if (registered == null) {
                return;
            }
            // The list is copied so delivery runs outside the lock and later changes to the list
            // do not affect this broadcast.
            entries = new ArrayList<>(registered);
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (ReceiverEntry entry : entries) {
            mainHandler.post(() -> entry.receiver.onReceive(context, intent));
        }
    }
}
