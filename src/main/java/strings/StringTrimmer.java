package strings;

import kotlin.text.StringsKt;

/** Kotlin's trim: the text without leading and trailing whitespace. */
public final class StringTrimmer {
    private StringTrimmer() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
