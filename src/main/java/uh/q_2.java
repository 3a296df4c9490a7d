/*
 * Each static method forwards straight to one kotlin.jvm.internal.Intrinsics call, so callers get
 * the Kotlin runtime's own checks and exceptions.
 */
package uh;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime's null and equality checks (kotlin.jvm.internal.Intrinsics) under their short names. */
public final class q_2 {
    /**
     * True when both are null, or when first.equals(second) holds.
     */
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Throws when value is null, naming the expression in the message.
     */
    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property.
     */
    public static void U(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
