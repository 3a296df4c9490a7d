package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

/** Small string and preference steps that the compiled code calls through one helper. */
public final class a_2 {
    private a_2() {
    }

    public static String g(String first, String second) {
        return first + second;
    }

    public static String h(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String h(String prefix, String first, String second) {
        return prefix + first + second;
    }

    public static String i(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /** Appends the text of the packed colour, then the separator. */
    public static void l(long packedColor, StringBuilder builder, String separator) {
        builder.append(androidx.compose.ui.graphics.a_2.colorText(packedColor));
        builder.append(separator);
    }

    public static void m(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /** Checks that a value the caller is about to use is there; the callers throw right after. */
    public static void n(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
