package app.analytics2;

/**
 * Funnel event fixed to newReminder_Lock_Tap, so all instances compare equal, hash identically and
 * print the same text.
 */
public final class NewReminderFunnel extends FunnelEvent {

    public final NewReminderEvent event = NewReminderEvent.newReminder_Lock_Tap;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NewReminderFunnel) && this.event == ((NewReminderFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "newReminder_Funnel(event=" + this.event + ')';
    }
}
