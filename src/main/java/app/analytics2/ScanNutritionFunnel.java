/*
 * Funnel event fixed to scanNutrition_ManualScreen_Tap; all instances are equal, hash identically
 * and print the same string.
 */
package app.analytics2;

public final class ScanNutritionFunnel extends FunnelEvent {

    public final ScanNutritionEvent event = ScanNutritionEvent.scanNutrition_ManualScreen_Tap;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScanNutritionFunnel) && this.event == ((ScanNutritionFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "scanNutrition_Funnel(event=" + this.event + ')';
    }
}
