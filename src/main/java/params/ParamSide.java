package params;

/**
 * The unit a selection snaps to: primary a paragraph (the text between line breaks), secondary a
 * word (a run of letters and digits).
 */
public final class ParamSide {
    public static final ParamSide primary = new ParamSide(true);
    public static final ParamSide secondary = new ParamSide(false);

    private final boolean paragraph;

    private ParamSide(boolean paragraph) {
        this.paragraph = paragraph;
    }

    /** Start and end offsets of the unit at the offset; between units, the empty range there. */
    public int[] rangeAt(String text, int offset) {
        int start = Math.max(0, Math.min(offset, text.length()));
        int end = start;
        while (start > 0 && inUnit(text.charAt(start - 1))) {
            start--;
        }
        while (end < text.length() && inUnit(text.charAt(end))) {
            end++;
        }
        return new int[]{start, end};
    }

    private boolean inUnit(char c) {
        return paragraph ? c != '\n' : Character.isLetterOrDigit(c);
    }
}
