package unnamed

/**
 * The built-in meal types: their fixed unique id (the same on every device) and the English title
 * stored for them.
 */
enum class MealPeriod(private val titleText: String) {
    BREAK_FAST("Breakfast"),
    Lunch("Lunch"),
    Snacks("Snacks"),
    Dinner("Dinner"),
    Other("Other");

    fun uniqueId(): String = "MealType.$titleText"

    fun getName(): String = uniqueId()

    fun title(): String = titleText
}
