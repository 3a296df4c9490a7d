package unnamed

/** What a log row holds: caloryType 1 is a food, 3 is water from a hydration entry. */
enum class CaloryType(val value: Int) {
    food(1),
    water(3)
}
