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

    /** String.format over the first count arguments; label names the call for the null check. */
    public static String formatChecked(Object[] args, int count, String format, String label) {
        String text = String.format(format, java.util.Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, label);
        return text;
    }

    /** One step of a data class's hash: (hash + the string's hash) times factor. */
    public static int hashString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** As hashString, for a value that may be null (hash 0). */
    public static int combineHash(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
