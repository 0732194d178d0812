package app.listener;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.sellanor.francevpnproxy.activity.MainActivity;

import app.binding.MainBinding;
import app.timer.CountdownTimer;
import app.util.HideToastTask;
import app.util.Logger;
import app.util.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a finished ad. On success it records the reward stage for type 0 or 1 and adds 60
 * seconds to the countdown.
 */
public final class MainAdResultFunction extends Lambda implements Function1<Boolean, Unit> {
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
                    activity.rewardStage = 2;
                    MainBinding underlying = activity.binding;
                    if (underlying == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    // Type 1 also hides the ad container.
                    underlying.adContainer.setVisibility(View.GONE);
                }
            } else {
                activity.rewardStage = 1;
            }
            MainActivity m = activity;
            int i2 = MainActivity.DEFAULT_INT;
            m.getClass();
            // The running timer is stopped before a new one starts from timerSeconds + 60. For
            // example, with 300 seconds left it restarts at 360.
            CountdownTimer.stop(m);
            CountdownTimer.start(m, m.timerSeconds + 60, new MainTimerCallback(m));
        } else {
            Logger.log("Ads not Available try again latter");
        }
        ToastUtil toastUtil = ToastUtil.getInstance();
        toastUtil.getClass();
        // The toast is hidden on success and failure alike.
        BaseDialog.v(new HideToastTask(toastUtil));
        return Unit.INSTANCE;
    }
}
