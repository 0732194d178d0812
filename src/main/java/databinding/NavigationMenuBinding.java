/*
 * Holds the drawer's menu rows and version label. Unlike the other bindings it inflates nothing,
 * so the caller has to find the views and hand them in.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the drawer menu (navigation_menu), found by MainActivity.onCreate. */
public final class NavigationMenuBinding {
    public final LinearLayout menuAbout;
    public final LinearLayout menuPremium;
    public final LinearLayout menuQuit;
    public final LinearLayout menuRate;
    public final LinearLayout menuShare;
    public final TextView tvVersion;

    /**
     * The constructor takes five LinearLayout parameters in a row, so swapping two still compiles
     * and wires the wrong menu row.
     */
    public NavigationMenuBinding(LinearLayout menuAbout, LinearLayout menuPremium, LinearLayout menuQuit,
            LinearLayout menuRate, LinearLayout menuShare, TextView tvVersion) {
        this.menuAbout = menuAbout;
        this.menuPremium = menuPremium;
        this.menuQuit = menuQuit;
        this.menuRate = menuRate;
        this.menuShare = menuShare;
        this.tvVersion = tvVersion;
    }
}
