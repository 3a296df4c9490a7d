package app.billing

/** The app's dark-mode choice: light (NO), dark (YES) or the system's (FOLLOW_SYSTEM). */
enum class YesNo {
    YES,
    NO,
    FOLLOW_SYSTEM
}
