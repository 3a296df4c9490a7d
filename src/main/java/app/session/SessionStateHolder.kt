package app.session

/**
 * One tracked system state (WorkManager's constraint tracker): the subscribers that follow it and its last
 * value, guarded by [lock]. Tracking runs while there is a subscriber: the first one reads the state and
 * starts it ([notifyChanged]), the last one to leave stops it. [update] hands each new value on.
 */
abstract class SessionStateHolder {
    val lock = Any()
    val subscribers = LinkedHashSet<SubscriberRecord>()
    var currentState: Any? = null

    /** Reads the state as the system now has it. */
    abstract fun computeState(): Any?

    /** Starts following the system state; the subclass calls [update] on each change. */
    abstract fun notifyChanged()

    /** Stops following the system state. */
    abstract fun stopTracking()

    fun update(newState: Any?) {
        synchronized(lock) {
            if (currentState == newState) return
            currentState = newState
            subscribers.toList().forEach { it.onStateChanged(newState) }
        }
    }

    fun removeSubscriber(record: SubscriberRecord) {
        synchronized(lock) {
            if (subscribers.remove(record) && subscribers.isEmpty()) stopTracking()
        }
    }
}
