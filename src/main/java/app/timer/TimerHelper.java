/*
 * Keeps at most one VipTrialTimer in a static field. startTimer always stops the current timer
 * first, then starts a new one for the given minutes in milliseconds; for example, 60 minutes
 * becomes 3,600,000 ms. stopTimer cancels and drops the timer and clears timerRunning even when no
 * timer exists.
 */
package app.timer;

import com.sellanor.francevpnproxy.activity.MainActivity;

import java.util.concurrent.TimeUnit;

import app.trial.TimerListener;
import app.trial.TrialHost;
import app.trial.VipTrialTimer;

/** Runs the main screen's one free-time countdown. */
public final class TimerHelper implements TrialHost {
    private static VipTrialTimer timer;

    public static void startTimer(MainActivity activity, long minutes, TimerListener listener) {
        stopTimer(activity);
        timer = new VipTrialTimer(new TimerHelper(), listener, activity, TimeUnit.MINUTES.toMillis(minutes));
        timer.start();
        activity.timerRunning = true;
    }

    public static void stopTimer(MainActivity activity) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        activity.timerRunning = false;
    }
}
