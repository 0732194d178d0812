package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks under the names the premium and main-screen listeners use. */
public final class Checks {
    public static void checkParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
    public static void throwUninitialized(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
