/*
 * Each method passes its arguments unchanged to Kotlin's Intrinsics, which throws when the value
 * is null; nothing is returned, so callers keep their own reference.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks as the compiled my-food screens call them (kotlin.jvm.internal.Intrinsics). */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
