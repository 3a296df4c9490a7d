package unnamed

/** Where the edit-or-delete dialog of a log was opened from; ActionClickListener branches on the ordinal. */
enum class DialogType2 {
    HOME,
    HISTORY,
    RECENT
}
