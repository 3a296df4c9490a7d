package scanmode;

/**
 * Which scan the camera frames feed: barcodes (the default) or nutrition-label text. The scan
 * screen sets it when its tab changes; each frame is read with the value at that moment.
 */
public final class ScanMode {
    public static volatile boolean barcodeMode = true;

    private ScanMode() {
    }
}
