package unnamed

/** The first day of the user's week. value is the index that the profile keeps, Sunday being 0. */
enum class Weekday(val value: Int) {
    Sunday(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6)
}
