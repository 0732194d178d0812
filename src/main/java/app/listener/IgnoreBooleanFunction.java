/*
 * A one-argument callback that ignores its Boolean and returns Unit, shared through the single
 * INSTANCE by callers that need no result handling.
 */
package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final IgnoreBooleanFunction INSTANCE = new IgnoreBooleanFunction();

    public IgnoreBooleanFunction() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean flag) {
        return Unit.INSTANCE;
    }
}
