package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Clears the bottom bar's d0_3 reference once the animation has ended. */
public final class FabHideListener extends AnimatorListenerAdapter {
  public final BottomAppBar bottomBar;

  public FabHideListener(BottomAppBar bar) {
    bottomBar = bar;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    bottomBar.getClass();
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    bottomBar.getClass();
    bottomBar.getClass();
    // d0_3 is dropped only when the animation ends, which also follows a cancel, so it stays set
    // while running.
    bottomBar.d0_3 = null;
  }
}
