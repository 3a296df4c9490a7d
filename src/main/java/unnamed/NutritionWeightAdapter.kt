package unnamed

/** The kind of cell a home bottom row draws: the calorie cell or a macro cell. */
enum class NutritionWeightAdapter {
    Calory,
    MACRO
}
