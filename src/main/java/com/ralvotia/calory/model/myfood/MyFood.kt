/*
 * Holds one saved food record (nutrient amounts, serving data, identifiers and sync flags) and
 * converts it to and from other shapes. Companion functions copy fields between MyFood and
 * FoodModel in three directions: a listing copy, a plate copy with a fresh id, and an import copy
 * that keeps every nutrient. initMyFood copies the other way. preparedExportMyFoodData and
 * preparedMyFoodArrayFromJson write and read a JSON array under the same key names, so an exported
 * list can be read back, though the cloud flags, recordName and dates are not carried. The two
 * getAllNutritionModel extensions build per-nutrient lists from a MyFood or from a FatSecret
 * serving. The companion also keeps mutable process-wide state shared by every caller.
 */
package com.ralvotia.calory.model.myfood

import com.ralvotia.calory.model.common.Nutrition
import com.ralvotia.calory.model.foodmodel.FatSecretServingInfo
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.foodmodel.FoodModel
import app.billing.DateHelper
import app.calory.util.CaloryUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import com.google.firebase.firestore.ServerTimestamp

/**
 * Serializable so an instance can be passed whole where Java serialization is needed; every
 * property has a non-null default, so a bare MyFood() is always usable as an empty record.
 */
class MyFood : Serializable {

