package unnamed

/**
 * The user's gender. value is the index that the profile table and the cloud copy keep, label the
 * text that the settings keep.
 */
enum class Converters(@JvmField val value: Int, val label: String) {
    Male(0, "Male"),
    Female(1, "Female"),
    Other(2, "Other");

    companion object {
        /** The gender stored under index value; an unknown index gives Male, the default. */
        fun getDialogType(value: Int): Converters = entries.firstOrNull { it.value == value } ?: Male
    }
}

fun Int.toGender(): Converters = Converters.getDialogType(this)
