package w8;

import kotlin.jvm.internal.Intrinsics;

/** Short names the listeners use for Kotlin's null and equality checks. */
public final class g_2 {
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
    public static void c(Object value) { Intrinsics.checkNotNull(value); }
    public static void e(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void l(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
