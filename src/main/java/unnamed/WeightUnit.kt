package unnamed

/** The user's weight unit. value is the text that the settings and the profile table keep. */
enum class WeightUnit(@JvmField val value: String) {
    kg("kg"),
    lbs("lbs");

    companion object {
        /** The units in the order that the unit picker lists them. */
        val unitList: List<String>
            get() = entries.map { it.value }
    }
}
