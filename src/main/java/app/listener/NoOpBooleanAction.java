/*
 * A Kotlin one-argument function that ignores its Boolean and returns Unit; INSTANCE is a shared,
 * reusable copy.
 */
package app.listener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean flag) {
        // Unboxing the argument means a null argument throws NullPointerException.
        flag.booleanValue();
        return Unit.INSTANCE;
    }
}
