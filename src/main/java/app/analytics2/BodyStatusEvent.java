package app.analytics2;

/**
 * The body's states during a fast, in order: each begins where the one before ends, after its
 * duration of fasting. code is the state's index, the number FastBodyStatusActivity is opened with.
 */
public enum BodyStatusEvent {
    FedState(4, "#F2994A"),
    TransitionPhase(4, "#F2C94C"),
    EarlyFasting(2, "#6FCF97"),
    GlycogenBurn(4, "#2D9CDB"),
    KetosisStarts(2, "#9B51E0"),
    FatAdoption(8, "#EB5757"),
    DeepKetosis(24, "#BB6BD9"),
    EnhancedFatBurning(24, "#27AE60"),
    AdvancedKetosis(24, "#56CCF2"),
    PeakKetosis(24, "#F2788C"),
    ExtendedFasting(48, "#828282");

    private final double hours;
    private final String color;

    BodyStatusEvent(double hours, String color) {
        this.hours = hours;
        this.color = color;
    }

    /** The state's colour, "#RRGGBB". */
    public final String colorCode() {
        return color;
    }

    public final int getCode() {
        return ordinal();
    }

    /** The state's length in seconds. */
    public final double getDuration() {
        return hours * 3600.0;
    }

    /** The share of the fast that the state takes, in seconds: what FatSecretUtils.pickWeighted adds up. */
    public final double getWeight() {
        return getDuration();
    }
}
