package app.ads;

import com.google.android.gms.ads.VideoController;

/** Video events of a native ad's media; the app needs none of them. */
public final class NativeVideoLifecycleCallbacks extends VideoController.VideoLifecycleCallbacks {
}
