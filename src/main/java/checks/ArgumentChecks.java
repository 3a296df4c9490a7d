/*
 * Static guards that hand back their argument when it passes and otherwise throw:
 * NullPointerException for a null reference, IllegalArgumentException for an empty string or a
 * false condition.
 */
package checks;

import android.text.TextUtils;

/** Argument checks as the sync screen names them; each throws when its condition fails. */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * TextUtils.isEmpty counts both null and a zero-length string as empty, so a null here throws
     * IllegalArgumentException, not NullPointerException.
     */
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
