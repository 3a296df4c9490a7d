/*
 * Funnel event fixed to macroTracking_Toggle, so any two instances are equal, share one hash code
 * and print the same text.
 */
package app.analytics2;

public final class MacroTrackingFunnel extends FunnelEvent {

    public final MacroTrackingEvent event = MacroTrackingEvent.macroTracking_Toggle;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MacroTrackingFunnel) && this.event == ((MacroTrackingFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "macroTracking_Funnel(event=" + this.event + ')';
    }
}
