package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Sets the button's X translation from bottomBar.t(translationOffset), then calls k with true and
 * a callback whose b only touches the bar.
 */
public final class FabTranslationCallback extends FloatingActionButton.a_2 {
  public final BottomAppBar bottomBar;
  public final int translationOffset;

  public FabTranslationCallback(BottomAppBar bar, int i) {
    bottomBar = bar;
    translationOffset = i;
  }

  @Override
  public final void a(FloatingActionButton fab) {
    fab.setTranslationX(bottomBar.t(translationOffset));
    fab.k(
        new FloatingActionButton.a_2() {
          @Override
          public final void b() {
            bottomBar.getClass();
          }
        },
        true);
  }
}
