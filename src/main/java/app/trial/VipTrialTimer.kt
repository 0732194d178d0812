/*
 * Counts down a trial in one-second ticks, turning each remaining time into an HH:MM:SS string
 * that the listener receives with the total seconds and whole minutes left. On finish it sets the
 * "vipTrialServer" preference to false through the activity, cast to BaseActivity, then calls the
 * listener's onFinish.
 */
package app.trial

import android.app.Activity
import android.os.CountDownTimer
import app.listener.BaseActivity
import com.sellanor.francevpnproxy.activity.MainActivity
import java.util.Formatter
import java.util.concurrent.TimeUnit

class VipTrialTimer(val host: TrialHost, val callback: TimerListener, mainActivity: MainActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    val activity : Activity= mainActivity

    override fun onTick(millisUntilFinished: Long) {
        val totalSeconds = millisUntilFinished / 1000
        var seconds = totalSeconds
        var minutes = 0.toLong()
        var hours = 0.toLong()
        val text: String
        // For 3725 seconds left: hours 1, remainder 125, then minutes 2, seconds 5, giving the
        // text 01:02:05.
        if (seconds >= 3600) {
            hours = seconds / 3600
            seconds -= hours * 3600
        }
        if (seconds >= 60) {
            minutes = seconds / 60
            seconds -= minutes * 60
        }
        text = Formatter().format("%1\$02d:%2\$02d:%3\$02d", hours, minutes, seconds).toString()
        // the listener gets the total remaining seconds, not the seconds part of the clock text
        callback.onTick(totalSeconds.toInt(), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), text)
    }

    override fun onFinish() {
        (activity as BaseActivity).putPrefBoolean("vipTrialServer", false)
        callback.onFinish()
    }

}
