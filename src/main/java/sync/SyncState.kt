package sync

/** A sync run's state: whether it is active. [Initial] is where a reset returns to. */
class SyncState(@JvmField var active: Boolean = false) {
    companion object {
        @JvmField
        val Initial = SyncState(false)
    }
}
