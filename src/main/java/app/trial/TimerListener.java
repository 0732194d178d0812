/*
 * Each tick reports the time left as seconds, minutes and display text.
 */
package app.trial;

/** Told of each second of a VipTrialTimer and of its end. */
public interface TimerListener {
    void onTick(int secondsLeft, long minutesLeft, String formatted);

    void onFinish();
}
