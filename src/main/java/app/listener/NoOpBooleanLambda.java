/*
 * Shared stateless callback that ignores the Boolean it gets and returns Unit, for calls that
 * require a result callback but act on nothing.
 */
package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpBooleanLambda INSTANCE = new NoOpBooleanLambda();
    public NoOpBooleanLambda() {
        super(1);
    }
    @Override
    public final Unit invoke(Boolean flag) {
        flag.booleanValue();
        return Unit.INSTANCE;
    }
}
