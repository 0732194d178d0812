package app.listener;

import m8.j_2;

import functions.l_2;

import w8.h_2;

/**
 * Shared callback that ignores its Boolean; null still throws on unboxing.
 */
public final class NoOpBooleanAction extends h_2 implements l_2 {
    public static final NoOpBooleanAction INSTANCE = new NoOpBooleanAction();

    public NoOpBooleanAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean)obj).booleanValue();
        return j_2.a;
    }
}
