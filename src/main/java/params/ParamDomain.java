package params;

/**
 * The text a selection is made in and where its handles are now (start, end: raw character
 * offsets, before any adjustment).
 */
public final class ParamDomain {
    public final String text;
    public final int start;
    public final int end;

    public ParamDomain(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }

    /** 1 when the start handle lies after the end one (crossed), 3 when both are at one offset, else 2. */
    public int crossStatus() {
        if (start > end) {
            return 1;
        }
        return start == end ? 3 : 2;
    }

    /** The selection bound at the offset, kept within the text. */
    public ParamBound boundAt(int offset) {
        return new ParamBound(Math.max(0, Math.min(offset, text.length())));
    }
}
