package app.analytics2;

/** The funnel event logged when a locked user taps barcode scanning on the plus screen. */
public enum ScanBarcodeEvent {
    scanBarcode_PlusScreen_Tap("scanBarcode_PlusScreen_Tap");

    public final String eventName;

    ScanBarcodeEvent(String eventName) {
        this.eventName = eventName;
    }
}
