// Stand-in for ML Kit's check for the bundled barcode module (ML Kit is not served): the stand-in
// scanner is part of the app, so it counts as bundled.
package barcode;

public final class ModuleAvailability {
    private ModuleAvailability() {
    }

    public static boolean isBundled() {
        return true;
    }
}
