package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Clears the bottom bar's c0 reference once the animation has ended. */
public final class FabAnimationEndListener extends AnimatorListenerAdapter {
  public final BottomAppBar bottomBar;

  public FabAnimationEndListener(BottomAppBar bar) {
    bottomBar = bar;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    // Touches only the bar; nothing is done when the animation starts.
    bottomBar.getClass();
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    bottomBar.getClass();
    // Cleared only on end, so c0 stays set while the animation runs; a cancel also ends up here.
    bottomBar.c0 = null;
  }
}
