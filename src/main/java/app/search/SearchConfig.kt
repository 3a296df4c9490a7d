package app.search

/** The food menu's search modes: 4 sends a search to the premium search screen. */
object SearchConfig {
    @JvmField
    val DEFAULT_MODE = 4
}
