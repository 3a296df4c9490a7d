package app.nutrition.scan

/**
 * The nutrients that a label scan looks for, in the order NutrientParser tries them; key is the
 * name under which a found value is reported (ScanLabelAdapter shows it).
 */
enum class AppDatabase(val key: String) {
    calory("calories"),
    totalFat("total_fat"),
    cholesterol("cholesterol"),
    sodium("sodium"),
    totalCarbohydrate("total_carbohydrate"),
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

    companion object
}
