// Stand-in for the ads SDK's MobileAds: initialisation is reported "ready".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import events.Event;
import events.EventListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, EventListener listener) {
        // Bare ready event; the SDK reports adapter statuses.
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(new Event("ready")));
    }
}
