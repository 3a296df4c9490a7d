package app.analytics2;

/** The funnel event logged when a locked user taps the water tracking switch. */
public enum WaterTrackingEvent {
    waterTracking_Toggle("waterTracking_Toggle");

    public final String eventName;

    WaterTrackingEvent(String eventName) {
        this.eventName = eventName;
    }
}
