package app.listener;

import android.view.View;

import android.os.Handler;
import android.os.Looper;
import com.sellanor.francevpnproxy.activity.MainActivity;

import app.databinding.MainBinding;
import app.timer.TimerHelper;
import app.util.HideToastTask;
import app.util.Logger;
import app.util.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a finished ad. On success it records the reward stage for type 0 or 1 and adds 60
 * minutes to the countdown.
 */
public final class MainAdResultFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int type;
    public final MainActivity activity;

    public MainAdResultFunction(int type, MainActivity activity) {
        super(1);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean adResult) {
        if (adResult) {
            int i = type;
            // Types other than 0 and 1 set no stage but still extend the timer.
            if (i != 0) {
                if (i == 1) {
                    activity.timerStep = 2;
                    MainBinding underlying = activity.binding;
                    if (underlying == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    // Type 1 also hides the add-time control.
                    underlying.addTimer1H.setVisibility(View.GONE);
                }
            } else {
                activity.timerStep = 1;
            }
            MainActivity m = activity;
            int i2 = MainActivity.DEFAULT_INT;
            m.getClass();
            // The running timer is stopped before a new one starts from timerSeconds + 60. For
            // example, with 30 minutes left it restarts at 90.
            TimerHelper.stopTimer(m);
            TimerHelper.startTimer(m, m.timerSeconds + 60, new MainTimerCallback(m));
        } else {
            Logger.log("Ads not Available try again latter");
        }
        ToastUtil toastUtil = ToastUtil.getInstance();
        toastUtil.getClass();
        // The toast is hidden on success and failure alike.
        new Handler(Looper.getMainLooper()).post(new HideToastTask(toastUtil));
        return Unit.INSTANCE;
    }
}
