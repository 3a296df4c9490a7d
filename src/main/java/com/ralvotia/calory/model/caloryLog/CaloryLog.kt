/*
 * Maps single food and water entries between the flat CaloryLog model and Health Connect's
 * NutritionRecord and HydrationRecord, and picks one nutrient of an entry to show in a list row.
 * The new-object importers build a fresh log, filling identity, sync flags, dates, goal snapshots
 * from the passed macro list and nutrient amounts. The update importers overwrite only dates,
 * flags and amounts of an existing log in place, and getCaloryLog copies a recent-log entry. The
 * exporters pass each amount through checkExceedLimit and choose record metadata by isUpdate,
 * sending uniqueId as clientRecordId on insert and healthConnectUUID as the record id on update.
 * The companion object holds no fields of its own.
 */
package com.ralvotia.calory.model.caloryLog

import android.app.Activity

import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Mass
import androidx.health.connect.client.units.Volume

import app.calory.util.CaloryUtils
import app.billing.DateHelper
import app.billing.MacroUtils.getMacroGoal

import app.calory.daily.CaloryLogDisplayModel

import com.ralvotia.calory.R
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

import java.io.Serializable
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.Date
import java.util.UUID

import kotlin.math.ceil

import app.food.callbacks.MealChecker

import com.google.firebase.firestore.ServerTimestamp

import app.calory.util.AppStore
import helpers.roundMicroMinearlTo2Digit0
import unnamed.MacroType
import unnamed.NutrientType

/**
 * One logged food or water entry. The importers store macros and fibre in grams, most minerals in
 * milligrams, folate and vitamins A, B12, D and K in micrograms, water in millilitres and energy in
 * kilocalories.
 */
class CaloryLog constructor() : Serializable {

    @ServerTimestamp
    var serverTimeStamp: Date? = null

    /**
     * Month number of the entry's start time as returned by DateHelper.getMonthOfTime; stays 0
     * until an importer or getCaloryLog sets it.
     */
    var dtMonth: Int = 0
    /**
     * Only getCaloryLog copies this field and only the fallback path of manualFoodValue reads it;
     * the Health Connect importers never set it and getNutritionObj does not send it.
     */
    var field_added_sugars: Double = 0.0
    var field_caffeine: Double = 0.0
    var field_calcium: Double = 0.0
    var field_carbs: Double = 0.0
    var field_cholesterol: Double = 0.0
    /**
     * Kilocalories. The importers store it without getRoundedDecimal, unlike the other nutrients,
     * and manualFoodValue never reads it.
     */
    var field_energy: Double = 0.0
    var field_fat: Double = 0.0
    var field_fatty_acids_monounsaturated: Double = 0.0
    var field_fatty_acids_polyunsaturated: Double = 0.0
    var field_fatty_acids_saturated: Double = 0.0
    var field_fatty_acids_total_trans: Double = 0.0
    var field_fibre: Double = 0.0
    var field_folate: Double = 0.0
    var field_iron: Double = 0.0
    var field_magnesium: Double = 0.0
    var field_niacin: Double = 0.0
    var field_phosphorus: Double = 0.0
    var field_potassium: Double = 0.0
    var field_protein: Double = 0.0
    var field_riboflavin: Double = 0.0
    var field_sodium: Double = 0.0
    var field_sugar: Double = 0.0
    var field_thiamin: Double = 0.0
    var field_vitaminA: Double = 0.0
    /**
     * Both Health Connect nutrition importers reset this field and field_vitaminD_D2_plus_D3 to 0
     * on every import or update, and neither is sent by getNutritionObj, so an imported entry
     * holds 0 in both until other code sets them.
     */
    var field_vitaminA_IU: Double = 0.0
    var field_vitaminB12: Double = 0.0
    var field_vitaminB6: Double = 0.0
    var field_vitaminC: Double = 0.0
    var field_vitaminD: Double = 0.0
    var field_vitaminD_D2_plus_D3: Double = 0.0
    var field_vitaminK: Double = 0.0
    var field_vitamin_E: Double = 0.0
    /**
     * Millilitres. Among the Health Connect importers only the hydration ones fill it, the
     * nutrition ones set it to 0, and only getWaterObj sends it back; it is never part of a
     * NutritionRecord.
     */
    var field_water: Double = 0.0
    var field_zinc: Double = 0.0
    /**
     * goalValue and the goalValue* fields hold the goals that applied when the entry was built:
     * the new-object importers copy AppStore.getSuggestedGoal and getMacroGoal results into them,
     * the in-place update importers leave them as they were, and getCaloryLog copies only
     * goalValue.
     */
    var goalValue: Double = 0.0
    var goalValueCaffeine: Double = 0.0
    var goalValueCalcium: Double = 0.0
    var goalValueCarbs: Double = 0.0
    var goalValueCholesterol: Double = 0.0
    var goalValueFat: Double = 0.0
    var goalValueFiber: Double = 0.0
    var goalValueIron: Double = 0.0
    var goalValueNetCarbs: Double = 0.0
    var goalValuePotassium: Double = 0.0
    var goalValueProteins: Double = 0.0
    var goalValueSodium: Double = 0.0
    var goalValueSugar: Double = 0.0
    var goalValueVitaminC: Double = 0.0
    var goalValueVitaminD: Double = 0.0
    var goalValueWater: Double = 0.0
    var healthKitSync: Boolean = false
    var isArchived: Boolean = false
    var isBurnedCalorie: Boolean = false
    var isCloudKitSync: Boolean = false
    /**
     * An Int rather than a Boolean; the new-object importers set it to 1 and nothing else here
     * changes it, so logs from getCaloryLog keep 0.
     */
    var isHealthConnectSync: Int = 0
    var isSummary: Boolean = false
    var servingSize_eqv: Double = 0.0
    var usedQuantity: Double = 0.0
    /**
     * init defaults it to 1; nutrition imports set 1 and hydration imports set 3.
     */
    var caloryType: Int = 0
    var client: String = ""
    var color_name: String = ""
    /**
     * Set from DateHelper.formatIsoDate of the entry's start time on import; init puts "0" here so
     * a log that was never dated is not empty.
     */
    var dtString: String = ""
    var food_name: String = ""
    /**
     * init defaults it to 1 and both new-object Health Connect importers set 2.
     */
    var foodType: Int = 0
    var healthUUID: String = ""
    /**
     * Declared false but forced to true by init, so every log starts at true once construction
     * finishes, and each Health Connect importer writes true again.
     */
    var isCloudKitUpdate: Boolean = false
    var iconName: String = ""
    /**
     * Set to DateHelper.getCurrentDateTimeString on every Health Connect import or update, so it
     * records when the sync happened, not when the food was eaten.
     */
    var lastUpdatedDate: String = ""
    /**
     * The app's meal category; getMealType maps 0 to 3 onto Health Connect meal types when
     * exporting.
     */
    var mealCategory: Int = 0
    var ndbno: String = ""
    var nix_item_id: String = ""
    var note: String = ""
    var plate_uniqueId: String = ""
    var plateFoodUniqueId: String = ""
    var plateName: String = ""
    var record_id: String = ""
    var record_name: String = ""
    /**
     * The value "Manual" is set by the new-object importers and makes manualFoodValue show the
     * chosen nutrient's title instead of this text.
     */
    var servingSize: String = ""
    var servingSize_eunit: String = ""
    var servingSize_qty: Double = 0.0
    var source: String = ""
    /**
     * Filled with Date.toString of the start time on import, so the text uses the default time
     * zone and that method's fixed format rather than an ISO string.
     */
    var timestamp: String = ""
    /**
     * For imported entries this is the record's clientRecordId, or a random UUID when that is null
     * or blank; getNutritionObj and getWaterObj send it as clientRecordId when inserting.
     */
    var uniqueId: String = ""
    /**
     * The Health Connect record id (metadata.id) saved on import; the exporters put it into the
     * metadata when isUpdate is true so the existing record is the one addressed.
     */
    var healthConnectUUID: String = ""
    /**
     * Package name of the app that wrote the imported record, taken from metadata.dataOrigin.
     */
    var healthConnectDataOrigin: String = ""


