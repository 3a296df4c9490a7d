/*
 * Mutable record for one logged food entry: meal and calorie type, dozens of per-nutrient Double
 * amounts, serving and unit details, sync and state flags, and text identifiers. It is a plain
 * Serializable class with no methods, so every field keeps its default until a caller sets it, and
 * no field is derived from another.
 */
package com.ralvotia.calory.presentation.model

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and bytes written before the change will then
 * fail to read back.
 */
class CaloryLog : java.io.Serializable {
    /**
     * calorieType starts at 1 and deviceName at AndroidWatch, so a log built without setting them
     * still carries these values.
     */
    var calorieType: Int = 1
    var deviceName: String = "AndroidWatch"
    var logId: String = ""
    var mealType: Int = 0
    var version: String = "0"

    /**
     * Every amount starts at 0.0, so summing a nutrient across logs that never set it adds
     * nothing.
     */
    var calories: Double = 0.0
    var protein: Double = 0.0
    var carbs: Double = 0.0
    var fat: Double = 0.0
    var fiber: Double = 0.0
    var sugar: Double = 0.0
    var sodium: Double = 0.0
    var cholesterol: Double = 0.0
    var saturatedFat: Double = 0.0
    var transFat: Double = 0.0
    var monounsaturatedFat: Double = 0.0
    var polyunsaturatedFat: Double = 0.0
    var potassium: Double = 0.0
    var calcium: Double = 0.0
    var iron: Double = 0.0
    var magnesium: Double = 0.0
    var phosphorus: Double = 0.0
    var zinc: Double = 0.0
    var copper: Double = 0.0
    var manganese: Double = 0.0
    var selenium: Double = 0.0
    var vitaminA: Double = 0.0
    var vitaminC: Double = 0.0
    var vitaminD: Double = 0.0
    var vitaminE: Double = 0.0
    var vitaminK: Double = 0.0
    var thiamin: Double = 0.0
    var riboflavin: Double = 0.0
    var niacin: Double = 0.0
    var vitaminB6: Double = 0.0
    var folate: Double = 0.0
    var vitaminB12: Double = 0.0
    var caffeine: Double = 0.0
    var alcohol: Double = 0.0

    var dateLabel: String = ""
    var servingCount: Int = 1

    var water: Double = 0.0
    var weight: Double = 0.0
    var addedSugar: Double = 0.0
    var sugarAlcohol: Double = 0.0
    var netCarbs: Double = 0.0
    var omega3: Double = 0.0
    var omega6: Double = 0.0
    var pantothenicAcid: Double = 0.0
    var biotin: Double = 0.0
    var choline: Double = 0.0
    var iodine: Double = 0.0
    var chromium: Double = 0.0
    var molybdenum: Double = 0.0
    var chloride: Double = 0.0
    var fluoride: Double = 0.0
    var totalGrams: Double = 0.0

    var isFavorite: Boolean = false
    var userIdText: String = ""
    /**
     * isSynced starts true while every other Boolean flag here starts false, so a new log reads as
     * synced until it is set false.
     */
    var isSynced: Boolean = true
    var syncToken: String = ""
    var isArchived: Boolean = false
    var isCloudKitSync: Boolean = false
    var isCloudKitUpdate: Boolean = false
    var isDeleted: Boolean = false
    var gramUnit: String = ""
    var sortOrder: Int = 0
    var brand: String = ""
    var barcode: String = ""
    var imageUrl: String = ""
    var description: String = ""
    var mealName: String = ""
    var category: String = ""
    var sourceId: String = ""
    var sourceName: String = ""
    var measureUnit: String = ""
    var servingQuantity: Double = 0.0
    var gramUnitLabel: String = "g"
    var servingSize: Double = 1.0
    var serverId: String = ""
    var createdBy: String = ""
    var modifiedBy: String = ""
    var logTimestamp: Double = 0.0
    var itemId: Int = 0
    var notes: String = ""
    var ownerId: String = ""
    var isSelected: Boolean = false

    // the goal values the log was saved with, each from its macro's target (see GoalValueMigration)
    var fasting: Double = 0.0
    var height: Double = 0.0
    var waist: Double = 0.0
    var bmi: Double = 0.0
    var hip: Double = 0.0
    var neck: Double = 0.0
    var muscleMass: Double = 0.0
    var bodyFat: Double = 0.0
    var heartRate: Double = 0.0
    /**
     * userId is a Double, separate from the String userIdText; neither is copied into the other,
     * so the two can disagree.
     */
    var userId: Double = 0.0
    var lastSyncTime: Double = 0.0
    var burnRate: Double = 0.0
    var quantity: Double = 0.0
    var unitWeight: Double = 0.0

    var energy: Double = 0.0
    var burnedKcal: Double = 0.0
    var goalKcal: Double = 0.0
    /**
     * cholesterolMg, zincMg, monoFat and polyFat sit beside cholesterol, zinc, monounsaturatedFat
     * and polyunsaturatedFat as independent fields; setting one member of a pair leaves the other
     * at its own value.
     */
    var cholesterolMg: Double = 0.0
    var zincMg: Double = 0.0
    var monoFat: Double = 0.0
    var polyFat: Double = 0.0
    var vitaminB: Double = 0.0
    var activityLevel: Int = 0
    var isLocked: Boolean = false
    var isCustom: Boolean = false
    var isHidden: Boolean = false
    var isPremium: Boolean = false
    var foodName: String = ""
    var ownerIdText: String = ""
}
