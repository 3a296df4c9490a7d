/*
 * Funnel event that wraps a caller-supplied PremiumFoodsEvent; equality and hash code depend only
 * on that constant.
 */
package app.analytics2;

public final class PremiumFoodsFunnel extends FunnelEvent {

    public final PremiumFoodsEvent event;

    public PremiumFoodsFunnel(PremiumFoodsEvent premiumFoodsEvent) {
        // Stored without a check; a null here makes hashCode throw NullPointerException.
        this.event = premiumFoodsEvent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PremiumFoodsFunnel) && this.event == ((PremiumFoodsFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "premiumFoodsDemo_Funnel(event=" + this.event + ')';
    }
}
