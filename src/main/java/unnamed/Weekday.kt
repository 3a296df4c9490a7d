package unnamed

/** The first day of the user's week. value is the index that the profile keeps, Sunday being 0. */
enum class Weekday(@JvmField val value: Int) {
    Sunday(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6);

    companion object {
        /** The days' names by index, as the settings screen shows the week start. */
        val dayNames: List<String>
            get() = entries.map { it.name }

        /** [dayNames], under the name the settings selection reads the week start's label by. */
        val labels: List<String>
            get() = dayNames
    }
}
