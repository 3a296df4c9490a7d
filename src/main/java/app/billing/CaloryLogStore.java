package app.billing;

/** The log settings' companion, as the macro check loads it. */
public final class CaloryLogStore {
    public static final CaloryLogDao Companion = new CaloryLogDao();

    private CaloryLogStore() {
    }
}
