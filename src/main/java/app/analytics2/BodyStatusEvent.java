package app.analytics2;

/**
 * The body's states during a fast, in order: each begins where the one before ends, after its
 * duration of fasting. code is the state's index, the number FastBodyStatusActivity is opened with.
 */
public enum BodyStatusEvent {
    FedState(4),
    TransitionPhase(4),
    EarlyFasting(2),
    GlycogenBurn(4),
    KetosisStarts(2),
    FatAdoption(8),
    DeepKetosis(24),
    EnhancedFatBurning(24),
    AdvancedKetosis(24),
    PeakKetosis(24),
    ExtendedFasting(48);

    private final double hours;

    BodyStatusEvent(double hours) {
        this.hours = hours;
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
