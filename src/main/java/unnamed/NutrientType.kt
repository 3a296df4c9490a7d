package unnamed

/**
 * The nutrients of a Health Connect nutrition record. CaloryLog.checkExceedLimit picks each one's
 * upper limit by ordinal (100000 for energy, water and the gram-sized macros, and 100000 for the
 * rest, which are in milligrams or micrograms), so a new entry needs its ordinal listed there.
 */
enum class NutrientType {
    energy,
    energyFromFat,
    carbohydrates,
    caffeine,
    calcium,
    fat,
    monounsaturatedFat,
    polyunsaturatedFat,
    cholesterol,
    saturatedFat,
    folate,
    transFat,
    iron,
    magnesium,
    niacin,
    fiber,
    protein,
    sugar,
    unsaturatedFat,
    phosphorus,
    potassium,
    riboflavin,
    sodium,
    thiamin,
    vitaminA,
    vitaminB12,
    vitaminB6,
    vitaminC,
    vitaminD,
    vitaminE,
    vitaminK,
    zinc,
    biotin,
    water
}
