/*
 * Funnel event whose event is always scanBarcode_PlusScreen_Tap, so every instance is equal to
 * every other and all share one hash code.
 */
package app.analytics2;

public final class ScanBarcodeFunnel extends FunnelEvent {

    public final ScanBarcodeEvent event = ScanBarcodeEvent.scanBarcode_PlusScreen_Tap;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScanBarcodeFunnel) && this.event == ((ScanBarcodeFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "scanBarcode_Funnel(event=" + this.event + ')';
    }
}
