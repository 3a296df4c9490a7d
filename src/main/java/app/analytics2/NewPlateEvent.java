/*
 * A single funnel event, and eventName is the string analytics records.
 */
package app.analytics2;

public enum NewPlateEvent {
    newPlate_Lock_Tap("newPlate_Lock_Tap");

    public final String eventName;

    NewPlateEvent(String eventName) {
        this.eventName = eventName;
    }
}