    /**
     * Runs on every construction, before any factory or caller sets fields, so these are defaults
     * the factories may overwrite. Most repeat the declared values, but caloryType, client,
     * dtString, foodType, isCloudKitUpdate, mealCategory, servingSize_eunit and servingSize_qty
     * get values that differ from their declarations.
     */
    init {
        caloryType = 1
        client = "Android"
        color_name = ""
        dtString = "0"
        food_name = ""
        foodType = 1
        healthUUID = ""
        isCloudKitUpdate = true
        iconName = ""
        lastUpdatedDate = ""
        // Evaluated once per construction through MealChecker.getCurrentMealCategory; the
        // new-object importers replace it with MealChecker.getMeal(-1).meal_category and
        // getCaloryLog with the recent log's value.
        mealCategory = MealChecker.getCurrentMealCategory()
        ndbno = ""
        nix_item_id = ""
        note = ""
        plate_uniqueId = ""
        plateFoodUniqueId = ""
        plateName = ""
        record_id = ""
        record_name = ""
        servingSize = ""
        servingSize_eunit = "g"
        servingSize_qty = 1.0
        source = ""
        timestamp = ""
        uniqueId = ""
        healthConnectUUID = ""
        healthConnectDataOrigin = ""
    }

    companion object {

        private fun getRoundedDecimal(value: Double): Double {
            // The !! turns a null result from CaloryUtils.roundToTwoDecimals into a
            // NullPointerException, which aborts the import call in progress.
            return CaloryUtils.roundToTwoDecimals(value)!!
        }

        // The upper limit depends on the position of the nutrient in NutrientType:
        // both groups are capped at 100000; larger values become 0.
        private fun checkExceedLimit(internalValue: Double, nutrientType: NutrientType): Double {
            // Limits are picked by enum ordinal. Every ordinal from 0 to 33 is listed; a higher
            // ordinal throws NoWhenBranchMatchedException. Both limits are inclusive, so exactly
            // 100000.0 passes.
            return when (nutrientType.ordinal) {
                // These amounts are in milligrams or micrograms, so 100000 keeps them within the
                // record's 100 g.
                8, 3, 4, 10, 12, 13, 14, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32 -> {
                    // For example 250000.0 comes back as 0.0, so the exported record carries 0
                    // rather than the stored amount; negative values are not caught by either
                    // group and pass through unchanged.
                    if (internalValue <= 100000.0) internalValue else 0.0
                }
                // This group has the same 100000 cap as the one above, so today the group an
                // ordinal sits in does not change the result.
                0, 1, 2, 5, 6, 7, 9, 11, 15, 16, 17, 18, 33 -> {
                    if (internalValue <= 100000.0) internalValue else 0.0
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Overwrites an existing log in place from a changed NutritionRecord and returns the same
         * object. A nutrient the record leaves null keeps whatever the log held before, while
         * water, vitamin A IU and vitamin D D2+D3 are always reset to 0. Identity, Health Connect
         * ids, goals, meal category and serving data are not touched, so the log stays linked to
         * the same record.
         */
        fun geCaloryObjFromNutrition(
            nutritionData: NutritionRecord,
            caloryData: CaloryLog
        ): CaloryLog {

            // timestamp, dtString and dtMonth are all derived from the record's start Instant, so
            // the entry is filed under the day and month of the meal, while lastUpdatedDate gets
            // the current time.
            val startTime = Date.from(nutritionData.startTime)
            caloryData.timestamp = startTime.toString()
            caloryData.dtString = DateHelper.formatIsoDate(startTime)
            caloryData.dtMonth = DateHelper.getMonthOfTime(startTime.time)
            caloryData.lastUpdatedDate = DateHelper.getCurrentDateTimeString()
            // Every Health Connect importer writes this same pair, so an imported or updated log
            // always ends with isCloudKitSync false and isCloudKitUpdate true.
            caloryData.isCloudKitSync = false
            caloryData.isCloudKitUpdate = true


            // Each nutrient follows one pattern: skip it when absent, otherwise read it in the
            // unit the log stores and pass it through getRoundedDecimal. For example a calcium
            // Mass of 0.5 g is read with inMilligrams as 500.
            if (nutritionData.caffeine != null) {
                caloryData.field_caffeine = getRoundedDecimal(nutritionData.caffeine!!.inMilligrams)
            }
            if (nutritionData.calcium != null) {
                caloryData.field_calcium = getRoundedDecimal(nutritionData.calcium!!.inMilligrams)
            }
            if (nutritionData.totalCarbohydrate != null) {
                caloryData.field_carbs = getRoundedDecimal(nutritionData.totalCarbohydrate!!.inGrams)
            }
            if (nutritionData.cholesterol != null) {
                caloryData.field_cholesterol = getRoundedDecimal(nutritionData.cholesterol!!.inMilligrams)
            }
            if (nutritionData.energy != null) {
                // Energy is stored as the record's kilocalories without getRoundedDecimal.
                caloryData.field_energy = nutritionData.energy!!.inKilocalories
            }

            if (nutritionData.totalFat != null) {
                caloryData.field_fat = getRoundedDecimal(nutritionData.totalFat!!.inGrams)
            }
            if (nutritionData.monounsaturatedFat != null) {
                caloryData.field_fatty_acids_monounsaturated = getRoundedDecimal(nutritionData.monounsaturatedFat!!.inGrams)
            }
            if (nutritionData.polyunsaturatedFat != null) {
                caloryData.field_fatty_acids_polyunsaturated = getRoundedDecimal(nutritionData.polyunsaturatedFat!!.inGrams)
            }
            if (nutritionData.saturatedFat != null) {
                caloryData.field_fatty_acids_saturated = getRoundedDecimal(nutritionData.saturatedFat!!.inGrams)
            }
            if (nutritionData.transFat != null) {
                caloryData.field_fatty_acids_total_trans = getRoundedDecimal(nutritionData.transFat!!.inGrams)
            }
            if (nutritionData.dietaryFiber != null) {
                caloryData.field_fibre = getRoundedDecimal(nutritionData.dietaryFiber!!.inGrams)
            }

            if (nutritionData.folate != null) {
                caloryData.field_folate = getRoundedDecimal(nutritionData.folate!!.inMicrograms)
            }

            if (nutritionData.iron != null) {
                // Iron is converted by hand from grams: 0.0025 g becomes 2.5 mg, and a zero or
                // negative amount becomes 0.0 before rounding.
                caloryData.field_iron =getRoundedDecimal(if (nutritionData.iron!!.inGrams > 0) nutritionData.iron!!.inGrams * 1000 else 0.0)
            }

            if (nutritionData.magnesium != null) {
                caloryData.field_magnesium = getRoundedDecimal(nutritionData.magnesium!!.inMilligrams)
            }
            if (nutritionData.niacin != null) {
                caloryData.field_niacin =getRoundedDecimal(nutritionData.niacin!!.inMilligrams)
            }

            if (nutritionData.phosphorus != null) {
                caloryData.field_phosphorus = getRoundedDecimal(nutritionData.phosphorus!!.inMilligrams)
            }

            if (nutritionData.potassium != null) {
                caloryData.field_potassium = getRoundedDecimal(nutritionData.potassium!!.inMilligrams)
            }
            if (nutritionData.riboflavin != null) {
                caloryData.field_riboflavin = getRoundedDecimal(nutritionData.riboflavin!!.inMilligrams)
            }

            if (nutritionData.sodium != null) {
                caloryData.field_sodium = getRoundedDecimal(nutritionData.sodium!!.inMilligrams)
            }


            if (nutritionData.sugar != null) {
                caloryData.field_sugar = getRoundedDecimal(nutritionData.sugar!!.inGrams)
            }

            if (nutritionData.thiamin != null) {
                caloryData.field_thiamin = getRoundedDecimal(nutritionData.thiamin!!.inMilligrams)
            }
            if (nutritionData.vitaminE != null) {
                caloryData.field_vitamin_E = getRoundedDecimal(nutritionData.vitaminE!!.inMilligrams)
            }
            if (nutritionData.vitaminA != null) {
                caloryData.field_vitaminA = getRoundedDecimal(nutritionData.vitaminA!!.inMicrograms)
            }
            // NutritionRecord has no vitamin A IU amount, so the field is cleared rather than left
            // at an older value.
            caloryData.field_vitaminA_IU = 0.0

            if (nutritionData.vitaminB6 != null) {
                caloryData.field_vitaminB6 = getRoundedDecimal(nutritionData.vitaminB6!!.inMilligrams)
            }
            if (nutritionData.vitaminB12 != null) {
                caloryData.field_vitaminB12 = getRoundedDecimal(nutritionData.vitaminB12!!.inMicrograms)
            }
            if (nutritionData.vitaminC != null) {
                caloryData.field_vitaminC = getRoundedDecimal(nutritionData.vitaminC!!.inMilligrams)
            }
            if (nutritionData.vitaminD != null) {
                caloryData.field_vitaminD = getRoundedDecimal(nutritionData.vitaminD!!.inMicrograms)
            }
            caloryData.field_vitaminD_D2_plus_D3 = 0.0

            if (nutritionData.vitaminK != null) {
                caloryData.field_vitaminK = getRoundedDecimal(nutritionData.vitaminK!!.inMicrograms)
            }
            // Water lives in separate HydrationRecords, so a nutrition import or update always
            // clears it.
            caloryData.field_water = 0.0
            if (nutritionData.zinc != null) {
                caloryData.field_zinc = getRoundedDecimal(nutritionData.zinc!!.inMilligrams)
            }
            if (nutritionData.protein != null) {
                caloryData.field_protein = getRoundedDecimal(nutritionData.protein!!.inGrams)
            }

            val name = nutritionData.name
            // A null or empty name is stored as the literal "HealthConnect", so food_name is never
            // empty after this update.
            caloryData.food_name = if (name.isNullOrEmpty()) "HealthConnect" else name

            return caloryData
        }

        /**
         * Builds a new log from a NutritionRecord. It sets identity and Health Connect links from
         * the record metadata, snapshots the current calorie goal and each macro goal from
         * macroList, copies nutrients with the same unit rules as geCaloryObjFromNutrition, and
         * fixes serving data to one "Manual" unit. Fields not named here keep the defaults from
         * the declarations and init.
         */
        fun getCaloryObjFromNutrition(
            nutritionData: NutritionRecord,
            appdata: CaloryApplication,
            macroList: ArrayList<MacroObject>
        ): CaloryLog {


            val calory = CaloryLog()

            val clientRecordId = nutritionData.metadata.clientRecordId


            val startTime = Date.from(nutritionData.startTime)
            // A record without a client id gets a fresh random UUID, so importing the same such
            // record twice yields two different uniqueId values; a record written by
            // getNutritionObj carries the log's uniqueId as clientRecordId and maps back to the
            // same id.
            val validUniqueId = if (clientRecordId.isNullOrBlank()) UUID.randomUUID().toString() else clientRecordId


            calory.plateName = ""
            calory.uniqueId = validUniqueId
            // isHealthConnectSync, the origin package name and metadata.id tie the log to its
            // source record; getNutritionObj uses the stored id when isUpdate is true.
            calory.isHealthConnectSync = 1
            calory.healthConnectDataOrigin = nutritionData.metadata.dataOrigin.packageName
            calory.healthConnectUUID = nutritionData.metadata.id

            calory.isCloudKitSync = false
            calory.isCloudKitUpdate = true
            calory.record_name = ""
            calory.timestamp = startTime.toString()
            calory.dtString = DateHelper.formatIsoDate(startTime)
            calory.dtMonth = DateHelper.getMonthOfTime(startTime.time)
            calory.lastUpdatedDate = DateHelper.getCurrentDateTimeString()
            calory.isArchived = false
            calory.color_name = ""
            calory.iconName = ""

            // getSuggestedGoal's result is converted to Double, and each getMacroGoal call looks
            // up one MacroType in macroList; the numbers are copied, so later goal changes do not
            // alter this log.
            calory.goalValue = AppStore.getSuggestedGoal(appdata).toDouble()
            calory.goalValueCaffeine = getMacroGoal(macroList, MacroType.caffeine)
            calory.goalValueCalcium = getMacroGoal(macroList, MacroType.Calcium)
            calory.goalValueCarbs = getMacroGoal(macroList, MacroType.carbohydrates)
            calory.goalValueFat = getMacroGoal(macroList, MacroType.fat)
            calory.goalValueCholesterol = getMacroGoal(macroList, MacroType.cholesterol)
            calory.goalValueFiber = getMacroGoal(macroList, MacroType.fiber)
            calory.goalValueIron = getMacroGoal(macroList, MacroType.iron)
            calory.goalValueNetCarbs = getMacroGoal(macroList, MacroType.netCarbohydrates)
            calory.goalValuePotassium = getMacroGoal(macroList, MacroType.potassium)
            calory.goalValueProteins = getMacroGoal(macroList, MacroType.proteins)
            calory.goalValueSodium = getMacroGoal(macroList, MacroType.sodium)
            calory.goalValueSugar = getMacroGoal(macroList, MacroType.sugar)
            calory.goalValueVitaminC = getMacroGoal(macroList, MacroType.VitaminC)
            calory.goalValueVitaminD = getMacroGoal(macroList, MacroType.VitaminD)
            calory.goalValueWater = getMacroGoal(macroList, MacroType.water)

            calory.isSummary = false
            calory.client = "Android"
            calory.source = ""
            calory.caloryType = 1


            // The nutrient mapping below repeats the one in geCaloryObjFromNutrition line for
            // line; a change to one list needs the same change in the other to keep first imports
            // and updates consistent.
            if (nutritionData.caffeine != null) {
                calory.field_caffeine = getRoundedDecimal(nutritionData.caffeine!!.inMilligrams)
            }
            if (nutritionData.calcium != null) {
                calory.field_calcium = getRoundedDecimal(nutritionData.calcium!!.inMilligrams)
            }
            if (nutritionData.totalCarbohydrate != null) {
                calory.field_carbs = getRoundedDecimal(nutritionData.totalCarbohydrate!!.inGrams)
            }
            if (nutritionData.cholesterol != null) {
                calory.field_cholesterol = getRoundedDecimal(nutritionData.cholesterol!!.inMilligrams)
            }
            if (nutritionData.energy != null) {
                calory.field_energy = nutritionData.energy!!.inKilocalories
            }

            if (nutritionData.totalFat != null) {
                calory.field_fat = getRoundedDecimal(nutritionData.totalFat!!.inGrams)
            }
            if (nutritionData.monounsaturatedFat != null) {
                calory.field_fatty_acids_monounsaturated = getRoundedDecimal(nutritionData.monounsaturatedFat!!.inGrams)
            }
            if (nutritionData.polyunsaturatedFat != null) {
                calory.field_fatty_acids_polyunsaturated = getRoundedDecimal(nutritionData.polyunsaturatedFat!!.inGrams)
            }
            if (nutritionData.saturatedFat != null) {
                calory.field_fatty_acids_saturated = getRoundedDecimal(nutritionData.saturatedFat!!.inGrams)
            }
            if (nutritionData.transFat != null) {
                calory.field_fatty_acids_total_trans = getRoundedDecimal(nutritionData.transFat!!.inGrams)
            }
            if (nutritionData.dietaryFiber != null) {
                calory.field_fibre = getRoundedDecimal(nutritionData.dietaryFiber!!.inGrams)
            }

            if (nutritionData.folate != null) {
                calory.field_folate = getRoundedDecimal(nutritionData.folate!!.inMicrograms)
            }

            if (nutritionData.iron != null) {
                calory.field_iron =getRoundedDecimal(if (nutritionData.iron!!.inGrams > 0) nutritionData.iron!!.inGrams * 1000 else 0.0)
            }

            if (nutritionData.magnesium != null) {
                calory.field_magnesium = getRoundedDecimal(nutritionData.magnesium!!.inMilligrams)
            }

            if (nutritionData.niacin != null) {
                calory.field_niacin = getRoundedDecimal(nutritionData.niacin!!.inMilligrams)
            }

            if (nutritionData.phosphorus != null) {
                calory.field_phosphorus = getRoundedDecimal(nutritionData.phosphorus!!.inMilligrams)
            }

            if (nutritionData.potassium != null) {
                calory.field_potassium = getRoundedDecimal(nutritionData.potassium!!.inMilligrams)
            }
            if (nutritionData.riboflavin != null) {
                calory.field_riboflavin = getRoundedDecimal(nutritionData.riboflavin!!.inMilligrams)
            }

            if (nutritionData.sodium != null) {
                calory.field_sodium = getRoundedDecimal(nutritionData.sodium!!.inMilligrams)
            }


            if (nutritionData.sugar != null) {
                calory.field_sugar = getRoundedDecimal(nutritionData.sugar!!.inGrams)
            }

            if (nutritionData.thiamin != null) {
                calory.field_thiamin = getRoundedDecimal(nutritionData.thiamin!!.inMilligrams)
            }
            if (nutritionData.vitaminE != null) {
                calory.field_vitamin_E = getRoundedDecimal(nutritionData.vitaminE!!.inMilligrams)
            }
            if (nutritionData.vitaminA != null) {
                calory.field_vitaminA = getRoundedDecimal(nutritionData.vitaminA!!.inMicrograms)
            }
            calory.field_vitaminA_IU = 0.0

            if (nutritionData.vitaminB6 != null) {
                calory.field_vitaminB6 = getRoundedDecimal(nutritionData.vitaminB6!!.inMilligrams)
            }
            if (nutritionData.vitaminB12 != null) {
                calory.field_vitaminB12 = getRoundedDecimal(nutritionData.vitaminB12!!.inMicrograms)
            }
            if (nutritionData.vitaminC != null) {
                calory.field_vitaminC = getRoundedDecimal(nutritionData.vitaminC!!.inMilligrams)
            }
            if (nutritionData.vitaminD != null) {
                calory.field_vitaminD = getRoundedDecimal(nutritionData.vitaminD!!.inMicrograms)
            }
            calory.field_vitaminD_D2_plus_D3 = 0.0

            if (nutritionData.vitaminK != null) {
                calory.field_vitaminK = getRoundedDecimal(nutritionData.vitaminK!!.inMicrograms)
            }
            calory.field_water = 0.0
            if (nutritionData.zinc != null) {
                calory.field_zinc = getRoundedDecimal(nutritionData.zinc!!.inMilligrams)
            }
            if (nutritionData.protein != null) {
                calory.field_protein = getRoundedDecimal(nutritionData.protein!!.inGrams)
            }

            val name = nutritionData.name
            // Same "HealthConnect" fallback as the update path, so new imported entries never have
            // an empty food_name.
            calory.food_name = if (name.isNullOrEmpty()) "HealthConnect" else name
            calory.ndbno = "0"
            calory.plateFoodUniqueId = ""
            // Every nutrition import gets the same serving values: servingSize "Manual", 1 unit of
            // 1 g equivalent and usedQuantity 1, and manualFoodValue checks the "Manual" value to
            // pick its label.
            calory.servingSize = "Manual"
            calory.servingSize_eqv = 1.0
            calory.servingSize_eunit = "g"
            calory.servingSize_qty = 1.0
            calory.note = ""
            calory.plate_uniqueId = ""
            calory.usedQuantity = 1.0
            calory.foodType = 2
            // Overrides the category init computed; the !! throws a NullPointerException if
            // getMeal(-1) returns a meal whose meal_category is null.
            calory.mealCategory = MealChecker.getMeal(-1).meal_category!!

            return calory
        }

        /**
         * Builds a new log from a RecentCaloryLog by copying fields one by one. Goal values other
         * than goalValue, the Health Connect fields, the sync flags and healthKitSync are not
         * copied, so they keep the defaults from the declarations and init.
         */
        fun getCaloryLog(recentCaloryLogobj : RecentCaloryLog): CaloryLog {

            val calory = CaloryLog()
            calory.plateName = recentCaloryLogobj.plateName
            calory.uniqueId = recentCaloryLogobj.uniqueId
            calory.record_name = recentCaloryLogobj.record_name
            calory.timestamp = recentCaloryLogobj.timestamp
            calory.dtString = recentCaloryLogobj.dtString
            calory.dtMonth = recentCaloryLogobj.dtMonth
            calory.lastUpdatedDate = recentCaloryLogobj.lastUpdatedDate
            calory.isArchived = recentCaloryLogobj.isArchived
            calory.color_name = recentCaloryLogobj.color_name
            calory.iconName = recentCaloryLogobj.iconName
            calory.goalValue = recentCaloryLogobj.goalValue
            calory.isSummary = recentCaloryLogobj.isSummary
            calory.client = recentCaloryLogobj.client
            calory.source = recentCaloryLogobj.source
            calory.caloryType = recentCaloryLogobj.caloryType
            calory.field_caffeine = recentCaloryLogobj.field_caffeine
            calory.field_calcium = recentCaloryLogobj.field_calcium
            calory.field_carbs = recentCaloryLogobj.field_carbs
            calory.field_cholesterol = recentCaloryLogobj.field_cholesterol
            calory.field_energy = recentCaloryLogobj.field_energy
            calory.field_fat = recentCaloryLogobj.field_fat
            calory.field_fatty_acids_monounsaturated = recentCaloryLogobj.field_fatty_acids_monounsaturated
            calory.field_fatty_acids_polyunsaturated = recentCaloryLogobj.field_fatty_acids_polyunsaturated
            calory.field_fatty_acids_saturated = recentCaloryLogobj.field_fatty_acids_saturated
            calory.field_fatty_acids_total_trans = recentCaloryLogobj.field_fatty_acids_total_trans
            calory.field_fibre = recentCaloryLogobj.field_fibre
            calory.field_folate = recentCaloryLogobj.field_folate
            calory.field_iron = recentCaloryLogobj.field_iron
            calory.field_magnesium = recentCaloryLogobj.field_magnesium
            calory.field_niacin = recentCaloryLogobj.field_niacin
            calory.field_phosphorus = recentCaloryLogobj.field_phosphorus
            calory.field_potassium = recentCaloryLogobj.field_potassium
            calory.field_riboflavin = recentCaloryLogobj.field_riboflavin
            calory.field_sodium = recentCaloryLogobj.field_sodium
            calory.field_sugar = recentCaloryLogobj.field_sugar
            calory.field_added_sugars = recentCaloryLogobj.field_added_sugars
            calory.field_thiamin = recentCaloryLogobj.field_thiamin
            calory.field_vitamin_E = recentCaloryLogobj.field_vitamin_E
            calory.field_vitaminA = recentCaloryLogobj.field_vitaminA
            calory.field_vitaminA_IU = recentCaloryLogobj.field_vitaminA_IU
            calory.field_vitaminB6 = recentCaloryLogobj.field_vitaminB6
            calory.field_vitaminB12 = recentCaloryLogobj.field_vitaminB12
            calory.field_vitaminC = recentCaloryLogobj.field_vitaminC
            calory.field_vitaminD = recentCaloryLogobj.field_vitaminD
            calory.field_vitaminD_D2_plus_D3 = recentCaloryLogobj.field_vitaminD_D2_plus_D3
            calory.field_vitaminK = recentCaloryLogobj.field_vitaminK
            calory.field_water = recentCaloryLogobj.field_water
            calory.field_zinc = recentCaloryLogobj.field_zinc
            calory.field_protein = recentCaloryLogobj.field_protein
            calory.food_name = recentCaloryLogobj.food_name
            calory.ndbno = recentCaloryLogobj.ndbno
            // plateFoodUniqueId is taken from the recent log's uniqueId, not its
            // plateFoodUniqueId, so the new log's uniqueId and plateFoodUniqueId are equal.
            calory.plateFoodUniqueId = recentCaloryLogobj.uniqueId
            calory.servingSize = recentCaloryLogobj.servingSize
            calory.servingSize_eqv = recentCaloryLogobj.servingSize_eqv
            calory.servingSize_eunit = recentCaloryLogobj.servingSize_eunit
            calory.servingSize_qty = recentCaloryLogobj.servingSize_qty
            calory.note = recentCaloryLogobj.note
            calory.plate_uniqueId = recentCaloryLogobj.plate_uniqueId
            calory.usedQuantity = recentCaloryLogobj.usedQuantity
            calory.foodType = recentCaloryLogobj.foodType
            calory.mealCategory = recentCaloryLogobj.mealCategory

            return calory


        }

        // converts the meal category of the log to the meal type stored in Health Connect
        private fun getMealType( mealType: Int): Int {
            // The numbers match Health Connect's MealType constants: category 0 becomes breakfast
            // (1), 1 lunch (2), 2 snack (4), 3 dinner (3), and any other value unknown (0).
            return when (mealType) {
                0 -> 1

                1 -> 2

                2 -> 4

                3 -> 3

                else -> 0
            }
        }

        /**
         * Fills four text views for one log row with a name, a label, a number and a unit. Eight
         * main values are checked in a fixed order and the first positive one wins; if none is
         * positive a second list of sub-nutrients is searched, and if that also finds nothing the
         * row shows 0 with the energy unit.
         */
        fun manualFoodValue(
            activity: Activity,
            caloryLog: CaloryLog,
            txt_foodName: CustomeTextView,
            txt_unitLabel: CustomeTextView,
            tvValue: CustomeTextView,
            txtServingSize: CustomeTextView,
            hideSource: Boolean = false
        ) {
            val valueCarbs = caloryLog.field_carbs
            val valueProtein = caloryLog.field_protein
            val valueFat = caloryLog.field_fat
            val valueSodium = caloryLog.field_sodium
            val valueCholesterol = caloryLog.field_cholesterol
            val valueFiber = caloryLog.field_fibre
            val valueSugar = caloryLog.field_sugar
            val valueWater = caloryLog.field_water

            var macrotype = MacroType.proteins
            // Priority is protein, carbs, fat, sodium, cholesterol, fibre, sugar, water, and the
            // chosen amount is rounded up. For example protein 0, carbs 12.3 and fat 5 gives
            // carbohydrates and 13; with all eight at 0 the result is 0 and macrotype stays
            // proteins.
            val effectiveField = when {
                (valueProtein > 0.0) -> {
                    macrotype = MacroType.proteins
                    ceil(valueProtein).toInt()
                }
                (valueCarbs > 0.0) -> {
                    macrotype = MacroType.carbohydrates
                    ceil(valueCarbs).toInt()

                }
                (valueFat > 0.0) -> {
                    macrotype = MacroType.fat
                    ceil(valueFat).toInt()

                }
                (valueSodium > 0.0) -> {
                    macrotype = MacroType.sodium
                    ceil(valueSodium).toInt()

                }
                (valueCholesterol > 0.0) -> {
                    macrotype = MacroType.cholesterol
                    ceil(valueCholesterol).toInt()

                }
                (valueFiber > 0.0) -> {
                    macrotype = MacroType.fiber
                    ceil(valueFiber).toInt()

                }
                (valueSugar > 0.0) -> {
                    macrotype = MacroType.sugar
                    ceil(valueSugar).toInt()

                }
                (valueWater > 0.0) -> {
                    macrotype = MacroType.water
                    ceil(valueWater).toInt()

                }
                else -> {
                    0
                }
            }

            // Counts how many of the same eight values are positive; it is above zero exactly when
            // the when above took a non-else branch, so it decides which display path runs.
            var isNutritionDataAvailable = 0

            if(valueProtein>0) isNutritionDataAvailable +=1

            if(valueCarbs>0) isNutritionDataAvailable +=1

            if(valueFat>0) isNutritionDataAvailable +=1

            if(valueSodium>0) isNutritionDataAvailable +=1

            if(valueCholesterol>0) isNutritionDataAvailable +=1

            if(valueFiber>0) isNutritionDataAvailable +=1

            if(valueSugar>0) isNutritionDataAvailable +=1

            if(valueWater>0) isNutritionDataAvailable +=1

            var strFoodName: kotlin.String = caloryLog.food_name
            val sizeUnit = caloryLog.servingSize


            // An empty name falls back to the localized manual-entry string before the source
            // suffix is added.
            if (strFoodName.isEmpty()) {
                strFoodName = activity.getString(R.string.str_manual_entry)
            }

            val str1HealthConnect = activity.getString(R.string.health_connect_menuName)
            // Unless hideSource is true the name gets " • " plus the Health Connect menu name
            // appended.
            val strFinalHealhConnect = if (hideSource) strFoodName else strFoodName + " • " + str1HealthConnect

            txt_foodName.text = strFinalHealhConnect

            if(isNutritionDataAvailable>0)
            {
                val cal = effectiveField.toString()
                // Imported entries carry servingSize "Manual", so they show the chosen nutrient's
                // title; other entries show their own serving text.
                if (sizeUnit == "Manual") {
                    txtServingSize.text = macrotype.getTitle()
                } else {
                    txtServingSize.text = sizeUnit
                }

                // The unit comes from the same macrotype as the title and number, so all three
                // describe one nutrient.
                txt_unitLabel.text = macrotype.getUnit()
                tvValue.text = cal


            }
            else {


                // sub nutution value checking
                var blankTypeString = ""
                var unitString = ""
                var value  = 0.0
                val valuesodium = caloryLog.field_sodium
                val valuecholesterol = caloryLog.field_cholesterol
                val valueFiberSubValue = caloryLog.field_fibre
                val valueSugarSubValue = caloryLog.field_sugar
                val valueAddedSugarsSubValue = caloryLog.field_added_sugars
                val valuetrans_fatSubValue = caloryLog.field_fatty_acids_total_trans
                val valueSaturatedSubValue = caloryLog.field_fatty_acids_saturated
                val valuepolyUnsatSubValue = caloryLog.field_fatty_acids_polyunsaturated
                val valueMonoUnsatSubValue = caloryLog.field_fatty_acids_monounsaturated
                val valuepotassiumSubValue = caloryLog.field_potassium
                val valuevitaminASubValue = caloryLog.field_vitaminA
                val valuevitaminCSubValue = caloryLog.field_vitaminC
                val valuecalciumSubValue = caloryLog.field_calcium
                val valueironSubValue = caloryLog.field_iron
                val valuevitaminDSubValue = caloryLog.field_vitaminD
                val valuecaffeineSubValue = caloryLog.field_caffeine


                // Order here is sodium, cholesterol, fibre, sugars, added sugars, the four fat
                // kinds, potassium, vitamin A, vitamin C, calcium, iron, vitamin D and caffeine,
                // and only the first positive entry is used. Labels are fixed English strings
                // except cholesterol, which comes from resources.
                if (valuesodium > 0) {
                    blankTypeString = "Sodium"
                    unitString = "mg"
                    value = valuesodium
                } else if (valuecholesterol > 0) {
                    blankTypeString = CaloryUtils.getResourceString(R.string.str_cholesterol)
                    unitString = "mg"
                    value = valuecholesterol
                } else if (valueFiberSubValue > 0) {
                    blankTypeString = "Dietary Fiber"
                    unitString = "g"
                    value = valueFiberSubValue
                } else if (valueSugarSubValue > 0) {
                    blankTypeString = "Sugars"
                    unitString = "g"
                    value = valueSugarSubValue
                } else if (valueAddedSugarsSubValue > 0) {
                    blankTypeString = "Added Sugars"
                    unitString = "g"
                    value = valueAddedSugarsSubValue
                } else if (valuetrans_fatSubValue > 0) {
                    blankTypeString = "Trans Fat"
                    unitString = "g"
                    value = valuetrans_fatSubValue
                } else if (valueSaturatedSubValue > 0) {
                    blankTypeString = "Saturated Fat"
                    unitString = "g"
                    value = valueSaturatedSubValue
                } else if (valuepolyUnsatSubValue > 0) {
                    blankTypeString = "Polyunsaturated Fat"
                    unitString = "g"
                    value = valuepolyUnsatSubValue
                } else if (valueMonoUnsatSubValue > 0) {
                    blankTypeString = "Monounsaturated"
                    unitString = "g"
                    value = valueMonoUnsatSubValue
                } else if (valuepotassiumSubValue > 0) {
                    blankTypeString = "Potassium"
                    unitString = "mg"
                    value = valuepotassiumSubValue
                } else if (valuevitaminASubValue > 0) {
                    blankTypeString = "Vitamin A"
                    unitString = "%"
                    value = valuevitaminASubValue
                } else if (valuevitaminCSubValue > 0) {
                    blankTypeString = "Vitamin C"
                    unitString = "%"
                    value = valuevitaminCSubValue
                } else if (valuecalciumSubValue > 0) {
                    blankTypeString = "Calcium"
                    unitString = "%"
                    value = valuecalciumSubValue
                } else if (valueironSubValue > 0) {
                    blankTypeString = "Iron"
                    unitString = "%"
                    value = valueironSubValue
                } else if (valuevitaminDSubValue > 0) {
                    blankTypeString = "Vitamin D"
                    unitString = "%"
                    value = valuevitaminDSubValue
                } else if (valuecaffeineSubValue > 0) {
                    blankTypeString = "Caffiene"
                    unitString = "mg"
                    value = valuecaffeineSubValue
                }

                if (strFoodName.isEmpty()) {
                    strFoodName = activity.getString(R.string.str_manual_entry)
                }

                // The name is written again with the same suffix rule, replacing the text set
                // before the branch.
                txt_foodName.text = if (!hideSource) strFoodName + " • " + str1HealthConnect else strFoodName


                if (value > 0) {
                    txtServingSize.text = blankTypeString
                    txt_unitLabel.text = unitString
                    // Unlike the main path, the number is truncated with toInt instead of rounded
                    // up: 2.7 shows as 2 here, while 2.7 g of protein on the main path shows as 3.
                    tvValue.text = value.toInt().toString()

                } else {
                    // Nothing positive was found: the row shows the entry's serving text, the
                    // energy unit and a literal "0".
                    txtServingSize.text = sizeUnit
                    txt_unitLabel.text = MacroType.energy.getUnit()

                    tvValue.text = "0"
                }

            }

        }

        /**
         * Same selection rules as the view-based overload, but the result is returned as a
         * CaloryLogDisplayModel built from name, label, value and unit in that order. On the main
         * path the returned name never gets the Health Connect suffix, whatever hideSource says;
         * only the fallback path appends it, and only when hideSource is false.
         */
        fun manualFoodValue(
            activity: Activity,
            caloryLog: CaloryLog,
            hideSource: Boolean = false
        ): CaloryLogDisplayModel {

            val valueCarbs = caloryLog.field_carbs
            val valueProtein = caloryLog.field_protein
            val valueFat = caloryLog.field_fat
            val valueSodium = caloryLog.field_sodium
            val valueCholesterol = caloryLog.field_cholesterol
            val valueFiber = caloryLog.field_fibre
            val valueSugar = caloryLog.field_sugar
            val valueWater = caloryLog.field_water

            var macrotype = MacroType.proteins
            val effectiveField = when {
                (valueProtein > 0.0) -> {
                    macrotype = MacroType.proteins
                    ceil(valueProtein).toInt()
                }
                (valueCarbs > 0.0) -> {
                    macrotype = MacroType.carbohydrates
                    ceil(valueCarbs).toInt()

                }
                (valueFat > 0.0) -> {
                    macrotype = MacroType.fat
                    ceil(valueFat).toInt()

                }
                (valueSodium > 0.0) -> {
                    macrotype = MacroType.sodium
                    ceil(valueSodium).toInt()

                }
                (valueCholesterol > 0.0) -> {
                    macrotype = MacroType.cholesterol
                    ceil(valueCholesterol).toInt()

                }
                (valueFiber > 0.0) -> {
                    macrotype = MacroType.fiber
                    ceil(valueFiber).toInt()

                }
                (valueSugar > 0.0) -> {
                    macrotype = MacroType.sugar
                    ceil(valueSugar).toInt()

                }
                (valueWater > 0.0) -> {
                    macrotype = MacroType.water
                    ceil(valueWater).toInt()

                }
                else -> {
                    0
                }
            }

            var isNutritionDataAvailable = 0

            if(valueProtein>0) isNutritionDataAvailable +=1

            if(valueCarbs>0) isNutritionDataAvailable +=1

            if(valueFat>0) isNutritionDataAvailable +=1

            if(valueSodium>0) isNutritionDataAvailable +=1

            if(valueCholesterol>0) isNutritionDataAvailable +=1

            if(valueFiber>0) isNutritionDataAvailable +=1

            if(valueSugar>0) isNutritionDataAvailable +=1

            if(valueWater>0) isNutritionDataAvailable +=1

            var strFoodName: kotlin.String = caloryLog.food_name
            val sizeUnit = caloryLog.servingSize


            if (strFoodName.isEmpty()) {
                strFoodName = activity.getString(R.string.str_manual_entry)
            }

            val str1HealthConnect = activity.getString(R.string.health_connect_menuName)


           // The if expression is the return value; both branches end in a CaloryLogDisplayModel
           // constructor call.
           return if(isNutritionDataAvailable>0)
            {
                val cal = effectiveField.toString()
                val txtServingSize: kotlin.String

                // Same "Manual" check as the view overload: imported entries get the nutrient's
                // title as their label.
                if (sizeUnit == "Manual") {
                    txtServingSize = macrotype.getTitle()
                } else {
                    txtServingSize = sizeUnit
                }

                CaloryLogDisplayModel(strFoodName,txtServingSize,cal,macrotype.getUnit())

            }
            else {


                // sub nutution value checking
                var blankTypeString = ""
                var unitString = ""
                var value  = 0.0
                val valuesodium = caloryLog.field_sodium
                val valuecholesterol = caloryLog.field_cholesterol
                val valueFiberSubValue = caloryLog.field_fibre
                val valueSugarSubValue = caloryLog.field_sugar
                val valueAddedSugarsSubValue = caloryLog.field_added_sugars
                val valuetrans_fatSubValue = caloryLog.field_fatty_acids_total_trans
                val valueSaturatedSubValue = caloryLog.field_fatty_acids_saturated
                val valuepolyUnsatSubValue = caloryLog.field_fatty_acids_polyunsaturated
                val valueMonoUnsatSubValue = caloryLog.field_fatty_acids_monounsaturated
                val valuepotassiumSubValue = caloryLog.field_potassium
                val valuevitaminASubValue = caloryLog.field_vitaminA
                val valuevitaminCSubValue = caloryLog.field_vitaminC
                val valuecalciumSubValue = caloryLog.field_calcium
                val valueironSubValue = caloryLog.field_iron
                val valuevitaminDSubValue = caloryLog.field_vitaminD
                val valuecaffeineSubValue = caloryLog.field_caffeine


                if (valuesodium > 0) {
                    blankTypeString = "Sodium"
                    unitString = "mg"
                    value = valuesodium
                } else if (valuecholesterol > 0) {
                    blankTypeString = CaloryUtils.getResourceString(R.string.str_cholesterol)
                    unitString = "mg"
                    value = valuecholesterol
                } else if (valueFiberSubValue > 0) {
                    blankTypeString = "Dietary Fiber"
                    unitString = "g"
                    value = valueFiberSubValue
                } else if (valueSugarSubValue > 0) {
                    blankTypeString = "Sugars"
                    unitString = "g"
                    value = valueSugarSubValue
                } else if (valueAddedSugarsSubValue > 0) {
                    blankTypeString = "Added Sugars"
                    unitString = "g"
                    value = valueAddedSugarsSubValue
                } else if (valuetrans_fatSubValue > 0) {
                    blankTypeString = "Trans Fat"
                    unitString = "g"
                    value = valuetrans_fatSubValue
                } else if (valueSaturatedSubValue > 0) {
                    blankTypeString = "Saturated Fat"
                    unitString = "g"
                    value = valueSaturatedSubValue
                } else if (valuepolyUnsatSubValue > 0) {
                    blankTypeString = "Polyunsaturated Fat"
                    unitString = "g"
                    value = valuepolyUnsatSubValue
                } else if (valueMonoUnsatSubValue > 0) {
                    blankTypeString = "Monounsaturated"
                    unitString = "g"
                    value = valueMonoUnsatSubValue
                } else if (valuepotassiumSubValue > 0) {
                    blankTypeString = "Potassium"
                    unitString = "mg"
                    value = valuepotassiumSubValue
                } else if (valuevitaminASubValue > 0) {
                    blankTypeString = "Vitamin A"
                    unitString = "%"
                    value = valuevitaminASubValue
                } else if (valuevitaminCSubValue > 0) {
                    blankTypeString = "Vitamin C"
                    unitString = "%"
                    value = valuevitaminCSubValue
                } else if (valuecalciumSubValue > 0) {
                    blankTypeString = "Calcium"
                    unitString = "%"
                    value = valuecalciumSubValue
                } else if (valueironSubValue > 0) {
                    blankTypeString = "Iron"
                    unitString = "%"
                    value = valueironSubValue
                } else if (valuevitaminDSubValue > 0) {
                    blankTypeString = "Vitamin D"
                    unitString = "%"
                    value = valuevitaminDSubValue
                } else if (valuecaffeineSubValue > 0) {
                    blankTypeString = "Caffiene"
                    unitString = "mg"
                    value = valuecaffeineSubValue
                }

                if (strFoodName.isEmpty()) {
                    strFoodName = activity.getString(R.string.str_manual_entry)
                }

                if (!hideSource) {
                    strFoodName = strFoodName + " • " + str1HealthConnect
                }

                val energyValue: kotlin.String
                val txtServingSize: kotlin.String
                // The value is truncated to an Int, so 0.4 mg of caffeine still counts as found
                // but is returned as "0" with the caffeine label and "mg".
                if (value > 0) {
                    energyValue = value.toInt().toString()
                    txtServingSize = blankTypeString
                } else {
                    // With nothing found, unitString is replaced by the energy unit and the value
                    // is the literal "0".
                    unitString = MacroType.energy.getUnit()
                    energyValue = "0"
                    txtServingSize = sizeUnit
                }


                // Label, value and unit all come from the fallback search, or from the energy
                // defaults when it found nothing.
                CaloryLogDisplayModel(strFoodName,txtServingSize,energyValue,unitString)

            }

        }


        /**
         * Builds a new water log from a HydrationRecord with the same identity, date, flag and
         * goal handling as getCaloryObjFromNutrition, but with caloryType 3, the name "Other" and
         * only field_water filled, so every other nutrient stays 0.0.
         */
        fun getCaloryObjFromHydration(
            hydration: HydrationRecord,
            appdata: CaloryApplication,
            macroList: ArrayList<MacroObject>
        ): CaloryLog {

            val calory = CaloryLog()

            val clientRecordId = hydration.metadata.clientRecordId


            val startTime = Date.from(hydration.startTime)
            // A random UUID is used when the record has no client id, as for nutrition imports.
            val validUniqueId = if (clientRecordId.isNullOrBlank()) UUID.randomUUID().toString() else clientRecordId


            calory.plateName = ""
            calory.uniqueId = validUniqueId
            calory.isHealthConnectSync = 1
            calory.healthConnectDataOrigin = hydration.metadata.dataOrigin.packageName
            calory.healthConnectUUID = hydration.metadata.id

            calory.isCloudKitSync = false
            calory.isCloudKitUpdate = true
            calory.record_name = ""
            calory.timestamp = startTime.toString()
            calory.dtString = DateHelper.formatIsoDate(startTime)
            calory.dtMonth = DateHelper.getMonthOfTime(startTime.time)
            calory.lastUpdatedDate = DateHelper.getCurrentDateTimeString()
            calory.isArchived = false
            calory.color_name = ""
            calory.iconName = ""

            calory.goalValue = AppStore.getSuggestedGoal(appdata).toDouble()
            calory.goalValueCaffeine = getMacroGoal(macroList, MacroType.caffeine)
            calory.goalValueCalcium = getMacroGoal(macroList, MacroType.Calcium)
            calory.goalValueCarbs = getMacroGoal(macroList, MacroType.carbohydrates)
            calory.goalValueFat = getMacroGoal(macroList, MacroType.fat)
            calory.goalValueCholesterol = getMacroGoal(macroList, MacroType.cholesterol)
            calory.goalValueFiber = getMacroGoal(macroList, MacroType.fiber)
            calory.goalValueIron = getMacroGoal(macroList, MacroType.iron)
            calory.goalValueNetCarbs = getMacroGoal(macroList, MacroType.netCarbohydrates)
            calory.goalValuePotassium = getMacroGoal(macroList, MacroType.potassium)
            calory.goalValueProteins = getMacroGoal(macroList, MacroType.proteins)
            calory.goalValueSodium = getMacroGoal(macroList, MacroType.sodium)
            calory.goalValueSugar = getMacroGoal(macroList, MacroType.sugar)
            calory.goalValueVitaminC = getMacroGoal(macroList, MacroType.VitaminC)
            calory.goalValueVitaminD = getMacroGoal(macroList, MacroType.VitaminD)
            calory.goalValueWater = getMacroGoal(macroList, MacroType.water)

            calory.isSummary = false
            calory.client = "Android"
            calory.source = ""
            // Water imports set 3 where nutrition imports set 1.
            calory.caloryType = 3

            // HydrationRecord has no name, so every imported water entry is called "Other".
            calory.food_name = "Other"
            calory.ndbno = "0"
            calory.plateFoodUniqueId = ""

            // litres to millilitres
            calory.field_water = hydration.volume.inLiters * 1000.0f
            calory.servingSize = "Manual"
            calory.servingSize_eqv = 1.0
            calory.servingSize_eunit = "g"
            calory.servingSize_qty = 1.0
            calory.note = ""
            calory.plate_uniqueId = ""
            calory.usedQuantity = 1.0
            calory.foodType = 2
            calory.mealCategory = MealChecker.getMeal(-1).meal_category!!

            return calory
        }

        /**
         * Updates an existing water log in place: only the dates, the two cloud flags and
         * field_water change, and the same object is returned, so the log keeps its ids, goals and
         * name. For example 0.25 L becomes 250 mL.
         */
        fun getCaloryObjFromHydration(
            hydration: HydrationRecord,
            appdata: CaloryApplication,
            caloryLog: CaloryLog
        ): CaloryLog {

            // Dates are recomputed from the record's start exactly as in geCaloryObjFromNutrition.
            val startTime = Date.from(hydration.startTime)
            caloryLog.timestamp = startTime.toString()
            caloryLog.dtString = DateHelper.formatIsoDate(startTime)
            caloryLog.dtMonth = DateHelper.getMonthOfTime(startTime.time)
            caloryLog.lastUpdatedDate = DateHelper.getCurrentDateTimeString()
            caloryLog.isCloudKitSync = false
            caloryLog.isCloudKitUpdate = true

            // litres to millilitres
            caloryLog.field_water = hydration.volume.inLiters * 1000.0f

            return caloryLog
        }

        /**
         * Builds a NutritionRecord for insert or update from a log; start and end come from the
         * caller and supply both the instants and the zone offsets. Every amount goes through
         * checkExceedLimit, so any above 100000 is sent as 0; added sugars, water and the IU and
         * D2+D3 fields are not sent.
         */
        fun getNutritionObj(
            caloryLog: CaloryLog,
            start: ZonedDateTime,
            end: ZonedDateTime,
            isUpdate: Boolean = false
        ): NutritionRecord {

            // For an update the metadata carries the stored Health Connect id so the existing
            // record is addressed; for an insert it carries uniqueId as clientRecordId, which
            // getCaloryObjFromNutrition later reads back as uniqueId. An update therefore needs
            // healthConnectUUID from an earlier import.
            val metaData = if (isUpdate) {
                Metadata.unknownRecordingMethodWithId(caloryLog.healthConnectUUID)
            } else {
                Metadata.unknownRecordingMethod(clientRecordId = caloryLog.uniqueId)
            }

            val mealName = caloryLog.food_name
            // Energy goes into the limit check unrounded, while caffeine and the minerals and
            // vitamins below are first rounded with CaloryUtils.roundTo(2, ...). Macros, folate and
            // vitamin A are not rounded.
            val valueCalory = checkExceedLimit(caloryLog.field_energy,NutrientType.energy)
            val valueBetaHydroxyButyrate =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_caffeine),NutrientType.caffeine)
            val valueCalcium = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_calcium),NutrientType.calcium)
            val valueCarbohydrates = checkExceedLimit(caloryLog.field_carbs,NutrientType.carbohydrates)
            val valueCholesterol = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_cholesterol),NutrientType.cholesterol)
            val valueTatalFat = checkExceedLimit(caloryLog.field_fat,NutrientType.fat)
            val valueMonoUnsaturatedFat = checkExceedLimit(caloryLog.field_fatty_acids_monounsaturated,NutrientType.monounsaturatedFat)
            val valuePolyUnsaturatedFat = checkExceedLimit(caloryLog.field_fatty_acids_polyunsaturated,NutrientType.polyunsaturatedFat)
            val valueSaturatedFat = checkExceedLimit(caloryLog.field_fatty_acids_saturated,NutrientType.saturatedFat)
            val valueTransFat = checkExceedLimit(caloryLog.field_fatty_acids_total_trans,NutrientType.transFat)
            val valueDietaryFiber = checkExceedLimit(caloryLog.field_fibre,NutrientType.fiber)
            val valueFolicAcid = checkExceedLimit(caloryLog.field_folate,NutrientType.folate)
            // Iron is sent as milligrams, the unit the importers store it in after their gram
            // conversion, so it round-trips without scaling.
            val valuIron = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_iron),NutrientType.iron)
            val valueMagnesium = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_magnesium),NutrientType.magnesium)
            val valueNiacin = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_niacin),NutrientType.niacin)
            val valuePhosphorous =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_phosphorus),NutrientType.phosphorus)
            val valuePotassium =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_potassium),NutrientType.potassium)
            val valueProtein = checkExceedLimit(caloryLog.field_protein,NutrientType.protein)
            val valueRiboflavin =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_riboflavin),NutrientType.riboflavin)
            val valueSodium =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_sodium),NutrientType.sodium)
            val valueSugar = checkExceedLimit(caloryLog.field_sugar,NutrientType.sugar)
            val valueThiamin = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_thiamin),NutrientType.thiamin)
            val valueVitaminA = checkExceedLimit(caloryLog.field_vitaminA,NutrientType.vitaminA)
            // Vitamins B12 and B6 use the roundMicroMinearlTo2Digit0 extension instead of
            // CaloryUtils.roundTo before the limit check.
            val valueVitaminB12 =  checkExceedLimit(caloryLog.field_vitaminB12.roundMicroMinearlTo2Digit0(),NutrientType.vitaminB12)
            val valueVitaminB6 =  checkExceedLimit(caloryLog.field_vitaminB6.roundMicroMinearlTo2Digit0(),NutrientType.vitaminB6)
            val valueVitaminC =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_vitaminC),NutrientType.vitaminC)
            val valueVitaminD = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_vitaminD),NutrientType.vitaminD)

            val valueVitaminE =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_vitamin_E),NutrientType.vitaminE)
            val valueVitaminK =  checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_vitaminK),NutrientType.vitaminK)
            val valueZinc = checkExceedLimit(CaloryUtils.roundTo(2, caloryLog.field_zinc),NutrientType.zinc)

            // getMealType turns the stored category into a Health Connect meal type; a category
            // outside 0 to 3 is sent as 0.
            val mealType = getMealType(caloryLog.mealCategory)

            // Every nutrient is always set, so a nutrient the log holds as 0.0 is written as an
            // explicit zero amount rather than left absent, and a later geCaloryObjFromNutrition
            // sees it as present and writes 0. Units match what the importers read: grams for
            // macros, milligrams for most minerals and micrograms for folate and vitamins A, B12,
            // D and K.
            val calory :NutritionRecord = NutritionRecord(
                startTime = start.toInstant(),
                startZoneOffset = start.offset,
                endTime = end.toInstant(),
                endZoneOffset = end.offset,
                name = mealName,
                mealType = mealType,
                metadata = metaData,
                energy = Energy.kilocalories(valueCalory),
                caffeine = Mass.milligrams(valueBetaHydroxyButyrate),
                calcium = Mass.milligrams(valueCalcium),
                totalCarbohydrate = Mass.grams(valueCarbohydrates),
                cholesterol = Mass.milligrams(valueCholesterol),
                totalFat = Mass.grams(valueTatalFat),
                monounsaturatedFat = Mass.grams(valueMonoUnsaturatedFat),
                polyunsaturatedFat = Mass.grams(valuePolyUnsaturatedFat),
                saturatedFat = Mass.grams(valueSaturatedFat),
                transFat = Mass.grams(valueTransFat),
                dietaryFiber = Mass.grams(valueDietaryFiber),
                folate = Mass.micrograms(valueFolicAcid),
                iron = Mass.milligrams(valuIron),
                magnesium = Mass.milligrams(valueMagnesium),
                niacin = Mass.milligrams(valueNiacin),
                phosphorus = Mass.milligrams(valuePhosphorous),
                potassium = Mass.milligrams(valuePotassium),
                protein = Mass.grams(valueProtein),
                riboflavin = Mass.milligrams(valueRiboflavin),
                sodium = Mass.milligrams(valueSodium),
                sugar = Mass.grams(valueSugar),
                thiamin = Mass.milligrams(valueThiamin),
                vitaminE = Mass.milligrams(valueVitaminE),
                vitaminB12 = Mass.micrograms(valueVitaminB12),
                vitaminB6 = Mass.milligrams(valueVitaminB6),
                vitaminC = Mass.milligrams(valueVitaminC),
                vitaminD = Mass.micrograms(valueVitaminD),
                vitaminA = Mass.micrograms(valueVitaminA),
                vitaminK = Mass.micrograms(valueVitaminK),
                zinc = Mass.milligrams(valueZinc)
            )

            return calory


        }

        /**
         * Builds a HydrationRecord from field_water with the same insert and update metadata rule
         * as getNutritionObj. For example 250 mL becomes 0.25 L; the limit check would zero only a
         * volume above 100000 L.
         */
        fun getWaterObj(
            caloryLog: CaloryLog,
            start: ZonedDateTime,
            end: ZonedDateTime,
            isUpdate: Boolean = false
        ): HydrationRecord {

            val metaData = if (isUpdate) {
                Metadata.unknownRecordingMethodWithId(caloryLog.healthConnectUUID)
            } else {
                Metadata.unknownRecordingMethod(clientRecordId = caloryLog.uniqueId)
            }

            // millilitres to litres
            val volume = checkExceedLimit(caloryLog.field_water*0.001,NutrientType.water)

            // Only the time range, volume and metadata are set, so a log with field_water 0
            // produces a zero-volume record.
            val calory  : HydrationRecord = HydrationRecord(
                startTime = start.toInstant(),
                startZoneOffset = start.offset,
                endTime = end.toInstant(),
                endZoneOffset = end.offset,
                volume = Volume.liters(volume),
                metadata = metaData,
            )

            return calory


        }

    }

}
