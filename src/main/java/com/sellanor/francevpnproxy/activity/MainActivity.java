/*
 * Runs the main screen of the VPN client. onCreate inflates the layout and binds each required
 * view by hand, throwing with the resource name of the first one missing. It then attaches the
 * banner ad and the click listeners, and registers a ConnectionManager with the BroadcastHub for
 * "connectionState" broadcasts. onResume reloads the selected server and its credentials from
 * preferences into public fields that the listeners and the connection manager can reach through
 * this activity. onDestroy removes the registration that onCreate made, so the two must stay
 * paired.
 */
package com.sellanor.francevpnproxy.activity;

import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import broadcast.BroadcastHub;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.sellanor.francevpnproxy.R;

import app.databinding.MainBinding;
import databinding.NavigationMenuBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.listener.AboutOrRateGoodListener;
import app.listener.BaseActivity;
import app.listener.DownloadTextLambda;
import app.listener.ExitOrRateOkayListener;
import app.listener.MainConnectionListener;
import app.listener.MainDrawerToggleClickListener;
import app.listener.MainRewardAdClickListener;
import app.listener.MainServerListClickListener;
import app.listener.ShareOrRateBadListener;
import app.listener.MainStopVpnClickListener;
import app.listener.PremiumOrRateGreatListener;
import app.listener.RateAppOrRateAwfulListener;
import app.listener.UploadTextLambda;

import app.ads.AdManager;
import app.util.Logger;

import views.ViewBinder;

import vpn.ConnectionManager;
import vpn.VpnManager;

