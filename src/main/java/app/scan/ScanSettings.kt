package app.scan

/**
 * The scan screen's mode, shared with its result callback: true while it scans barcodes, false
 * while it reads a nutrition label. The screen sets it from the stored "isBarcode" choice and on
 * each tab switch.
 */
object ScanSettings {
    /** The frames' mode itself (ScanMode.barcodeMode, which the analyzer reads). */
    @JvmStatic
    var isBarcodeScan: Boolean
        get() = scanmode.ScanMode.barcodeMode
        set(value) { scanmode.ScanMode.barcodeMode = value }
}
