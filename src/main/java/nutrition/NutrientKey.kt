package nutrition

import app.nutrition.scan.AppDatabase

/**
 * The nutrients read from a scanned nutrition label, in the order the label parser tries them.
 * key is the name the scan result is stored under: the label parser's key, its AppDatabase entry's,
 * which ScanLabelAdapter names.
 */
enum class NutrientKey(val key: String) {
    calory(AppDatabase.calory.key),
    totalFat(AppDatabase.totalFat.key),
    cholesterol(AppDatabase.cholesterol.key),
    sodium(AppDatabase.sodium.key),
    carbohydrate(AppDatabase.totalCarbohydrate.key),
    sugar(AppDatabase.sugar.key),
    protein(AppDatabase.protein.key),
    saturatedFat(AppDatabase.saturatedFat.key),
    transFat(AppDatabase.transFat.key),
    polyunsaturatedFat(AppDatabase.polyunsaturatedFat.key),
    monounsaturatedFat(AppDatabase.monounsaturatedFat.key),
    dietaryFiber(AppDatabase.dietaryFiber.key),
    vitaminD(AppDatabase.vitaminD.key),
    calcium(AppDatabase.calcium.key),
    iron(AppDatabase.iron.key),
    potassium(AppDatabase.potassium.key),
    vitaminA(AppDatabase.vitaminA.key),
    vitaminC(AppDatabase.vitaminC.key);

    fun key(): String = key

    fun getLabel(): String = key
}
