package events

/** What moved a sync run to its state. */
enum class SyncTrigger {
    RESET
}
