package params;

/** A selection: its start and end bounds and whether the start lies after the end (crossed). */
public final class ResolvedRange {
    public final ParamBound start;
    public final ParamBound end;
    public final boolean crossed;

    public ResolvedRange(ParamBound start, ParamBound end, boolean crossed) {
        this.start = start;
        this.end = end;
        this.crossed = crossed;
    }
}
