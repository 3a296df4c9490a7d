package app.dialog;

import unnamed.PreferenceKeys;

/**
 * The companion of the water units ({@link PreferenceKeys}): turns a stored water-unit index into its label.
 */
public final class DialogTypeResolver {
    public static String unitLabel(int unitType) {
        return PreferenceKeys.values()[unitType].getLabel();
    }
}
