package unnamed

import ui.shape.AppDispatchers

/**
 * The app's theme colours; id is the stored theme id. The first five carry their colour, system
 * takes the system's colour instead.
 */
enum class ThemeColor(val id: String, private val hex: String) {
    purple("purple", "#7B61FF"),
    blue("blue", "#2F80ED"),
    orange("orange", "#F2994A"),
    red("red", "#EB5757"),
    green("green", "#27AE60"),
    system("system", "#6750A4");

    fun colorHex(): String = hex

    /** The stored theme id, as the settings screen saves a picked colour. */
    val color: String get() = id

    companion object Companion : AppDispatchers() {
        @JvmField
        val dispatchers: AppDispatchers = Companion
    }
}
