package unnamed

/** The user's height unit. value (also height) is the text that the settings and the profile table keep. */
enum class HeightUnit(@JvmField val value: String) {
    cm("cm"),
    feet("feet");

    val height: String get() = value

    /** [value], as the startup sync stores it. */
    val code: String get() = value

    companion object {
        /** The units in the order that the unit picker lists them. */
        val unitList: List<String>
            get() = entries.map { it.value }
    }
}
