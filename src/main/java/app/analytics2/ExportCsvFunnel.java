/*
 * Funnel event whose event field is always exportCSV_Lock_Tap, so all instances compare equal and
 * share one hash code.
 */
package app.analytics2;

public final class ExportCsvFunnel extends FunnelEvent {

    public final ExportCsvEvent event = ExportCsvEvent.exportCSV_Lock_Tap;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Enum constants are singletons, so == is an exact equality test here.
        return (obj instanceof ExportCsvFunnel) && this.event == ((ExportCsvFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "exportCSV_Funnel(event=" + this.event + ')';
    }
}
