package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the Boolean result in MainActivity.isPremium. MainTimerCallback passes it to
 * ServerConnector when the countdown ends.
 */
public final class SetPremiumFunction extends Lambda implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public SetPremiumFunction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean b) {
        activity.isPremium = b;
        return Unit.INSTANCE;
    }
}
