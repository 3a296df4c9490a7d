package app.analytics2;

/** The funnel event logged when a locked user taps to add a reminder. */
public enum NewReminderEvent {
    newReminder_Lock_Tap("newReminder_Lock_Tap");

    public final String eventName;

    NewReminderEvent(String eventName) {
        this.eventName = eventName;
    }
}
