package unnamed

/**
 * The user's energy unit. value (also calory and rawValue) is the text that the settings and the
 * profile table keep, label the text shown beside an amount.
 */
enum class CaloryUnit(@JvmField val value: String, val label: String) {
    kcal("kcal", "kcal"),
    kj("kj", "kJ");

    val calory: String get() = value
    val rawValue: String get() = value

    /** [value], as the startup sync stores it. */
    val code: String get() = value

    companion object {
        /** The units in the order that the unit picker lists them. */
        val unitList: List<String>
            get() = entries.map { it.value }
    }
}
