package params;

/** One end of a selection: its character offset in the text. Two bounds at one offset are equal. */
public final class ParamBound {
    public final int offset;

    public ParamBound(int offset) {
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParamBound && ((ParamBound) other).offset == offset;
    }

    @Override
    public int hashCode() {
        return offset;
    }
}
