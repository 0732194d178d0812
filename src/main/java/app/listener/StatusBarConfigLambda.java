package app.listener;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarConfigLambda extends Lambda implements Function1 {

    public static final StatusBarConfigLambda INSTANCE = new StatusBarConfigLambda();

    public StatusBarConfigLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BarConfig config = (BarConfig) obj;
        Intrinsics.checkNotNullParameter(config, "$this$statusBarOnly");
        // Applied to every BaseActivity subclass: a transparent status bar with light mode turned
        // off.
        config.transparent();
        config.setLight(false);
        return Unit.INSTANCE;
    }
}
