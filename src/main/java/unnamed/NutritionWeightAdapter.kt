package unnamed

/** The kind of cell a home bottom row draws: the calorie cell, a macro cell or, while a fast runs, the fasting cell. */
enum class NutritionWeightAdapter {
    Calory,
    MACRO,
    FASTING
}
