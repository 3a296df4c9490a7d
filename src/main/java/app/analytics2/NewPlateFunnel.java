package app.analytics2;

public final class NewPlateFunnel extends FunnelEvent {

    /**
     * The event is always newPlate_Lock_Tap, so every instance equals every other and shares a
     * hash.
     */
    public final NewPlateEvent event = NewPlateEvent.newPlate_Lock_Tap;

    public NewPlateFunnel() {
    }

    /** The funnel of its one event, as the plate list's lock tap names it. */
    public NewPlateFunnel(NewPlateEvent event) {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NewPlateFunnel) && this.event == ((NewPlateFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "newPlate_Funnel(event=" + this.event + ')';
    }
}
