package unnamed;

import app.dialog.DialogTypeResolver;

/**
 * The water units, in the order of the stored water-unit setting (0 US fl oz, 1 UK fl oz, 2 ml, 3 L).
 */
public enum PreferenceKeys {
    USoz("US fl oz"),
    UKoz("UK fl oz"),
    ml("ml"),
    L("L");

    public static final DialogTypeResolver Companion = new DialogTypeResolver();
    public static final DialogTypeResolver resolver = Companion;
    public static final DialogTypeResolver dialogTypeResolver = Companion;

    private final String label;

    PreferenceKeys(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    /** The units by the stored water-unit index, as the settings selection reads them. */
    public static final java.util.List<PreferenceKeys> all = java.util.Arrays.asList(values());

    /** The unit's text, as the settings selection shows the chosen water unit. */
    public String label() {
        return this.label;
    }

    public String rawValue() {
        return this.label;
    }
}
