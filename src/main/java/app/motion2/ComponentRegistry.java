package app.motion2;

/**
 * Equality and text of the Dp values (a float each) that the drawing parameters hold, as the
 * Dp class gives them: equal when the floats are, printed as "12.0.dp" or "Dp.Unspecified".
 */
public final class ComponentRegistry {
    private ComponentRegistry() {
    }

    public static boolean floatsEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static boolean areEqual(float a, float b) {
        return floatsEqual(a, b);
    }

    public static String floatToString(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }

    public static String format(float dp) {
        return floatToString(dp);
    }
}
