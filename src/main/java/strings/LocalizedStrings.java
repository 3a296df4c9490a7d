package strings;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small steps that the compiled Kotlin code inlined: comparing a string with a string resource,
 * reading a string resource, and taking an element counted from the end of a list.
 */
public final class LocalizedStrings {
    private LocalizedStrings() {
    }

    public static boolean matchesResource(Context context, int resId, String value) {
        return Intrinsics.areEqual(value, context.getString(resId));
    }

    /** The same comparison, as the meal editor names it. */
    public static boolean matchesString(Context context, int resId, String value) {
        return matchesResource(context, resId, value);
    }

    public static String getString(Context context, int resId, String expression) {
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }

    /** fromEnd 1 is the last element; owner is the object that the list came from. */
    public static Object elementFromEnd(Object owner, int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }
}
