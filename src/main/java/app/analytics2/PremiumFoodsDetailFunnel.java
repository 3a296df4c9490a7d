/*
 * Funnel event that carries a PremiumFoodsDetailEvent chosen by the caller; two instances are
 * equal only when they hold the same constant.
 */
package app.analytics2;

public final class PremiumFoodsDetailFunnel extends FunnelEvent {

    public final PremiumFoodsDetailEvent event;

    public PremiumFoodsDetailFunnel(PremiumFoodsDetailEvent premiumFoodsDetailEvent) {
        // The event is stored as given. hashCode calls event.hashCode(), so it needs a non-null
        // event.
        this.event = premiumFoodsDetailEvent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PremiumFoodsDetailFunnel) && this.event == ((PremiumFoodsDetailFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "premiumFoodsDemo_Detail_Funnel(event=" + this.event + ')';
    }
}
