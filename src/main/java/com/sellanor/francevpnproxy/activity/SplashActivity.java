/*
 * Starts the billing query and the first config request from onCreate, handing this activity to
 * each of their callbacks. proceed and goToMain are static and take the activity, so those
 * callbacks and the timers can call them.
 */
package com.sellanor.francevpnproxy.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sellanor.francevpnproxy.R;

import java.util.Timer;

import api.ApiClient;
import app.listener.BaseActivity;
import app.listener.BaseServerCallback;
import app.listener.BillingStatusListener;
import app.listener.FinishSplashTask;
import app.listener.PremiumStatusListener;
import app.listener.SplashCountDownTimer;
import billing.BillingManager;

/**
 * Launch screen. It asks billing for owned purchases and loads the settings from the config
 * server: base server, auth data, server list, then the ad ids, after which proceed runs.
 */
public final class SplashActivity extends BaseActivity {
    public String LOG_TAG = "SplashActivity";
    public BillingManager billingManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        billingManager = new BillingManager(this, new BillingStatusListener(this), new PremiumStatusListener(this));
        ApiClient.Companion.getApi().getBaseServer().enqueue(new BaseServerCallback(this));
    }

    /**
     * The settings are loaded. The first-launch defaults are stored by now, so a later launch keeps
     * the user's chosen server; the splash then waits out its timer.
     */
    public static void proceed(SplashActivity activity) {
        // Written only after all settings have loaded, so a launch that is cut short before this
        // point still counts as the first.
        activity.putPrefBoolean("firsttimeopen", false);
        new SplashCountDownTimer(activity, 3000L).start();
    }

    /** Opens the main screen; the splash finishes a moment later. */
    public static void goToMain(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // java.util.Timer runs the task on its own thread after 500 ms of real time, not of main
        // looper time.
        new Timer().schedule(new FinishSplashTask(activity), 500L);
    }
}
