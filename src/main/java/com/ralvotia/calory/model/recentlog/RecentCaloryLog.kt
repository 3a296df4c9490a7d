/*
 * Holds one recent food log entry as a flat set of mutable properties, each with a default value.
 * It can be turned into a CaloryLog through the companion converter. The no-argument constructor
 * and the Firestore @ServerTimestamp annotation let Firestore's object mapping read and write it.
 * Nutrient amounts sit in the field_ properties as doubles starting at 0.0.
 */
package com.ralvotia.calory.model.recentlog

import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

/**
 * Implements java.io.Serializable, so the whole entry, including every nutrient field, can go
 * through Java serialization.
 */
class RecentCaloryLog : Serializable {
    var dtMonth = 0
    /**
     * Defaults to the text "0", not an empty string.
     */
    var dtString = "0"
    var healthUUID: String = ""
    var isCloudKitSync = false
    var servingSize_qty = 1.0
    var uniqueId: String = ""
    var isAddedSugarsMigrated = false
    var isCloudKitUpdate = true
    var field_fatty_acids_total_trans = 0.0
    var field_phosphorus = 0.0
    var servingSize = ""
    var plate_uniqueId: String = ""
    var field_vitaminC = 0.0
    var field_vitaminB6 = 0.0
    var field_protein = 0.0
    var field_fatty_acids_monounsaturated = 0.0
    var field_riboflavin = 0.0
    var usedQuantity = 0.0
    /**
     * Both usageCount and useageCount exist as separate fields; neither is copied by
     * convertToCaloryObj.
     */
    var usageCount = 0
    var useageCount = 0
    var plateName: String = ""
    var field_magnesium = 0.0
    var field_vitaminD = 0.0
    var color_name: String = ""
    var foodType = 1
    var field_carbs = 0.0
    var record_id: String = ""
    var caloryType = 1
    var client: String = "Android"
    var field_potassium = 0.0

    /**
     * While this is null, Firestore fills it with the server's write time when the object is
     * saved.
     */
    @ServerTimestamp
    var serverTimeStamp: Date? = null
    var field_fatty_acids_polyunsaturated = 0.0
    var iconName: String = ""
    var servingSize_eunit: String = "g"
    var field_vitaminB12 = 0.0
    var record_name: String = ""
    var field_niacin = 0.0
    var field_thiamin = 0.0
    var lastUpdatedDate: String = ""
    var field_folate = 0.0
    var goalValue = 0.0
    var source: String = ""
    var field_vitaminA = 0.0
    var field_added_sugars = 0.0
    var note: String = ""
    var field_fibre = 0.0
    var field_vitaminD_D2_plus_D3 = 0.0
    var field_vitamin_E = 0.0
    var ndbno: String = ""
    var mealCategory = 0
    var healthKitSync = false
    var isSummary = false
    var field_caffeine = 0.0
    var field_iron = 0.0
    var servingSize_eqv = 0.0
    var plateFoodUniqueId: String = ""
    var field_cholesterol = 0.0
    var timestamp: String = ""
    var field_vitaminA_IU = 0.0
    var field_sodium = 0.0
    var isArchived = false
    var field_water = 0.0
    var field_energy = 0.0
    var field_fatty_acids_saturated = 0.0
    var food_name: String = ""
    var field_vitaminK = 0.0
    var field_sugar = 0.0
    var field_fat = 0.0
    var field_zinc = 0.0
    var field_calcium = 0.0

    companion object {
        /**
         * Builds a new CaloryLog and copies only seven fields: uniqueId, energy, caloryType,
         * isArchived, mealCategory, food_name and foodType. Every other property keeps whatever
         * CaloryLog's constructor sets.
         */
        fun convertToCaloryObj(recentLog: RecentCaloryLog): CaloryLog {
            val caloryobj = CaloryLog()
            caloryobj.uniqueId = recentLog.uniqueId
            caloryobj.field_energy = recentLog.field_energy
            caloryobj.caloryType = recentLog.caloryType
            caloryobj.isArchived = recentLog.isArchived
            caloryobj.mealCategory = recentLog.mealCategory
            caloryobj.food_name = recentLog.food_name
            caloryobj.foodType = recentLog.foodType
            return caloryobj
        }
    }
}
