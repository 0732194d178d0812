/*
 * Status bar settings that BaseActivity.onCreate applies through statusBarOnly: a transparent bar
 * with light mode turned off.
 */
package app.listener;

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusBarConfigLambda extends Lambda<Unit> implements Function1<BarConfig, Unit> {

    /**
     * Stateless, so one shared instance serves every activity.
     */
    public static final StatusBarConfigLambda INSTANCE = new StatusBarConfigLambda();

    public StatusBarConfigLambda() {
        super(1);
    }

    @Override
    public final Unit invoke(BarConfig config) {
        Intrinsics.checkNotNullParameter(config, "$this$statusBarOnly");
        config.transparent();
        config.setLight(false);
        return Unit.INSTANCE;
    }
}
