// Stand-in for the ads SDK's MobileAds: initialisation is recorded and reported "ready".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import events.Event;
import events.EventListener;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, EventListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(new Event("ready")));
    }
}
