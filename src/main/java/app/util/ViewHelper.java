/*
 * Replays the platform fade-in animation on any view, and calling it again restarts the fade.
 */
package app.util;

import android.view.View;
import android.view.animation.AnimationUtils;

/** Small view effects. */
public final class ViewHelper {
    /** Fades the view in again, so that a new text on it is noticed. */
    public static void refresh(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
    }
}
