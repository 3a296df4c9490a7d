package unnamed

/** Which rows of a synced table the sync screen's error log counts: all, synced, not yet synced. */
enum class RecordFilter {
    TotalRecord,
    TotalSyncRecord,
    TotalNotSyncRecord
}
