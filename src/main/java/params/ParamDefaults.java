package params;

import billing.ParamFunction;

/** The adjustment used when no range was selected before: whole words (ParamFunction's mode 20). */
public final class ParamDefaults {
    public static final ParamResolver fallback = new ParamFunction(20);

    private ParamDefaults() {
    }
}
