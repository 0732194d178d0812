/*
 * Holds the main screen's views as final fields filled by one constructor; it does no lookups of
 * its own. The caller finds every view and passes all nineteen in declaration order. rootView and
 * drawerLayout are both DrawerLayout, and navigation is a nested binding for the drawer menu
 * rather than a view. Many parameters share the TextView or ImageView type, so swapping two of
 * them still compiles and binds the wrong view.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import databinding.NavigationMenuBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/** Views of the main screen (activity_main), found by MainActivity.onCreate. */
public final class MainBinding {
    public final DrawerLayout rootView;
    public final TextView addTimer1H;
    public final FrameLayout btnConnectVpn;
    public final DrawerLayout drawerLayout;
    /**
     * A FrameLayout, the container type AdManager.showBanner takes. showBanner clears it and adds
     * the banner once the banner loads.
     */
    public final FrameLayout frameBannerMain;
    public final CircleImageView ivFlag;
    public final ImageView ivMenu;
    public final ImageView ivStateOff;
    public final ImageView ivStateOn;
    public final ImageView ivStateWait;
    public final ConstraintLayout llSelServer;
    /**
     * The drawer menu's views are reached through this nested binding, not through fields of this
     * class.
     */
    public final NavigationMenuBinding navigation;
    public final ProgressBar progresBarTimer;
    public final TextView timerCount;
    public final TextView tvCitySel;
    public final TextView tvConnectionStatus;
    public final TextView tvDownload;
    public final TextView tvServerSellected;
    public final TextView tvUpload;

    public MainBinding(DrawerLayout rootView, TextView addTimer1H, FrameLayout btnConnectVpn, DrawerLayout drawerLayout,
            FrameLayout frameBannerMain, CircleImageView ivFlag, ImageView ivMenu, ImageView ivStateOff,
            ImageView ivStateOn, ImageView ivStateWait, ConstraintLayout llSelServer, NavigationMenuBinding navigation,
            ProgressBar progresBarTimer, TextView timerCount, TextView tvCitySel, TextView tvConnectionStatus,
            TextView tvDownload, TextView tvServerSellected, TextView tvUpload) {
        this.rootView = rootView;
        this.addTimer1H = addTimer1H;
        this.btnConnectVpn = btnConnectVpn;
        this.drawerLayout = drawerLayout;
        this.frameBannerMain = frameBannerMain;
        this.ivFlag = ivFlag;
        this.ivMenu = ivMenu;
        this.ivStateOff = ivStateOff;
        this.ivStateOn = ivStateOn;
        this.ivStateWait = ivStateWait;
        this.llSelServer = llSelServer;
        this.navigation = navigation;
        this.progresBarTimer = progresBarTimer;
        this.timerCount = timerCount;
        this.tvCitySel = tvCitySel;
        this.tvConnectionStatus = tvConnectionStatus;
        this.tvDownload = tvDownload;
        this.tvServerSellected = tvServerSellected;
        this.tvUpload = tvUpload;
    }
}
