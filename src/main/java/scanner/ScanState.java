package scanner;

/** Whether a camera frame of the label scan is being read; the scan screen clears it each time it opens. */
public final class ScanState {
    public static boolean processing;

    private ScanState() {
    }
}
