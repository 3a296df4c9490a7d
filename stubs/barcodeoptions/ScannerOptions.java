// Stand-in for ML Kit's barcode scanner options (ML Kit is not served): all formats.
package barcodeoptions;

public final class ScannerOptions {
}
