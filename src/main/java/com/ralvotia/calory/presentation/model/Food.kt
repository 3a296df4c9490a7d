package com.ralvotia.calory.presentation.model

/**
 * A food as the watch keeps it: a food of a plate, or one logged from the watch. Nutrients are
 * per serving; the names are those its readers and writers use.
 */
class Food {
    var addedSugars: Double = 0.0
    var alcohol: Double = 0.0
    var alternateServingSize: Double = 0.0
    var alternateServingUnit: String = ""
    var barcode: String = ""
    var biotin: Double = 0.0
    var brand: String = ""
    var brandName: String = ""
    var burnedKcal: Double = 0.0
    var caffeine: Double = 0.0
    var calcium: Double = 0.0
    var calories: Double = 0.0
    var calorieType: Int = 0
    /** The food's calorie type under the name the add-log screen uses. */
    var caloryType: Int
        get() = calorieType
        set(value) { calorieType = value }
    var carbohydrates: Double = 0.0
    var carbs: Double = 0.0
    var category: String = ""
    var cholesterol: Double = 0.0
    var cholesterolMg: Double = 0.0
    var chromium: Double = 0.0
    var copper: Double = 0.0
    var createdAt: String = ""
    var createdDate: String = ""
    /** The food's name under the name a log keeps it (its dateLabel, the phone's food name). */
    var dateLabel: String
        get() = name
        set(value) { name = value }
    var description: String = ""
    /** The fiber under the name the plate food table keeps it. */
    var dietaryFiber: Double
        get() = fiber
        set(value) { fiber = value }
    var energy: Double = 0.0
    var externalId: String = ""
    var fat: Double = 0.0
    var fiber: Double = 0.0
    var folate: Double = 0.0
    var foodType: Int = 0
    var goalKcal: Double = 0.0
    var gramUnitLabel: String = ""
    var id: String = ""
    var imagePath: String = ""
    var imageUrl: String = ""
    var iodine: Double = 0.0
    var iron: Double = 0.0
    var isCustom: Boolean = false
    var isFavorite: Boolean = false
    var isHidden: Boolean = false
    var isRecipe: Boolean = false
    var lastSyncedAt: String = ""
    var magnesium: Double = 0.0
    var manganese: Double = 0.0
    var mealName: String = ""
    var mealType: Int = 0
    var measureUnit: String = ""
    var molybdenum: Double = 0.0
    var monoFat: Double = 0.0
    /** The monounsaturated fat under the name the plate food table keeps it. */
    var monounsaturatedFat: Double
        get() = monoFat
        set(value) { monoFat = value }
    var name: String = ""
    var netCarbs: Double = 0.0
    var niacin: Double = 0.0
    var notes: String = ""
    var numberOfServings: Double = 0.0
    var omega3: Double = 0.0
    var omega6: Double = 0.0
    var pantothenicAcid: Double = 0.0
    var phosphorus: Double = 0.0
    var plateId: String = ""
    var polyFat: Double = 0.0
    /** The polyunsaturated fat under the name the plate food table keeps it. */
    var polyunsaturatedFat: Double
        get() = polyFat
        set(value) { polyFat = value }
    var potassium: Double = 0.0
    var protein: Double = 0.0
    var quantity: Double = 0.0
    var riboflavin: Double = 0.0
    var saturatedFat: Double = 0.0
    var selenium: Double = 0.0
    var servingCount: Double = 0.0
    var servingDescription: String = ""
    var servingQuantity: Double = 0.0
    var servingSize: Double = 0.0
    var servingType: Int = 0
    var servingUnit: String = ""
    var sodium: Double = 0.0
    var sortOrder: Int = 0
    var source: String = ""
    var sugar: Double = 0.0
    var thiamin: Double = 0.0
    /** The carbs under the name the plate food table keeps it. */
    var totalCarbohydrate: Double
        get() = carbs
        set(value) { carbs = value }
    /** The fat under the name the plate food table keeps it. */
    var totalFat: Double
        get() = fat
        set(value) { fat = value }
    /** The sugar under the name the plate food table keeps it. */
    var totalSugars: Double
        get() = sugar
        set(value) { sugar = value }
    var transFat: Double = 0.0
    var uniqueId: String = ""
    var updatedAt: String = ""
    var vitaminA: Double = 0.0
    var vitaminB: Double = 0.0
    var vitaminB12: Double = 0.0
    var vitaminB6: Double = 0.0
    var vitaminC: Double = 0.0
    var vitaminD: Double = 0.0
    var vitaminE: Double = 0.0
    var vitaminK: Double = 0.0
    /** The water amount under the name the add-log screen uses; a log keeps it as vitaminB. */
    var water: Double
        get() = vitaminB
        set(value) { vitaminB = value }
    var zinc: Double = 0.0
    /** The zinc under the name a log takes it. */
    var zincMg: Double
        get() = zinc
        set(value) { zinc = value }
}
