package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimerPremiumFlagLambda extends Lambda implements Function1 {
    public final MainActivity activity;
    public TimerPremiumFlagLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object o) {
        // The Boolean passed in is unboxed into vpnConnected; a null argument throws and leaves
        // vpnConnected unchanged.
        boolean booleanValue = ((Boolean) o).booleanValue();
        activity.vpnConnected = booleanValue;
        return Unit.INSTANCE;
    }
}