    var barcode: String = ""
    var brand_name: String = ""
    /**
     * Nutrient amounts, all defaulting to 0.0. Only some of them reach getAllNutritionModel and
     * getFoodModel; the others travel only through initMyFood, the import copy and the JSON export
     * and read.
     */
    var field_energy: Double = 0.0
    var field_added_sugars: Double = 0.0
    var field_fat: Double = 0.0
    var field_folate: Double = 0.0
    var field_iron: Double = 0.0
    var field_caffeine: Double = 0.0
    var field_calcium: Double = 0.0
    var field_carbs: Double = 0.0
    var field_cholesterol: Double = 0.0
    var field_fatty_acids_monounsaturated: Double = 0.0
    var field_fatty_acids_saturated: Double = 0.0
    var field_niacin: Double = 0.0
    var field_phosphorus: Double = 0.0
    var field_potassium: Double = 0.0
    var field_protein: Double = 0.0
    var field_riboflavin: Double = 0.0
    var field_sodium: Double = 0.0
    var field_sugar: Double = 0.0
    var field_fibre: Double = 0.0
    var field_thiamin: Double = 0.0
    var field_vitamin_E: Double = 0.0
    var field_vitaminA_IU: Double = 0.0
    var field_vitaminA: Double = 0.0
    var field_fatty_acids_polyunsaturated: Double = 0.0
    var field_fatty_acids_total_trans: Double = 0.0
    var field_magnesium: Double = 0.0
    var field_vitaminC: Double = 0.0
    var field_water: Double = 0.0
    var field_zinc: Double = 0.0
    var field_vitaminD_D2_plus_D3: Double = 0.0
    var field_vitaminD: Double = 0.0
    var field_vitaminB12: Double = 0.0
    var field_vitaminB6: Double = 0.0
    var field_vitaminK: Double = 0.0
    var food_name: String = ""
    var foodIdentifier: String = ""
    /**
     * Compared with 7 in getFoodModel and getFoodModelForAddToPlate to choose which id becomes
     * ndbno. initMyFood and the JSON reader both fill it from the source's foodType.
     */
    var foodSourceType: Int = 0
    var iconName: String = ""
    var isArchived: Boolean = false
    var isAddedSugarsMigrated: Boolean = false
    var isCloudKitSync: Boolean = false
    var isCloudKitUpdate: Boolean = false
    var isSelected: Boolean = false
    /**
     * Starts at 7, the same value getFoodModel forces on its output. Both this and init set it.
     */
    var foodType: Int = 7
    var lastUpdatedDate: String = ""
    var note: String = ""
    var recordName: String = ""
    var servingSize: String = ""
    /**
     * Passed unchanged as the third argument of every NutritionItemModel built by
     * MyFood.getAllNutritionModel.
     */
    var servingSize_eqv: Double = 0.0
    /**
     * Defaults to "g". getFoodModel and getFoodModelForAddToPlate drop it and write "" instead;
     * only the import copy and JSON export carry it.
     */
    var servingSize_eunit: String = "g"
    var servingSize_qty: Double = 0.0
    var sortOrder: Int = 0
    /**
     * Set when the object is built, using Locale.US, so day and month names stay English whatever
     * the device locale. The pattern gives the day name, month, day, 24-hour time, full zone name
     * and year. The JSON round trip does not carry it, so a read-back food gets the time it was
     * parsed.
     */
    var timestamp: String = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US).format(Date())
    var uniqueId: String =  ""
    var version: Double = 0.0
    /**
     * Set only by getMyFoodHeader, which marks a row as a section label. headerName then holds the
     * label and every other field keeps its default.
     */
    var isHeader : Boolean = false
    var headerName :String = ""
    @field:ServerTimestamp
    var serverTimeStamp: Date? = null
    /**
     * Companion members are static, so the three vars below are one copy per process that every
     * screen reads and writes.
     */
    companion object {
        var isFromCommonFood : Boolean = false
        /**
         * Built once when the companion is first loaded. Reassigning it swaps the shared import
         * object for every caller.
         */
        var myFoodImportObj : MyFood =  MyFood()
        var isDisabledUserInteraction: Boolean = false
        private fun checkINull(value: String?): Double = if (value == null || value.isEmpty()) 0.0 else value.toDouble()

        /**
         * An extension declared inside the companion, so callers need companion scope or an import
         * of MyFood.Companion.getAllNutritionModel. It returns 18 entries in a fixed order ending
         * with caffeine. Each entry pairs a stored amount with its Nutrition key and
         * servingSize_eqv.
         */
        fun MyFood.getAllNutritionModel(): List<NutritionItemModel> {
            val valueToUse = servingSize_eqv
            return listOf(
                NutritionItemModel(field_energy, Nutrition.energy, valueToUse),
                NutritionItemModel(field_calcium, Nutrition.calcium, valueToUse),
                NutritionItemModel(field_carbs, Nutrition.carbs, valueToUse),
                NutritionItemModel(field_cholesterol, Nutrition.cholesterol, valueToUse),
                NutritionItemModel(field_fat, Nutrition.fat, valueToUse),
                NutritionItemModel(field_fibre, Nutrition.fibre, valueToUse),
                NutritionItemModel(field_iron, Nutrition.iron, valueToUse),
                NutritionItemModel(field_fatty_acids_monounsaturated, Nutrition.fatty_acids_monounsaturated, valueToUse),
                NutritionItemModel(field_potassium, Nutrition.potassium, valueToUse),
                NutritionItemModel(field_protein, Nutrition.protein, valueToUse),
                NutritionItemModel(field_fatty_acids_saturated, Nutrition.fatty_acids_saturated, valueToUse),
                NutritionItemModel(field_sodium, Nutrition.sodium, valueToUse),
                NutritionItemModel(field_sugar, Nutrition.sugar, valueToUse),
                NutritionItemModel(field_added_sugars, Nutrition.addedSugars, valueToUse),
                NutritionItemModel(field_vitaminA, Nutrition.vitaminA, valueToUse),
                NutritionItemModel(field_vitaminC, Nutrition.vitaminC, valueToUse),
                NutritionItemModel(field_vitaminD, Nutrition.vitaminD, valueToUse),
                NutritionItemModel(field_caffeine, Nutrition.caffeine, valueToUse)
            )
        }

        /**
         * Same idea for a FatSecret serving, but with 17 entries: there is no caffeine, and
         * addedSugars comes last instead of after sugar. Code that reads these lists by position
         * must allow for the different order. Every string goes through checkINull, so absent
         * nutrients show as 0.0.
         */
        fun FatSecretServingInfo.Serving.getAllNutritionModel(): List<NutritionItemModel> {
            // A missing or empty metricServingAmount gives 0.0, and that zero is passed to every
            // entry as the serving value.
            val valueToUse = checkINull(metricServingAmount)
            return listOf(

                NutritionItemModel(checkINull(calories), Nutrition.energy, valueToUse),
                NutritionItemModel(checkINull(calcium), Nutrition.calcium, valueToUse),
                NutritionItemModel(checkINull(carbohydrate), Nutrition.carbs, valueToUse),
                NutritionItemModel(checkINull(cholesterol), Nutrition.cholesterol, valueToUse),
                NutritionItemModel(checkINull(fat), Nutrition.fat, valueToUse),
                NutritionItemModel(checkINull(fiber), Nutrition.fibre, valueToUse),
                NutritionItemModel(checkINull(iron), Nutrition.iron, valueToUse),
                NutritionItemModel(checkINull(monounsaturatedFat), Nutrition.fatty_acids_monounsaturated, valueToUse),
                NutritionItemModel(checkINull(potassium), Nutrition.potassium, valueToUse),
                NutritionItemModel(checkINull(protein), Nutrition.protein, valueToUse),
                NutritionItemModel(checkINull(saturatedFat), Nutrition.fatty_acids_saturated, valueToUse),
                NutritionItemModel(checkINull(sodium), Nutrition.sodium, valueToUse),
                NutritionItemModel(checkINull(sugar), Nutrition.sugar, valueToUse),
                NutritionItemModel(checkINull(vitaminA), Nutrition.vitaminA, valueToUse),
                NutritionItemModel(checkINull(vitaminC), Nutrition.vitaminC, valueToUse),
                NutritionItemModel(checkINull(vitaminD), Nutrition.vitaminD, valueToUse),
                NutritionItemModel(checkINull(addedSugars), Nutrition.addedSugars, valueToUse)
            )
        }

        /**
         * Builds a FoodModel for display from a saved food. It copies the identity, serving and 20
         * nutrients plus isAddedSugarsMigrated, and sets 14 other nutrients to zero. myFoodVersion
         * is fixed at 1.0 and servingSize_eunit is cleared. foodIdentifier and sortOrder are not
         * copied, and foodType is forced to 7 whatever the source had.
         */
        fun getFoodModel(myFood: MyFood): FoodModel {
            var foodModel = FoodModel()
            foodModel.uniqueId = myFood.uniqueId
            foodModel.food_name = myFood.food_name
            foodModel.brand_name = myFood.brand_name
            foodModel.barcodeId = myFood.barcode
            foodModel.myFoodVersion = 1.0
            foodModel.servingSize = myFood.servingSize
            foodModel.servingSize_eqv = myFood.servingSize_eqv
            foodModel.servingSize_eunit = ""
            foodModel.servingSize_qty = myFood.servingSize_qty
            // The quantity in use starts at the food's own serving count, for example
            // servingSize_qty 2.0 gives usedQuantity 2.0.
            foodModel.usedQuantity = myFood.servingSize_qty
            foodModel.note = myFood.note

            foodModel.field_caffeine = myFood.field_caffeine
            foodModel.field_calcium = myFood.field_calcium
            foodModel.field_carbs = myFood.field_carbs
            foodModel.field_cholesterol = myFood.field_cholesterol
            foodModel.field_energy = myFood.field_energy
            foodModel.field_fat = myFood.field_fat
            foodModel.field_fatty_acids_monounsaturated = myFood.field_fatty_acids_monounsaturated
            foodModel.field_fatty_acids_polyunsaturated = myFood.field_fatty_acids_polyunsaturated
            foodModel.field_fatty_acids_saturated = myFood.field_fatty_acids_saturated
            foodModel.field_fatty_acids_total_trans = myFood.field_fatty_acids_total_trans
            foodModel.field_fibre = myFood.field_fibre
            foodModel.field_iron = myFood.field_iron
            foodModel.field_potassium = myFood.field_potassium
            foodModel.field_sodium = myFood.field_sodium
            foodModel.field_sugar = myFood.field_sugar
            foodModel.field_added_sugars = myFood.field_added_sugars
            foodModel.isAddedSugarsMigrated = myFood.isAddedSugarsMigrated
            foodModel.field_vitaminA = myFood.field_vitaminA
            foodModel.field_vitaminC = myFood.field_vitaminC
            foodModel.field_vitaminD = myFood.field_vitaminD
            foodModel.field_protein = myFood.field_protein

            // These nutrients are zeroed rather than copied, so values present on myFood are not
            // carried here. getFoodModelFromImportMyFood is the variant that keeps them.
            foodModel.field_folate = 0.0
            foodModel.field_magnesium = 0.0
            foodModel.field_niacin = 0.0
            foodModel.field_phosphorus = 0.0
            foodModel.field_riboflavin = 0.0
            foodModel.field_thiamin = 0.0
            foodModel.field_vitamin_E = 0.0
            foodModel.field_vitaminA_IU = 0.0
            foodModel.field_vitaminB6 = 0.0
            foodModel.field_vitaminB12 = 0.0
            foodModel.field_vitaminD_D2_plus_D3 = 0.0
            foodModel.field_vitaminK = 0.0
            foodModel.field_water = 0.0
            foodModel.field_zinc = 0.0

            // The id chosen as ndbno depends on the source type. With foodSourceType 7 and
            // uniqueId "abc", ndbno is "abc". With any other type, for example 3 with
            // foodIdentifier "x9", ndbno is "x9".
            if (myFood.foodSourceType == 7) {
                foodModel.ndbno = myFood.uniqueId
            } else {
                foodModel.ndbno = myFood.foodIdentifier
            }
            foodModel.plate_uniqueId = ""
            foodModel.foodType = 7

            return foodModel
        }

        /**
         * Same copy as getFoodModel, with these differences: the copy gets a new id, and it also
         * carries foodIdentifier and sortOrder. Its foodType comes from foodSourceType instead of
         * being fixed at 7.
         */
        fun getFoodModelForAddToPlate(myFood: MyFood): FoodModel {
            var foodModel = FoodModel()
            // A fresh random UUID on each call, so adding the same food twice gives two separate
            // entries that do not share an id with the saved MyFood.
            foodModel.uniqueId = UUID.randomUUID().toString()
            foodModel.foodIdentifier = myFood.foodIdentifier
            foodModel.food_name = myFood.food_name
            foodModel.brand_name = myFood.brand_name
            foodModel.barcodeId = myFood.barcode
            foodModel.myFoodVersion = 1.0
            foodModel.servingSize = myFood.servingSize
            foodModel.servingSize_eqv = myFood.servingSize_eqv
            foodModel.servingSize_eunit = ""
            foodModel.servingSize_qty = myFood.servingSize_qty
            foodModel.usedQuantity = myFood.servingSize_qty
            foodModel.note = myFood.note


            foodModel.field_caffeine = myFood.field_caffeine
            foodModel.field_calcium = myFood.field_calcium
            foodModel.field_carbs = myFood.field_carbs
            foodModel.field_cholesterol = myFood.field_cholesterol
            foodModel.field_energy = myFood.field_energy
            foodModel.field_fat = myFood.field_fat
            foodModel.field_fatty_acids_monounsaturated = myFood.field_fatty_acids_monounsaturated
            foodModel.field_fatty_acids_polyunsaturated = myFood.field_fatty_acids_polyunsaturated
            foodModel.field_fatty_acids_saturated = myFood.field_fatty_acids_saturated
            foodModel.field_fatty_acids_total_trans = myFood.field_fatty_acids_total_trans
            foodModel.field_fibre = myFood.field_fibre
            foodModel.field_iron = myFood.field_iron
            foodModel.field_potassium = myFood.field_potassium
            foodModel.field_sodium = myFood.field_sodium
            foodModel.field_sugar = myFood.field_sugar
            foodModel.field_added_sugars = myFood.field_added_sugars
            foodModel.isAddedSugarsMigrated = myFood.isAddedSugarsMigrated
            foodModel.field_vitaminA = myFood.field_vitaminA
            foodModel.field_vitaminC = myFood.field_vitaminC
            foodModel.field_vitaminD = myFood.field_vitaminD
            foodModel.field_protein = myFood.field_protein

            foodModel.field_folate = 0.0
            foodModel.field_magnesium = 0.0
            foodModel.field_niacin = 0.0
            foodModel.field_phosphorus = 0.0
            foodModel.field_riboflavin = 0.0
            foodModel.field_thiamin = 0.0
            foodModel.field_vitamin_E = 0.0
            foodModel.field_vitaminA_IU = 0.0
            foodModel.field_vitaminB6 = 0.0
            foodModel.field_vitaminB12 = 0.0
            foodModel.field_vitaminD_D2_plus_D3 = 0.0
            foodModel.field_vitaminK = 0.0
            foodModel.field_water = 0.0
            foodModel.field_zinc = 0.0

            if (myFood.foodSourceType == 7) {
                foodModel.ndbno = myFood.uniqueId
            } else {
                foodModel.ndbno = myFood.foodIdentifier
            }


            foodModel.sortOrder = myFood.sortOrder
            foodModel.plate_uniqueId = ""
            // Uses foodSourceType, the same value tested just above, so ndbno and foodType agree
            // on where the food came from.
            foodModel.foodType = myFood.foodSourceType

            return foodModel
        }

        /**
         * A full copy used for imported foods. It keeps uniqueId, version, servingSize_eunit and
         * all 34 nutrients, and takes foodType directly. ndbno is always uniqueId here, whatever
         * foodSourceType holds.
         */
        fun getFoodModelFromImportMyFood(myFood: MyFood): FoodModel {
            var foodModel = FoodModel()
            foodModel.uniqueId = myFood.uniqueId
            foodModel.food_name = myFood.food_name
            foodModel.brand_name = myFood.brand_name
            foodModel.barcodeId = myFood.barcode
            foodModel.myFoodVersion = myFood.version
            foodModel.servingSize = myFood.servingSize
            foodModel.servingSize_eqv = myFood.servingSize_eqv
            foodModel.servingSize_eunit = myFood.servingSize_eunit
            foodModel.servingSize_qty = myFood.servingSize_qty
            foodModel.usedQuantity = myFood.servingSize_qty
            foodModel.note = myFood.note


            foodModel.field_caffeine = myFood.field_caffeine
            foodModel.field_calcium = myFood.field_calcium
            foodModel.field_carbs = myFood.field_carbs
            foodModel.field_cholesterol = myFood.field_cholesterol
            foodModel.field_energy = myFood.field_energy
            foodModel.field_fat = myFood.field_fat
            foodModel.field_fatty_acids_monounsaturated = myFood.field_fatty_acids_monounsaturated
            foodModel.field_fatty_acids_polyunsaturated = myFood.field_fatty_acids_polyunsaturated
            foodModel.field_fatty_acids_saturated = myFood.field_fatty_acids_saturated
            foodModel.field_fatty_acids_total_trans = myFood.field_fatty_acids_total_trans
            foodModel.field_fibre = myFood.field_fibre
            foodModel.field_iron = myFood.field_iron
            foodModel.field_potassium = myFood.field_potassium
            foodModel.field_sodium = myFood.field_sodium
            foodModel.field_sugar = myFood.field_sugar
            foodModel.field_added_sugars = myFood.field_added_sugars
            foodModel.isAddedSugarsMigrated = myFood.isAddedSugarsMigrated
            foodModel.field_vitaminA = myFood.field_vitaminA
            foodModel.field_vitaminC = myFood.field_vitaminC
            foodModel.field_vitaminD = myFood.field_vitaminD
            foodModel.field_protein = myFood.field_protein

            foodModel.field_folate = myFood.field_folate
            foodModel.field_magnesium = myFood.field_magnesium
            foodModel.field_niacin = myFood.field_niacin
            foodModel.field_phosphorus = myFood.field_phosphorus
            foodModel.field_riboflavin = myFood.field_riboflavin
            foodModel.field_thiamin = myFood.field_thiamin
            foodModel.field_vitamin_E = myFood.field_vitamin_E
            foodModel.field_vitaminA_IU = myFood.field_vitaminA_IU
            foodModel.field_vitaminB6 = myFood.field_vitaminB6
            foodModel.field_vitaminB12 = myFood.field_vitaminB12
            foodModel.field_vitaminD_D2_plus_D3 = myFood.field_vitaminD_D2_plus_D3
            foodModel.field_vitaminK = myFood.field_vitaminK
            foodModel.field_water = myFood.field_water
            foodModel.field_zinc = myFood.field_zinc

            foodModel.sortOrder = myFood.sortOrder
            // Unlike the two copies above, this one does not branch on foodSourceType.
            foodModel.ndbno = myFood.uniqueId
            foodModel.foodIdentifier = myFood.foodIdentifier
            foodModel.plate_uniqueId = ""
            foodModel.foodType = myFood.foodType

            return foodModel
        }

        /**
         * Formats fat, carbs and protein in that order as grams, each rounded by
         * CaloryUtils.roundToTwoDecimals.
         */
        fun getMacroText(myFood: MyFood): String {

            return "F: ${CaloryUtils.roundToTwoDecimals(myFood.field_fat)}g • C: ${CaloryUtils.roundToTwoDecimals(myFood.field_carbs)}g • P: ${CaloryUtils.roundToTwoDecimals(myFood.field_protein)}g"

        }

        /**
         * Same "F: … • C: … • P: …" text as getMacroText, read from a FoodMenuItem instead of a
         * MyFood.
         */
        fun getMacroTextForFoodItem(myFood: FoodMenuItem): String {

            return "F: ${CaloryUtils.roundToTwoDecimals(myFood.field_fat)}g • C: ${CaloryUtils.roundToTwoDecimals(myFood.field_carbs)}g • P: ${CaloryUtils.roundToTwoDecimals(myFood.field_protein)}g"

        }

        /**
         * Builds a placeholder row for a list section. Only isHeader and headerName differ from a
         * fresh MyFood, so the uniqueId is empty and the nutrients are zero.
         */
        fun getMyFoodHeader(headerName: String): MyFood {
            var header =  MyFood()
            header.isHeader = true
            header.headerName = headerName
            return header
        }
        /**
         * The reverse of the import copy: it builds a MyFood from a FoodModel with all 34
         * nutrients, its identity and its serving fields. The caller's types argument becomes
         * sortOrder, and the record is marked as changed locally and not yet synced.
         */
        fun initMyFood(foodModel: FoodModel, types: Int): MyFood {
            var myFood = MyFood()

            myFood.field_caffeine = foodModel.field_caffeine
            myFood.field_calcium = foodModel.field_calcium
            myFood.field_carbs = foodModel.field_carbs
            myFood.field_cholesterol = foodModel.field_cholesterol
            myFood.field_energy = foodModel.field_energy
            myFood.field_fat = foodModel.field_fat
            myFood.field_fatty_acids_monounsaturated = foodModel.field_fatty_acids_monounsaturated
            myFood.field_fatty_acids_polyunsaturated = foodModel.field_fatty_acids_polyunsaturated
            myFood.field_fatty_acids_saturated = foodModel.field_fatty_acids_saturated
            myFood.field_fatty_acids_total_trans = foodModel.field_fatty_acids_total_trans
            myFood.field_fibre = foodModel.field_fibre
            myFood.field_folate = foodModel.field_folate
            myFood.field_iron = foodModel.field_iron
            myFood.field_magnesium = foodModel.field_magnesium
            myFood.field_niacin = foodModel.field_niacin
            myFood.field_phosphorus = foodModel.field_phosphorus
            myFood.field_potassium = foodModel.field_potassium
            myFood.field_protein = foodModel.field_protein
            myFood.field_riboflavin = foodModel.field_riboflavin
            myFood.field_sodium = foodModel.field_sodium
            myFood.field_sugar = foodModel.field_sugar
            myFood.field_added_sugars = foodModel.field_added_sugars
            myFood.field_thiamin = foodModel.field_thiamin
            myFood.field_vitamin_E = foodModel.field_vitamin_E
            myFood.field_vitaminA = foodModel.field_vitaminA
            myFood.field_vitaminA_IU = foodModel.field_vitaminA_IU
            myFood.field_vitaminB6 = foodModel.field_vitaminB6
            myFood.field_vitaminB12 = foodModel.field_vitaminB12
            myFood.field_vitaminC = foodModel.field_vitaminC
            myFood.field_vitaminD = foodModel.field_vitaminD
            myFood.field_vitaminD_D2_plus_D3 = foodModel.field_vitaminD_D2_plus_D3
            myFood.field_vitaminK = foodModel.field_vitaminK
            myFood.field_water = foodModel.field_water
            myFood.field_zinc = foodModel.field_zinc
            myFood.food_name = foodModel.food_name
            myFood.brand_name = foodModel.brand_name
            myFood.barcode = foodModel.barcodeId
            myFood.version = foodModel.myFoodVersion
            myFood.note = foodModel.note
            myFood.foodType = foodModel.foodType
            // foodSourceType mirrors foodType at creation, so the ndbno choice in getFoodModel
            // later tests the FoodModel's original foodType.
            myFood.foodSourceType = foodModel.foodType
            myFood.foodIdentifier = foodModel.foodIdentifier
            // Marks the record as needing upload. The two flags are set to opposite values here.
            myFood.isCloudKitUpdate = true
            myFood.isCloudKitSync = false
            myFood.iconName = ""
            myFood.isArchived = false
            myFood.isAddedSugarsMigrated = foodModel.isAddedSugarsMigrated
            // Stamped with whatever DateHelper.getCurrentDateTimeString returns at creation; the
            // model's own dates are not read.
            myFood.lastUpdatedDate = DateHelper.getCurrentDateTimeString()

                // The record name prefixes the model's id, for example uniqueId "42" gives
                // "MyFood.42". recordName and uniqueId therefore stay linked only as long as
                // neither is changed alone.
                myFood.recordName = "MyFood.${foodModel.uniqueId}"
                myFood.uniqueId = foodModel.uniqueId
            myFood.servingSize = foodModel.servingSize
            myFood.servingSize_eqv = foodModel.servingSize_eqv
            myFood.servingSize_eunit = foodModel.servingSize_eunit
            myFood.servingSize_qty = foodModel.servingSize_qty
            myFood.sortOrder = types
            return myFood
        }

        /**
         * Serialises each food to one JSON object and adds it to the returned array in list order.
         * An empty list returns an empty array. Keys follow FoodModel naming, for example barcode
         * is written as barcodeId and version as myFoodVersion.
         */
        fun preparedExportMyFoodData(myFoodList: ArrayList<MyFood>): JSONArray {
            val parentJson = JSONArray()
            if (myFoodList.size > 0) {
                val foodJson = JSONObject()
                for (myFood in myFoodList) {
                    val foodJsonChild = JSONObject()
                    foodJsonChild.put("field_zinc", myFood.field_zinc)
                    foodJsonChild.put("field_potassium", myFood.field_potassium)
                    foodJsonChild.put("food_name", myFood.food_name)
                    foodJsonChild.put("servingSize_eqv", myFood.servingSize_eqv)
                    // Constant fields: caloryType is always 1, and nix_item_id and plate_uniqueId
                    // are always "". preparedMyFoodArrayFromJson does not read them back.
                    foodJsonChild.put("caloryType", 1)
                    foodJsonChild.put("field_vitaminK", myFood.field_vitaminK)
                    foodJsonChild.put("field_caffeine", myFood.field_caffeine)
                    foodJsonChild.put("foodIdentifier", myFood.foodIdentifier)
                    foodJsonChild.put("field_energy", myFood.field_energy)
                    foodJsonChild.put("sortOrder", myFood.sortOrder)
                    foodJsonChild.put("field_fat", myFood.field_fat)
                    foodJsonChild.put("field_carbs", myFood.field_carbs)
                    foodJsonChild.put("field_phosphorus", myFood.field_phosphorus)
                    foodJsonChild.put("uniqueId", myFood.uniqueId)
                    foodJsonChild.put("barcodeId", myFood.barcode)
                    foodJsonChild.put("field_vitaminA_IU", myFood.field_vitaminA_IU)
                    foodJsonChild.put("field_vitaminA", myFood.field_vitaminA)
                    foodJsonChild.put("field_vitamin_E", myFood.field_vitamin_E)
                    foodJsonChild.put("servingSize_qty", myFood.servingSize_qty)
                    foodJsonChild.put("field_fibre", myFood.field_fibre)
                    foodJsonChild.put("field_cholesterol", myFood.field_cholesterol)
                    foodJsonChild.put("field_vitaminB12", myFood.field_vitaminB12)
                    foodJsonChild.put("field_protein", myFood.field_protein)
                    foodJsonChild.put("field_vitaminB6", myFood.field_vitaminB6)
                    foodJsonChild.put("field_folate", myFood.field_folate)
                    foodJsonChild.put("field_iron", myFood.field_iron)
                    foodJsonChild.put("brand_name", myFood.brand_name)
                    foodJsonChild.put("myFoodVersion", myFood.version)
                    foodJsonChild.put("nix_item_id", "")
                    foodJsonChild.put("servingSize_eunit", myFood.servingSize_eunit)
                    foodJsonChild.put("field_calcium", myFood.field_calcium)
                    foodJsonChild.put("field_water", myFood.field_water)
                    foodJsonChild.put("iconName", myFood.iconName)
                    foodJsonChild.put("field_sugar", myFood.field_sugar)
                    foodJsonChild.put("field_added_sugars", myFood.field_added_sugars)
                    foodJsonChild.put("isAddedSugarsMigrated", myFood.isAddedSugarsMigrated)
                    foodJsonChild.put("field_niacin", myFood.field_niacin)
                    foodJsonChild.put("field_vitaminD", myFood.field_vitaminD)
                    foodJsonChild.put("field_fatty_acids_polyunsaturated", myFood.field_fatty_acids_polyunsaturated)
                    foodJsonChild.put("field_thiamin", myFood.field_thiamin)
                    foodJsonChild.put("field_vitaminD_D2_plus_D3", myFood.field_vitaminD_D2_plus_D3)
                    foodJsonChild.put("servingSize", myFood.servingSize)
                    // Written as a copy of servingSize_qty, matching how the FoodModel copies set
                    // usedQuantity.
                    foodJsonChild.put("usedQuantity", myFood.servingSize_qty)
                    foodJsonChild.put("plate_uniqueId", "")
                    foodJsonChild.put("field_sodium", myFood.field_sodium)
                    foodJsonChild.put("field_fatty_acids_saturated", myFood.field_fatty_acids_saturated)
                    foodJsonChild.put("field_fatty_acids_total_trans", myFood.field_fatty_acids_total_trans)
                    foodJsonChild.put("field_magnesium", myFood.field_magnesium)
                    foodJsonChild.put("field_vitaminC", myFood.field_vitaminC)
                    foodJsonChild.put("field_riboflavin", myFood.field_riboflavin)
                    foodJsonChild.put("field_fatty_acids_monounsaturated", myFood.field_fatty_acids_monounsaturated)
                    // foodSourceType is not written. The reader rebuilds it from this same
                    // foodType value.
                    foodJsonChild.put("foodType", myFood.foodType)
                    // The export uses foodIdentifier as ndbno, while getFoodModelFromImportMyFood
                    // uses uniqueId.
                    foodJsonChild.put("ndbno", myFood.foodIdentifier)
                    foodJsonChild.put("note", myFood.note)

                    parentJson.put(foodJsonChild)
                }
            }
            return parentJson
        }

        /**
         * Reads the array written by preparedMyFoodArrayFromJson's counterpart export back into
         * MyFood objects, in array order. JSONArray throws JSONException on malformed text, and
         * each getDouble, getString or getInt throws when its key is absent. One bad element
         * therefore ends the whole call and no partial list is returned. Anything not read keeps
         * the constructor default: recordName and lastUpdatedDate stay "", and the cloud flags
         * stay false.
         */
        fun preparedMyFoodArrayFromJson(jsonString: String): ArrayList<MyFood> {
            val myFoodList = ArrayList<MyFood>()
            val jsonArray = JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val myFood = MyFood()
                val localJsonObject = jsonArray.getJSONObject(i)

                myFood.field_zinc = localJsonObject.getDouble("field_zinc")
                myFood.field_potassium = localJsonObject.getDouble("field_potassium")
                myFood.food_name = localJsonObject.getString("food_name")
                myFood.servingSize_eqv = localJsonObject.getDouble("servingSize_eqv")
                myFood.field_vitaminK = localJsonObject.getDouble("field_vitaminK")
                myFood.field_caffeine = localJsonObject.getDouble("field_caffeine")
                myFood.foodIdentifier = localJsonObject.getString("foodIdentifier")
                myFood.field_energy = localJsonObject.getDouble("field_energy")
                myFood.sortOrder = localJsonObject.getInt("sortOrder")
                myFood.field_fat = localJsonObject.getDouble("field_fat")
                myFood.field_carbs = localJsonObject.getDouble("field_carbs")
                myFood.field_phosphorus = localJsonObject.getDouble("field_phosphorus")
                myFood.uniqueId = localJsonObject.getString("uniqueId")
                myFood.barcode = localJsonObject.getString("barcodeId")
                myFood.field_vitaminA_IU = localJsonObject.getDouble("field_vitaminA_IU")
                myFood.field_vitaminA = localJsonObject.getDouble("field_vitaminA")
                myFood.field_vitamin_E = localJsonObject.getDouble("field_vitamin_E")
                myFood.servingSize_qty = localJsonObject.getDouble("servingSize_qty")
                myFood.field_fibre = localJsonObject.getDouble("field_fibre")
                myFood.field_cholesterol = localJsonObject.getDouble("field_cholesterol")
                myFood.field_vitaminB12 = localJsonObject.getDouble("field_vitaminB12")
                myFood.field_protein = localJsonObject.getDouble("field_protein")
                myFood.field_vitaminB6 = localJsonObject.getDouble("field_vitaminB6")
                myFood.field_folate = localJsonObject.getDouble("field_folate")
                myFood.field_iron = localJsonObject.getDouble("field_iron")
                myFood.brand_name = localJsonObject.getString("brand_name")
                myFood.version = localJsonObject.getDouble("myFoodVersion")
                myFood.servingSize_eunit = localJsonObject.getString("servingSize_eunit")
                myFood.field_calcium = localJsonObject.getDouble("field_calcium")
                myFood.field_water = localJsonObject.getDouble("field_water")
                myFood.iconName = localJsonObject.getString("iconName")
                myFood.field_sugar = localJsonObject.getDouble("field_sugar")
                // field_added_sugars is the only optional key, so older exports without it still
                // load with 0.0 and not migrated. When field_added_sugars is present,
                // isAddedSugarsMigrated must be present too, or getBoolean throws.
                if (localJsonObject.has("field_added_sugars")) {
                    myFood.field_added_sugars = localJsonObject.getDouble("field_added_sugars")
                    myFood.isAddedSugarsMigrated = localJsonObject.getBoolean("isAddedSugarsMigrated")
                } else {
                    myFood.field_added_sugars = 0.0
                    myFood.isAddedSugarsMigrated = false
                }
                myFood.field_niacin = localJsonObject.getDouble("field_niacin")
                myFood.field_vitaminD = localJsonObject.getDouble("field_vitaminD")
                myFood.field_fatty_acids_polyunsaturated = localJsonObject.getDouble("field_fatty_acids_polyunsaturated")
                myFood.field_thiamin = localJsonObject.getDouble("field_thiamin")
                myFood.field_vitaminD_D2_plus_D3 = localJsonObject.getDouble("field_vitaminD_D2_plus_D3")
                myFood.servingSize = localJsonObject.getString("servingSize")
                myFood.field_sodium = localJsonObject.getDouble("field_sodium")
                myFood.field_fatty_acids_saturated = localJsonObject.getDouble("field_fatty_acids_saturated")
                myFood.field_fatty_acids_total_trans = localJsonObject.getDouble("field_fatty_acids_total_trans")
                myFood.field_magnesium = localJsonObject.getDouble("field_magnesium")
                myFood.field_vitaminC = localJsonObject.getDouble("field_vitaminC")
                myFood.field_riboflavin = localJsonObject.getDouble("field_riboflavin")
                myFood.field_fatty_acids_monounsaturated = localJsonObject.getDouble("field_fatty_acids_monounsaturated")
                myFood.foodType = localJsonObject.getInt("foodType")
                // The same foodType value fills both fields, as initMyFood does.
                myFood.foodSourceType = localJsonObject.getInt("foodType")
                myFood.note = localJsonObject.getString("note")

                myFoodList.add(myFood)
            }
            return myFoodList
        }
    }

    /**
     * Runs after the property initializers above and sets the same values again. timestamp is
     * formatted a second time here, and the value from this block is the one kept.
     */
    init {
        foodType = 7
        iconName = ""
        lastUpdatedDate = ""
        note = ""
        recordName = ""
        servingSize = ""
        servingSize_eunit = "g"
        timestamp = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US).format(Date())
        uniqueId = ""
        headerName = ""
    }
}
