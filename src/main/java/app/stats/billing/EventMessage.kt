package app.stats.billing

import com.pelririx.android.stats.events.Event

// Log message for an event: kind 0 describes an inserted event,
// any other kind the printable name of a dispatched internal event.
class EventMessage(private val event: Event, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        // Kind 0 prints the whole event via toString; other kinds print only its name.
        0 -> "insertEvent: $event"
        else -> "dispatchedInternalEvent: ${event.name.printableName}"
    }
}
