package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import m8.j_2;

import util.CountdownTimer;

import functions.l_2;

import w8.h_2;

/**
 * One-argument callback that stores the Boolean on the activity, then calls
 * CountdownTimer.updateFlag with it.
 */
public final class ToggleFlagAction extends h_2 implements l_2 {
    public final MainActivity activity;

    public ToggleFlagAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws on unboxing.
        boolean enabled = (Boolean) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.flagEnabled = enabled;
        CountdownTimer.updateFlag(mainActivity);
        return j_2.a;
    }
}
