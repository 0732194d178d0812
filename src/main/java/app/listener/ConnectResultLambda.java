package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectResultLambda extends Lambda implements Function1 {
    public final MainActivity activity;
    public ConnectResultLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object o) {
        boolean booleanValue = ((Boolean) o).booleanValue();
        // Writes the same field as TimerPremiumFlagLambda, so whichever callback runs last sets
        // vpnConnected.
        activity.vpnConnected = booleanValue;
        return Unit.INSTANCE;
    }
}
