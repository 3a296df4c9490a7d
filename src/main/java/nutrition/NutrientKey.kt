package nutrition

/**
 * The nutrients read from a scanned nutrition label, in the order the label parser tries them.
 * key is the label text the scan result is stored under.
 */
enum class NutrientKey(val key: String) {
    calory("Calories"),
    totalFat("Total Fat"),
    cholesterol("Cholesterol"),
    sodium("Sodium"),
    carbohydrate("Total Carbohydrate"),
    sugar("Total Sugars"),
    protein("Protein"),
    saturatedFat("Saturated Fat"),
    transFat("Trans Fat"),
    polyunsaturatedFat("Polyunsaturated Fat"),
    monounsaturatedFat("Monounsaturated Fat"),
    dietaryFiber("Dietary Fiber"),
    vitaminD("Vitamin D"),
    calcium("Calcium"),
    iron("Iron"),
    potassium("Potassium"),
    vitaminA("Vitamin A"),
    vitaminC("Vitamin C");

    fun key(): String = key

    fun getLabel(): String = key
}
