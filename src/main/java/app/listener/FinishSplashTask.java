/*
 * TimerTask that finishes the held SplashActivity when it runs; when a java.util.Timer fires it,
 * run executes on that Timer's thread.
 */
package app.listener;

import com.sellanor.francevpnproxy.activity.SplashActivity;

import java.util.TimerTask;

public final class FinishSplashTask extends TimerTask {
    public final SplashActivity activity;
    public FinishSplashTask(SplashActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        activity.finish();
    }
}
