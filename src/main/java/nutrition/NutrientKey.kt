package nutrition

/**
 * The nutrients read from a scanned nutrition label, in the order the label parser tries them.
 * key is the name the scan result is stored under: the label parser's key (app.nutrition.scan.AppDatabase),
 * which ScanLabelAdapter names.
 */
enum class NutrientKey(val key: String) {
    calory("calories"),
    totalFat("total_fat"),
    cholesterol("cholesterol"),
    sodium("sodium"),
    carbohydrate("total_carbohydrate"),
    sugar("sugar"),
    protein("protein"),
    saturatedFat("saturated_fat"),
    transFat("trans_fat"),
    polyunsaturatedFat("polyunsaturated_fat"),
    monounsaturatedFat("monousaturated"),
    dietaryFiber("dietary_fiber"),
    vitaminD("vitamin_d"),
    calcium("calcium"),
    iron("iron"),
    potassium("potassium"),
    vitaminA("vitamin_a"),
    vitaminC("vitamin_c");

    fun key(): String = key

    fun getLabel(): String = key
}
