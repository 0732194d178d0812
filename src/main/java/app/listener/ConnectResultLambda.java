/*
 * Function object that records a Boolean connection result on the MainActivity it holds. super(1)
 * declares one parameter to Kotlin's Lambda base. Returning Unit lets Kotlin code pass it wherever
 * a (Boolean) -> Unit is expected.
 */
package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectResultLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;
    public ConnectResultLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Unit invoke(Boolean connected) {
        // Writes the same field as TimerPremiumFlagLambda, so whichever callback runs last sets
        // vpnConnected.
        activity.vpnConnected = connected;
        return Unit.INSTANCE;
    }
}
