package history;

/** One chart the history report shows: the macro type it sums and the label (the macro's colour) its header carries. */
public final class HistoryItem {
    public final int type;
    public final String label;

    public HistoryItem(int type, String label) {
        this.type = type;
        this.label = label;
    }
}
