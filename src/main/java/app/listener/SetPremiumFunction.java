package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the Boolean result in MainActivity.vpnConnected. MainTimerCallback passes it to
 * VpnHelper.disconnect when the countdown ends.
 */
public final class SetPremiumFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public SetPremiumFunction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean b) {
        activity.vpnConnected = b;
        return Unit.INSTANCE;
    }
}
