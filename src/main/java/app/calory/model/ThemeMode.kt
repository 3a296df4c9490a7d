package app.calory.model

/** The app's appearance choices, in the order of the stored dark-mode index. */
enum class ThemeMode {
    Light,
    Dark,
    SystemDefault;

    companion object {
        /** The choices by the stored dark-mode index. */
        val all: List<ThemeMode>
            get() = entries
    }
}