/**
 * Listeners and callbacks are built with this activity as an argument, so its public fields and
 * binding serve as shared state between them and the screen.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Passed as the second constructor argument to each drawer-menu listener in onCreate.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Stays null until onCreate finishes binding; onResume and toggleStateViews dereference it
     * without a check.
     */
    public MainBinding binding;
    public boolean vpnConnected;
    public boolean vpnConnecting;
    public boolean timerRunning;
    public boolean authFailed;
    public int timerStep;
    public long timerSeconds;
    public int retryCount;
    public long connectTime;
    /**
     * Filled in onResume from either the trial key set or the regular key set, defaulting to empty
     * strings when a key is absent.
     */
    public String ip;
    public String flagUrl;
    public String country;
    public String city;
    public String vpnType;
    /**
     * Assigned only when vpnType is "ipv" or "suf"; for any other type these keep whatever an
     * earlier resume stored, or null if none did.
     */
    public String username;
    public String password;
    public String configText;
    public String LOG_TAG = "MainActivity";
    /**
     * Starts at 0, so the first back press can never fall inside the 3000 ms window and only shows
     * the toast.
     */
    public long lastBackPressTime;
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered with the hub.
     */
    public ConnectionManager connectionReceiver;

    @Override
    public final void onBackPressed() {
        // An open drawer on the start edge takes the back press and never counts toward exiting.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawers();
        } else {
            // Exits only when the previous press came less than 3000 ms ago: a press at 10000 ms
            // followed by one at 12000 ms exits, but one at 14000 ms only shows the toast again.
            if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
                super.onBackPressed();
                finish();
            } else {
                Logger.toast(getResources().getString(R.string.click_again_to_exit));
            }
            // Updated on every press that reaches this branch, so each new press restarts the 3000
            // ms window from itself.
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent and is later cast to DrawerLayout, so the layout's
        // top element must be a drawer.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Bind the layout by hand; the first missing required view is reported by its resource name
        int missingId = R.id.addTimer1H;
        // Any failed lookup breaks out of this block to the throw at the end of the method, with
        // missingId still holding the ID being sought; success leaves by the return inside the
        // synchronized block instead.
        bind:
        {
            TextView addTimer1H = (TextView) ViewBinder.findChildViewById(root, missingId);
            if (addTimer1H == null) {
                break bind;
            }
            missingId = R.id.btnConnectVpn;
            FrameLayout btnConnectVpn = (FrameLayout) ViewBinder.findChildViewById(root, missingId);
            if (btnConnectVpn == null) {
                break bind;
            }
            // The root is used twice in MainBinding, as the binding's root and as its
            // drawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.frameBannerMain;
            FrameLayout frameBannerMain = (FrameLayout) ViewBinder.findChildViewById(root, missingId);
            if (frameBannerMain == null) {
                break bind;
            }
            missingId = R.id.imageView;
            // Only this view's presence is required; it is not kept in the binding.
            if ((ImageView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.ivFlag;
            CircleImageView ivFlag = (CircleImageView) ViewBinder.findChildViewById(root, missingId);
            if (ivFlag == null) {
                break bind;
            }
            missingId = R.id.ivMenu;
            ImageView ivMenu = (ImageView) ViewBinder.findChildViewById(root, missingId);
            if (ivMenu == null) {
                break bind;
            }
            missingId = R.id.ivStateOff;
            ImageView ivStateOff = (ImageView) ViewBinder.findChildViewById(root, missingId);
            if (ivStateOff == null) {
                break bind;
            }
            missingId = R.id.ivStateOn;
            ImageView ivStateOn = (ImageView) ViewBinder.findChildViewById(root, missingId);
            if (ivStateOn == null) {
                break bind;
            }
            missingId = R.id.ivStateWait;
            ImageView ivStateWait = (ImageView) ViewBinder.findChildViewById(root, missingId);
            if (ivStateWait == null) {
                break bind;
            }
            missingId = R.id.linearLayout;
            if ((LinearLayout) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.linearLayout2;
            if ((LinearLayout) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.ll_sel_server;
            ConstraintLayout llSelServer = (ConstraintLayout) ViewBinder.findChildViewById(root, missingId);
            if (llSelServer == null) {
                break bind;
            }
            missingId = R.id.mainToolbar;
            if ((ConstraintLayout) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.navigation;
            View navigationLayout = ViewBinder.findChildViewById(root, missingId);
            if (navigationLayout == null) {
                break bind;
            }
            // Bind the included navigation menu; its missing views are reported from its own resources
            int navMissingId = R.id.goPremium;
            NavigationMenuBinding navigation = null;
            // A failed lookup here leaves navigation null, which the check below turns into an
            // exception.
            bindNavigation:
            {
                if ((LottieAnimationView) ViewBinder.findChildViewById(navigationLayout, navMissingId) == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.menu_about;
                LinearLayout menuAbout = (LinearLayout) ViewBinder.findChildViewById(navigationLayout, navMissingId);
                if (menuAbout == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.menu_premium;
                LinearLayout menuPremium = (LinearLayout) ViewBinder.findChildViewById(navigationLayout, navMissingId);
                if (menuPremium == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.menu_quit;
                LinearLayout menuQuit = (LinearLayout) ViewBinder.findChildViewById(navigationLayout, navMissingId);
                if (menuQuit == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.menu_rate;
                LinearLayout menuRate = (LinearLayout) ViewBinder.findChildViewById(navigationLayout, navMissingId);
                if (menuRate == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.menu_setting;
                if ((LinearLayout) ViewBinder.findChildViewById(navigationLayout, navMissingId) == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.menu_share;
                LinearLayout menuShare = (LinearLayout) ViewBinder.findChildViewById(navigationLayout, navMissingId);
                if (menuShare == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.nav_header;
                if ((LinearLayout) ViewBinder.findChildViewById(navigationLayout, navMissingId) == null) {
                    break bindNavigation;
                }
                navMissingId = R.id.tvVersion;
                TextView tvVersionView = (TextView) ViewBinder.findChildViewById(navigationLayout, navMissingId);
                if (tvVersionView == null) {
                    break bindNavigation;
                }
                navigation = new NavigationMenuBinding(menuAbout, menuPremium, menuQuit, menuRate, menuShare,
                        tvVersionView);
            }
            // Built from navigationLayout's resources and navMissingId, so the message names the
            // menu's missing view rather than the outer missingId.
            if (navigation == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(navigationLayout.getResources().getResourceName(navMissingId)));
            }
            missingId = R.id.navigationView;
            if ((NavigationView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.progresBarTimer;
            ProgressBar progresBarTimer = (ProgressBar) ViewBinder.findChildViewById(root, missingId);
            if (progresBarTimer == null) {
                break bind;
            }
            missingId = R.id.timerCount;
            TextView timerCount = (TextView) ViewBinder.findChildViewById(root, missingId);
            if (timerCount == null) {
                break bind;
            }
            missingId = R.id.toolBarSubscription;
            if ((LottieAnimationView) ViewBinder.findChildViewById(root, missingId) == null) {
                break bind;
            }
            missingId = R.id.tvCitySel;
            TextView tvCitySel = (TextView) ViewBinder.findChildViewById(root, missingId);
            if (tvCitySel == null) {
                break bind;
            }
            missingId = R.id.tvConnectionStatus;
            TextView tvConnectionStatus = (TextView) ViewBinder.findChildViewById(root, missingId);
            if (tvConnectionStatus == null) {
                break bind;
            }
            missingId = R.id.tvDownload;
            TextView tvDownload = (TextView) ViewBinder.findChildViewById(root, missingId);
            if (tvDownload == null) {
                break bind;
            }
            missingId = R.id.tvServerSellected;
            TextView tvServerSellected = (TextView) ViewBinder.findChildViewById(root, missingId);
            if (tvServerSellected == null) {
                break bind;
            }
            missingId = R.id.tvUpload;
            TextView tvUpload = (TextView) ViewBinder.findChildViewById(root, missingId);
            if (tvUpload == null) {
                break bind;
            }
            // Arguments follow the MainBinding constructor order; swapping two views of the same
            // type would compile but wire the wrong view.
            binding = new MainBinding(drawerLayout, addTimer1H, btnConnectVpn, drawerLayout, frameBannerMain, ivFlag,
                    ivMenu, ivStateOff, ivStateOn, ivStateWait, llSelServer, navigation, progresBarTimer, timerCount,
                    tvCitySel, tvConnectionStatus, tvDownload, tvServerSellected, tvUpload);
            // Content is set only after every required view is found, so a layout missing a view
            // never reaches the screen.
            setContentView(drawerLayout);
            // The stored "admobBanner" preference wins; the literal is used only when that key is
            // absent.
            String bannerId = getPrefString("admobBanner", "ca-app-pub-0000000000000000/0000000000");
            AdManager.Companion.getInstance().showBanner(this, bannerId, binding.frameBannerMain);
            // Each listener receives the activity so it can reach binding and the public fields
            // when clicked.
            binding.llSelServer.setOnClickListener(new MainServerListClickListener(this));
            binding.btnConnectVpn.setOnClickListener(new MainStopVpnClickListener(this));
            binding.ivMenu.setOnClickListener(new MainDrawerToggleClickListener(this));
            binding.addTimer1H.setOnClickListener(new MainRewardAdClickListener(this));
            // Set version text
            TextView tvVersion = binding.navigation.tvVersion;
            // Stays empty if the package lookup throws, so the version label is left blank instead
            // of failing creation.
            String versionName = "";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            tvVersion.setText(versionName);
            // All five drawer-menu listeners get the same DEFAULT_INT second argument.
            binding.navigation.menuRate.setOnClickListener(new RateAppOrRateAwfulListener(this, DEFAULT_INT));
            binding.navigation.menuShare.setOnClickListener(new ShareOrRateBadListener(this, DEFAULT_INT));
            binding.navigation.menuQuit.setOnClickListener(new ExitOrRateOkayListener(this, DEFAULT_INT));
            binding.navigation.menuAbout.setOnClickListener(new AboutOrRateGoodListener(this, DEFAULT_INT));
            binding.navigation.menuPremium.setOnClickListener(new PremiumOrRateGreatListener(this, DEFAULT_INT));
            DownloadTextLambda downloadCallback = new DownloadTextLambda(this);
            UploadTextLambda uploadCallback = new UploadTextLambda(this);
            MainConnectionListener connectionCallback = new MainConnectionListener(this);
            // The connection manager joins the VpnManager singleton with three callbacks that
            // update this screen: connection state, download text and upload text.
            VpnManager vpnManager = VpnManager.Companion.getInstance();
            BroadcastHub broadcastManager = BroadcastHub.getInstance(this);
            ConnectionManager connectionManager = new ConnectionManager(vpnManager, connectionCallback, this,
                    downloadCallback, uploadCallback);
            connectionReceiver = connectionManager;
            // Only broadcasts whose action is exactly "connectionState" reach the receiver.
            IntentFilter intentFilter = new IntentFilter("connectionState");
            // Register the connection receiver for local broadcasts
            synchronized (broadcastManager.receivers) {
                // Registration writes the hub's maps directly under the lock on its receivers map:
                // one entry is appended under the receiver key and the same entry under each
                // action key, so registering one receiver twice would put two entries in both
                // lists.
                BroadcastHub.ReceiverEntry receiverRecord = new BroadcastHub.ReceiverEntry(connectionManager,
                        intentFilter);
                ArrayList<BroadcastHub.ReceiverEntry> filters = broadcastManager.receivers.get(connectionManager);
                if (filters == null) {
                    filters = new ArrayList<>(1);
                    broadcastManager.receivers.put(connectionManager, filters);
                }
                filters.add(receiverRecord);
                // With one action in the filter this loop runs once, adding the entry to the
                // "connectionState" list.
                for (int i = 0; i < intentFilter.countActions(); i++) {
                    String action = intentFilter.getAction(i);
                    ArrayList<BroadcastHub.ReceiverEntry> filterList = broadcastManager.actions.get(action);
                    if (filterList == null) {
                        filterList = new ArrayList<>(1);
                        broadcastManager.actions.put(action, filterList);
                    }
                    filterList.add(receiverRecord);
                }
                // Leaves onCreate after successful registration, skipping the missing-view throw
                // below.
                return;
            }
        }
        // Reached only through a break out of the bind block.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /** The hub would otherwise keep the receiver, and this activity with it, after it is gone. */
    @Override
    public final void onDestroy() {
        // Unregistered before the superclass teardown, using the instance stored in onCreate.
        BroadcastHub.getInstance(this).unregisterReceiver(connectionReceiver);
        super.onDestroy();
    }

    /**
     * Runs on each return to the screen, so a server chosen elsewhere while this activity was
     * paused is shown on resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The "vipTrialServer" flag chooses between the trial key set and the regular key set for
        // server type, address, flag, country and city.
        if (getPrefBoolean("vipTrialServer", false)) {
            Log.d(LOG_TAG, "vip is true");
            vpnType = getPrefString("xVpnTypeTrial", "");
            ip = getPrefString("xIpTrial", "");
            flagUrl = getPrefString("xFlagTrial", "");
            country = getPrefString("xCountryTrial", "");
            city = getPrefString("xCityTrial", "");
        } else {
            Log.d(LOG_TAG, "vip is false");
            vpnType = getPrefString("ClientType", "");
            ip = getPrefString("ip", "");
            flagUrl = getPrefString("flag", "");
            country = getPrefString("country", "");
            city = getPrefString("city", "");
        }
        // The server type picks which stored credentials and config text apply; a type other than
        // these two skips both branches.
        if ("ipv".equals(vpnType)) {
            Log.d(LOG_TAG, "ipv");
            username = getPrefString("ipvusername1xds", "");
            password = getPrefString("ipvpassword1xs", "");
            configText = getPrefString("xipvConfig", "");
        } else if ("suf".equals(vpnType)) {
            Log.d(LOG_TAG, "suf");
            username = getPrefString("sufusername1xsew", "");
            password = getPrefString("sufpassword1xsds", "");
            configText = getPrefString("xsufconfig", "");
        }
        // Country and city labels show whatever onResume just loaded, empty when the preferences
        // are absent.
        binding.tvServerSellected.setText(country);
        binding.tvCitySel.setText(city);
        // Glide with an activity retriever ties the image request to this activity's lifecycle;
        // the flag is loaded from the stored flagUrl into the round flag image.
        Glide.get(this).getRequestManagerRetriever().get(this).load(flagUrl).into(binding.ivFlag);
    }

    /**
     * Despite its name it does not alternate between states: every call hides the on and off
     * images and shows the waiting image, so repeated calls leave the same result.
     */
    public final void toggleStateViews() {
        binding.ivStateOn.setVisibility(View.GONE);
        binding.ivStateOff.setVisibility(View.GONE);
        binding.ivStateWait.setVisibility(View.VISIBLE);
    }
}
