package app.analytics2;

/** The funnel event logged when a locked user taps the macro tracking switch. */
public enum MacroTrackingEvent {
    macroTracking_Toggle("macroTracking_Toggle");

    public final String eventName;

    MacroTrackingEvent(String eventName) {
        this.eventName = eventName;
    }
}
