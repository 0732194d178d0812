package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Applies a pending menu and moves the action menu view once the animation ends uncancelled. */
public final class BottomMenuAnimationListener extends AnimatorListenerAdapter {
  public boolean cancelled;
  public final BottomAppBar bottomBar;
  public final ActionMenuView menuView;
  public final int menuId;
  public final boolean showMenu;

  public BottomMenuAnimationListener(BottomAppBar bar, ActionMenuView menu,
      int id, boolean show) {
    bottomBar = bar;
    menuView = menu;
    menuId = id;
    showMenu = show;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // A cancelled animation changes nothing; onAnimationCancel always comes before onAnimationEnd,
    // so the flag is already set here.
    if (!cancelled) {
      int previousId = bottomBar.h0;
      boolean hasPreviousMenu = previousId != 0;
      if (hasPreviousMenu) {
        // An h0 of 0 means no stored id; it is reset before k runs so the stored id is applied
        // once.
        bottomBar.h0 = 0;
        bottomBar.getMenu().clear();
        bottomBar.k(previousId);
      }
      bottomBar.v(menuView, menuId, showMenu, hasPreviousMenu);
    }
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    cancelled = true;
  }
}
