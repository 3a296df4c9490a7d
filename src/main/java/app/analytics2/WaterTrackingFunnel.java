/*
 * Funnel event fixed to waterTracking_Toggle, so any two instances are equal, hash alike and print
 * identical text.
 */
package app.analytics2;

public final class WaterTrackingFunnel extends FunnelEvent {

    public final WaterTrackingEvent event = WaterTrackingEvent.waterTracking_Toggle;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WaterTrackingFunnel) && this.event == ((WaterTrackingFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "waterTracking_Funnel(event=" + this.event + ')';
    }
}
