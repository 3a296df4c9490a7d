/*
 * Describes a plate: a named, colored, sorted group of foods with summed energy and macronutrient
 * totals. The companion object also builds FoodModel entries from nutrient rows. The first
 * getFoodModel fills a FoodModel that the caller passes in, using a FoodBasicInfo, an optional
 * serving weight and a list of per-100 g nutrient values, and scales each value by serving and
 * quantity. The second reads the food name, the nutrient list and the serving weight from the
 * database held by CaloryApplication, and scales for a single unit. defaultPlates uses the second
 * to assemble the starter plates, then sums each plate's food energy, carbs, protein and fat onto
 * the plate.
 */
package com.ralvotia.calory.model.plate

import android.database.Cursor
import app.calory.util.CaloryUtils
import com.ralvotia.calory.model.common.Nutrition
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.utils.CaloryApplication
import java.util.UUID

/**
 * Mutable holder with public setters on every property. The only constructor stamps the dates, so
 * callers fill the rest one field at a time, as defaultPlates does.
 */
class PlateModel {

    /**
     * Foods point back to a plate through their plate_uniqueId. defaultPlates gives each starter
     * plate a fixed value here so its food can be linked to it.
     */
    var uniqueId:String=""
    /**
     * Non-null and without an initializer, so the constructor must assign it.
     */
    var creationDate: String

    /**
     * Nullable, but a fresh plate holds an empty string here, not null, and nothing in this class
     * changes it.
     */
    var deletionDate:String?=""

    /**
     * Nullable, though the constructor fills it with the current time.
     */
    var lastUpdatedDate: String?

    var colorName: String=""
    /**
     * Left empty for the manual entry plate. The starter fruit plates use names such as
     * icons8-banana.
     */
    var iconName:String=""
    /**
     * Short key for each starter fruit plate, such as plate_apple. It is empty for the manual
     * entry plate.
     */
    var plateIdentifier:String=""

    /**
     * The starter plates use the food's name here, or Manual Entry.
     */
    var plateName: String=""
    /**
     * defaultPlates numbers its four plates 0 to 3 in the order it adds them to the list.
     */
    var sortOrder: Int = 0

    /**
     * Both flags start false, and defaultPlates leaves them false.
     */
    var isArchived: Boolean = false
    var isDisplayNameEnabled: Boolean = false

    /**
     * For the database plates this is the sum of field_energy over foodModelList. The manual entry
     * plate gets a fixed 300.0 instead.
     */
    var calorySize: Double = 0.0

    /**
     * defaultPlates gives each plate a newly built list, so no two plates share one instance.
     */
    var foodModelList: ArrayList<FoodModel> = ArrayList()

    /**
     * Each macronutrient total is the sum of the matching field over foodModelList. defaultPlates
     * computes them only for the database plates, so the manual entry plate keeps 0.0 for all
     * three.
     */
    var totalCarbs:Double = 0.0
    var totalProtein:Double = 0.0
    var totalFat:Double = 0.0

    /**
     * Each timestamp comes from its own call to CaloryUtils, so the two are separate readings and
     * may differ slightly.
     */
    constructor() {
        this.creationDate = CaloryUtils.getCurrentDateTimeString()
        this.lastUpdatedDate = CaloryUtils.getCurrentDateTimeString()
    }

    companion object {

        /**
         * Fills and returns the FoodModel passed in, not a new one. info and its foodIdentifier,
         * foodSourceType and brandName must be non-null, or the !! operators throw
         * NullPointerException. When weight is null, no serving or nutrient field is written, so
         * those keep whatever the model already held. appData is not read here.
         */
        fun getFoodModel(
            info: FoodBasicInfo?,
            quantity: Double,
            weight: NutritionWeight?,
            allNutritionlist: ArrayList<NutritionModel>,
            appData: CaloryApplication,
            foodmodelObj: FoodModel
        ): FoodModel {
            foodmodelObj.ndbno = info!!.foodIdentifier!!
            // A new random id is made on every call, so two calls for the same food produce
            // different uniqueId values.
            foodmodelObj.uniqueId = UUID.randomUUID().toString()
            foodmodelObj.usedQuantity = quantity
            foodmodelObj.foodType = info.foodSourceType!!
            // An empty brand name keeps the plain food name. Otherwise, for example, food Oats
            // with brand Brand X becomes Oats (Brand X).
            if (info.brandName!!.length > 0) {
                foodmodelObj.food_name = info.foodName + " (" + info.brandName + ")"
            } else {
                foodmodelObj.food_name = info.foodName!!
            }

            // The serving fields are written inside the loop, so they are set only when
            // allNutritionlist has at least one entry. Every pass writes the same serving values.
            if (weight != null) {
                for (nutritionModelObj in allNutritionlist) {
                    foodmodelObj.servingSize_eunit = "g"
                    foodmodelObj.servingSize = weight.label!!
                    foodmodelObj.servingSize_eunit = weight.servingUnit!!
                    foodmodelObj.servingSize_eqv = weight.gm_weight!!
                    foodmodelObj.servingSize_qty = quantity
                    // Nutrient values are taken as amounts per 100 g. Each branch turns one into
                    // the amount for a single serving unit, and quantity is applied after the
                    // branches.
                    val nutritionValue: Double
                    // The comparison ignores case. Value per uses the stored per-100 g figure as
                    // the serving itself, so a value of 50 with quantity 2 ends as 100.
                    if (weight.label.equals("Value per", false)) {
                        foodmodelObj.servingSize_eqv = 100.0
                        foodmodelObj.servingSize_qty = quantity
                        nutritionValue = nutritionModelObj.value!!
                    } else if (weight.label.equals("Custom (gram):", false)) {
                        foodmodelObj.servingSize_eqv = weight.gm_weight!!
                        foodmodelObj.servingSize_qty = quantity
                        val valuePerGram = nutritionModelObj.value!! / 100
                        nutritionValue = weight.gm_weight!! * valuePerGram
                    } else {
                        val valuePerGram = nutritionModelObj.value!! / 100
                        nutritionValue = weight.gm_weight!! / weight.qty!! * valuePerGram
                    }
                    // Scales by the caller's quantity. With the 60 per unit above and quantity 3,
                    // the stored figure is 180.
                    val selected_nutritionResult = nutritionValue * quantity

                    // Routes the result to the FoodModel field for that nutrient. A name with no
                    // branch is skipped, and if a name appears twice in the list, the later
                    // entry's value is the one kept.
                    when (nutritionModelObj.name) {
                        Nutrition.energy -> {
                            foodmodelObj.field_energy = selected_nutritionResult
                        }
                        Nutrition.water -> {
                            foodmodelObj.field_water = selected_nutritionResult
                        }
                        Nutrition.protein -> {
                            foodmodelObj.field_protein = selected_nutritionResult
                        }
                        Nutrition.fat -> {
                            foodmodelObj.field_fat = selected_nutritionResult
                        }
                        Nutrition.carbs -> {
                            foodmodelObj.field_carbs = selected_nutritionResult
                        }
                        Nutrition.fibre -> {
                            foodmodelObj.field_fibre = selected_nutritionResult
                        }
                        Nutrition.sugar -> {
                            foodmodelObj.field_sugar = selected_nutritionResult
                        }
                        Nutrition.addedSugars -> {
                            foodmodelObj.field_added_sugars = selected_nutritionResult
                        }
                        Nutrition.calcium -> {
                            foodmodelObj.field_calcium = selected_nutritionResult
                        }
                        Nutrition.iron -> {
                            foodmodelObj.field_iron = selected_nutritionResult
                        }
                        Nutrition.magnesium -> {
                            foodmodelObj.field_magnesium = selected_nutritionResult
                        }
                        Nutrition.phosphorus -> {
                            foodmodelObj.field_phosphorus = selected_nutritionResult
                        }
                        Nutrition.potassium -> {
                            foodmodelObj.field_potassium = selected_nutritionResult
                        }
                        Nutrition.sodium -> {
                            foodmodelObj.field_sodium = selected_nutritionResult
                        }
                        Nutrition.zinc -> {
                            foodmodelObj.field_zinc = selected_nutritionResult
                        }
                        Nutrition.vitaminC -> {
                            foodmodelObj.field_vitaminC = selected_nutritionResult
                        }
                        Nutrition.thiamin -> {
                            foodmodelObj.field_thiamin = selected_nutritionResult
                        }
                        Nutrition.riboflavin -> {
                            foodmodelObj.field_riboflavin = selected_nutritionResult
                        }
                        Nutrition.niacin -> {
                            foodmodelObj.field_niacin = selected_nutritionResult
                        }
                        Nutrition.vitaminB6 -> {
                            foodmodelObj.field_vitaminB6 = selected_nutritionResult
                        }
                        Nutrition.folate -> {
                            foodmodelObj.field_folate = selected_nutritionResult
                        }
                        Nutrition.vitaminB12 -> {
                            foodmodelObj.field_vitaminB12 = selected_nutritionResult
                        }
                        Nutrition.vitaminA -> {
                            foodmodelObj.field_vitaminA = selected_nutritionResult
                        }
                        Nutrition.vitaminA_IU -> {
                            foodmodelObj.field_vitaminA_IU = selected_nutritionResult
                        }
                        Nutrition.vitamin_E -> {
                            foodmodelObj.field_vitamin_E = selected_nutritionResult
                        }
                        Nutrition.vitaminD_D2_plus_D3 -> {
                            foodmodelObj.field_vitaminD_D2_plus_D3  = selected_nutritionResult
                        }
                        Nutrition.vitaminD -> {
                            foodmodelObj.field_vitaminD = selected_nutritionResult
                        }
                        Nutrition.vitaminK -> {
                            foodmodelObj.field_vitaminK = selected_nutritionResult
                        }
                        Nutrition.fatty_acids_saturated -> {
                            foodmodelObj.field_fatty_acids_saturated = selected_nutritionResult
                        }
                        Nutrition.fatty_acids_monounsaturated -> {
                            foodmodelObj.field_fatty_acids_monounsaturated = selected_nutritionResult
                        }
                        Nutrition.fatty_acids_polyunsaturated -> {
                            foodmodelObj.field_fatty_acids_polyunsaturated = selected_nutritionResult
                        }
                        Nutrition.fatty_acids_total_trans -> {
                            foodmodelObj.field_fatty_acids_total_trans = selected_nutritionResult
                        }
                        Nutrition.cholesterol -> {
                            foodmodelObj.field_cholesterol = selected_nutritionResult
                        }
                        Nutrition.caffeine -> {
                            foodmodelObj.field_caffeine = selected_nutritionResult
                        }
                    }
                }
            }
            return foodmodelObj
        }

        /**
         * Builds a new FoodModel for one unit of the named serving of a food. It reads the name,
         * nutrients and serving weight through dbManagerCommon. usedQuantity is always 1.0 and
         * foodType always 1, whatever the food is.
         */
        fun getFoodModel(applendbNo: String, servingSize: String,appData: CaloryApplication): FoodModel {
            val foodmodelObj = FoodModel()
            foodmodelObj.ndbno = applendbNo
            foodmodelObj.uniqueId = UUID.randomUUID().toString()
            foodmodelObj.usedQuantity = 1.0
            foodmodelObj.foodType = 1

            // Look up the food name for this ndbno
            val dbManager = appData.dbManagerCommon
            // This extra FoodModel only carries the name read from the cursor. If no row matches,
            // food_name ends as whatever a new FoodModel starts with.
            val foodmodelbn = FoodModel()
            // applendbNo is bound as a query argument, not joined into the SQL text.
            val cursor: Cursor? = dbManager.readableDatabase.rawQuery(
                "SELECT * FROM ${dbManager.foodTable} WHERE ZNDBNO= ?",
                arrayOf(applendbNo)
            )
            if (cursor != null) {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    // If several rows match, the loop keeps the last row's ZNAME.
                    do {
                        foodmodelbn.food_name = cursor.getString(cursor.getColumnIndex("ZNAME"))
                    } while (cursor.moveToNext())
                }
                // The cursor is closed whether or not any row was found.
                cursor.close()
            }
            foodmodelObj.food_name = foodmodelbn.food_name

            var allNutritionlist = ArrayList<NutritionModel>()
            // Replaces the empty list from the line above. Each entry gives a nutrient name and
            // its per-100 g value.
            allNutritionlist = appData.dbManagerCommon.getNutritionByNdbno(applendbNo)

            // On each pass, the serving fields are rewritten with the same values. The result is
            // chosen by the servingSize label, following the same three cases as the other
            // getFoodModel, with quantity fixed at 1.
            for (nutritionModelObj in allNutritionlist) {
                var qtyByWeight: Double = 0.0
                var selected_nutritionResult: Double = 0.0
                foodmodelObj.servingSize = servingSize
                foodmodelObj.servingSize_eunit = "g"
                // Custom (gram) gets no gram amount in this method, so the serving equivalent is
                // 0.0. The product below has 0.0 as a factor, giving 0.0 for every nutrient.
                if (servingSize == "Custom (gram):") {
                    foodmodelObj.servingSize_eqv = 0.0
                    foodmodelObj.servingSize_qty = 1.0

                    selected_nutritionResult = nutritionModelObj.value!! / 100 * 0.0 * 1.0
                } else if (servingSize == "Value per") {

                    foodmodelObj.servingSize_eqv = 100.0
                    foodmodelObj.servingSize_qty =  1.0

                    selected_nutritionResult = nutritionModelObj.value!! * 1.0
                } else {

                    // Look up the serving weight matching the given label
                    val weightDb = appData.dbManagerCommon
                    val selectedNutritionWeight = NutritionWeight()
                    val weightCursor: Cursor? = weightDb.readableDatabase.rawQuery(
                        "select * from ${weightDb.weightTable} WHERE ZNDBNO= ? AND ZLABEL= ? ",
                        arrayOf(applendbNo, servingSize)
                    )
                    if (weightCursor != null) {
                        if (weightCursor.count > 0) {
                            weightCursor.moveToFirst()
                            // If several rows share the same food and label, the last row's values
                            // are kept.
                            do {
                                selectedNutritionWeight.ndbno = weightCursor.getString(weightCursor.getColumnIndex("ZNDBNO"))
                                selectedNutritionWeight.qty = weightCursor.getDouble(weightCursor.getColumnIndex("ZQTY"))
                                // The unit is always g; it is not read from the row.
                                selectedNutritionWeight.servingUnit = "g"
                                selectedNutritionWeight.sequence = weightCursor.getInt(weightCursor.getColumnIndex("ZSEQUENCE_NO"))
                                selectedNutritionWeight.label = weightCursor.getString(weightCursor.getColumnIndex("ZLABEL"))
                                selectedNutritionWeight.gm_weight = weightCursor.getDouble(weightCursor.getColumnIndex("ZGM_WEIGHT"))
                            } while (weightCursor.moveToNext())
                        }
                        weightCursor.close()
                    }

                    // If no row matched, these read the starting values of a new NutritionWeight,
                    // and a null there makes !! throw NullPointerException.
                    foodmodelObj.servingSize_eqv = selectedNutritionWeight.gm_weight!!
                    foodmodelObj.servingSize_qty = selectedNutritionWeight.qty!!
                    // Gives grams per unit. ZGM_WEIGHT 240 with ZQTY 2 gives 120, and a value of
                    // 50 per 100 g then yields 0.5 * 120 = 60. A ZQTY of 0 gives Infinity or NaN
                    // rather than an exception.
                    qtyByWeight = selectedNutritionWeight.gm_weight!! / selectedNutritionWeight.qty!!
                    selected_nutritionResult = (nutritionModelObj.value!! / 100) * qtyByWeight * 1.0
                }

                // Same name-to-field routing as the other getFoodModel. A name with no branch
                // leaves every field untouched.
                when (nutritionModelObj.name) {
                    Nutrition.energy -> {
                        foodmodelObj.field_energy = selected_nutritionResult
                    }
                    Nutrition.water -> {
                        foodmodelObj.field_water = selected_nutritionResult
                    }
                    Nutrition.protein -> {
                        foodmodelObj.field_protein = selected_nutritionResult
                    }
                    Nutrition.fat -> {
                        foodmodelObj.field_fat = selected_nutritionResult
                    }
                    Nutrition.carbs -> {
                        foodmodelObj.field_carbs = selected_nutritionResult
                    }
                    Nutrition.fibre -> {
                        foodmodelObj.field_fibre = selected_nutritionResult
                    }
                    Nutrition.sugar -> {
                        foodmodelObj.field_sugar = selected_nutritionResult
                    }
                    Nutrition.addedSugars -> {
                        foodmodelObj.field_added_sugars = selected_nutritionResult
                    }
                    Nutrition.calcium -> {
                        foodmodelObj.field_calcium = selected_nutritionResult
                    }
                    Nutrition.iron -> {
                        foodmodelObj.field_iron = selected_nutritionResult
                    }
                    Nutrition.magnesium -> {
                        foodmodelObj.field_magnesium = selected_nutritionResult
                    }
                    Nutrition.phosphorus -> {
                        foodmodelObj.field_phosphorus = selected_nutritionResult
                    }
                    Nutrition.potassium -> {
                        foodmodelObj.field_potassium = selected_nutritionResult
                    }
                    Nutrition.sodium -> {
                        foodmodelObj.field_sodium = selected_nutritionResult
                    }
                    Nutrition.zinc -> {
                        foodmodelObj.field_zinc = selected_nutritionResult
                    }
                    Nutrition.vitaminC -> {
                        foodmodelObj.field_vitaminC = selected_nutritionResult
                    }
                    Nutrition.thiamin -> {
                        foodmodelObj.field_thiamin = selected_nutritionResult
                    }
                    Nutrition.riboflavin -> {
                        foodmodelObj.field_riboflavin = selected_nutritionResult
                    }
                    Nutrition.niacin -> {
                        foodmodelObj.field_niacin = selected_nutritionResult
                    }
                    Nutrition.vitaminB6 -> {
                        foodmodelObj.field_vitaminB6 = selected_nutritionResult
                    }
                    Nutrition.folate -> {
                        foodmodelObj.field_folate = selected_nutritionResult
                    }
                    Nutrition.vitaminB12 -> {
                        foodmodelObj.field_vitaminB12 = selected_nutritionResult
                    }
                    Nutrition.vitaminA -> {
                        foodmodelObj.field_vitaminA = selected_nutritionResult
                    }
                    Nutrition.vitaminA_IU -> {
                        foodmodelObj.field_vitaminA_IU = selected_nutritionResult
                    }
                    Nutrition.vitamin_E -> {
                        foodmodelObj.field_vitamin_E = selected_nutritionResult
                    }
                    Nutrition.vitaminD_D2_plus_D3 -> {
                        foodmodelObj.field_vitaminD_D2_plus_D3  = selected_nutritionResult
                    }
                    Nutrition.vitaminD -> {
                        foodmodelObj.field_vitaminD = selected_nutritionResult
                    }
                    Nutrition.vitaminK -> {
                        foodmodelObj.field_vitaminK = selected_nutritionResult
                    }
                    Nutrition.fatty_acids_saturated -> {
                        foodmodelObj.field_fatty_acids_saturated = selected_nutritionResult
                    }
                    Nutrition.fatty_acids_monounsaturated -> {
                        foodmodelObj.field_fatty_acids_monounsaturated = selected_nutritionResult
                    }
                    Nutrition.fatty_acids_polyunsaturated -> {
                        foodmodelObj.field_fatty_acids_polyunsaturated = selected_nutritionResult
                    }
                    Nutrition.fatty_acids_total_trans -> {
                        foodmodelObj.field_fatty_acids_total_trans = selected_nutritionResult
                    }
                    Nutrition.cholesterol -> {
                        foodmodelObj.field_cholesterol = selected_nutritionResult
                    }
                    Nutrition.caffeine -> {
                        foodmodelObj.field_caffeine = selected_nutritionResult
                    }
                }
            }
            return foodmodelObj
        }

        /**
         * Builds the four starter plates with sortOrder 0 to 3. The first is a manual entry plate
         * with fixed figures. The other three each hold one food read from the database through
         * getFoodModel, so dbManagerCommon on appData must be ready before this runs. Every plate
         * and food id is a fixed string, so repeated calls give the same ids.
         */
        fun defaultPlates(appData: CaloryApplication): ArrayList<PlateModel> {

            val plateArraylist :ArrayList<PlateModel> = ArrayList()

            // On the manual entry plate, calorySize and its food's field_energy are both fixed at
            // 300.0, while the food's calory_size is 0.0 and the plate's macro totals stay 0.0.
            var platemodelObj = PlateModel()
            platemodelObj.uniqueId = "DefaultPlate-A1B2F2A8-948B-4DA6-8AEC-C3ED9BF16839"
            platemodelObj.colorName = "defaultColor"
            platemodelObj.iconName = ""
            platemodelObj.plateIdentifier = ""
            platemodelObj.calorySize = 300.toDouble()
            platemodelObj.plateName = "Manual Entry"
            platemodelObj.sortOrder = 0
            var foodlist =  ArrayList<FoodModel>()
            // The food starts from FoodModel.manualFoodModel with an empty argument. The
            // assignments after it override the fields they name.
            var foodmodelObj = FoodModel.manualFoodModel("")
            foodmodelObj.uniqueId = "DefaultFood-A1B2F2A8-948B-4DA6-8AEC-C3ED9BF16839"
            // Links the food back to its plate. This must come after the plate's uniqueId is
            // assigned, or the food would keep the plate's earlier value.
            foodmodelObj.plate_uniqueId = platemodelObj.uniqueId
            foodmodelObj.field_energy = 300.toDouble()
            foodmodelObj.food_name = "Manual Entry"
            foodmodelObj.calory_size = 0.toDouble()
            foodlist.add(foodmodelObj)

            platemodelObj.foodModelList = foodlist
            plateArraylist.add(platemodelObj)


            //Banana Id : 09040

            platemodelObj = PlateModel()
            // The manual entry plate is already in plateArraylist, so pointing the variable at a
            // new PlateModel leaves that entry as it is.
            val bananaPlateObj = platemodelObj
            platemodelObj.uniqueId = "DefaultPlate-F962F5BF-B71A-4765-9852-8C9A596CCCB4"
            platemodelObj.colorName = "defaultColor"
            platemodelObj.iconName = "icons8-banana"
            platemodelObj.plateIdentifier = "plate_banana"
            platemodelObj.plateName = "Banana"
            platemodelObj.sortOrder = 1
            // A new list, so the banana plate does not share the manual entry plate's food list.
            foodlist =  ArrayList<FoodModel>()
            // The label, including the inch marks, must equal a ZLABEL row for this food, or the
            // weight lookup inside getFoodModel finds nothing.
            foodmodelObj = getFoodModel(applendbNo = "09040",servingSize = "medium (7\" to 7-7/8\" long)",appData = appData)
            foodmodelObj.uniqueId = "DefaultFood-F962F5BF-B71A-4765-9852-8C9A596CCCB4"
            foodmodelObj.plate_uniqueId = platemodelObj.uniqueId
            // calory_size copies the energy computed for the chosen serving.
            foodmodelObj.calory_size = foodmodelObj.field_energy
            foodlist.add(foodmodelObj)

            platemodelObj.foodModelList = foodlist
            // Each total is a sum over the plate's foods. With one food, each equals that food's
            // value, so a food energy of 120.0 gives a calorySize of 120.0.
            platemodelObj.calorySize = platemodelObj.foodModelList.map{it.field_energy}.sum()
            platemodelObj.totalCarbs = platemodelObj.foodModelList.map{it.field_carbs}.sum()
            platemodelObj.totalProtein = platemodelObj.foodModelList.map{it.field_protein}.sum()
            platemodelObj.totalFat = platemodelObj.foodModelList.map{it.field_fat}.sum()

            plateArraylist.add(platemodelObj)


            //Apple Id : 09003

            foodlist=  ArrayList<FoodModel>()
            // Same steps as the banana plate, for the apple food. Here the list is made before the
            // plate, which changes nothing, since the list is only attached further down.
            platemodelObj = PlateModel()
            platemodelObj.uniqueId = "DefaultPlate-C8030E92-345D-4D0F-A86F-9715CE42FFC6"
            platemodelObj.colorName = "defaultColor"
            platemodelObj.iconName = "icons8-apple"
            platemodelObj.plateIdentifier = "plate_apple"
            platemodelObj.plateName = "Apple"
            platemodelObj.sortOrder = 2
            // The serving label, quote mark included, must match the stored ZLABEL for this food
            // exactly.
            foodmodelObj = getFoodModel(applendbNo = "09003",servingSize = "medium (3\" dia)",appData = appData)
            foodmodelObj.uniqueId = "DefaultFood-C8030E92-345D-4D0F-A86F-9715CE42FFC6"
            // Linked to this plate's id
            foodmodelObj.plate_uniqueId = platemodelObj.uniqueId
            foodmodelObj.calory_size = foodmodelObj.field_energy
            foodlist.add(foodmodelObj)

            platemodelObj.foodModelList = foodlist
            platemodelObj.calorySize = platemodelObj.foodModelList.map{it.field_energy}.sum()
            platemodelObj.totalCarbs = platemodelObj.foodModelList.map{it.field_carbs}.sum()
            platemodelObj.totalProtein = platemodelObj.foodModelList.map{it.field_protein}.sum()
            platemodelObj.totalFat = platemodelObj.foodModelList.map{it.field_fat}.sum()

            plateArraylist.add(platemodelObj)

            //Strawberry

            foodlist=  ArrayList<FoodModel>()
            // The last starter plate, with sortOrder 3, built the same way using the serving label
            // cup, halves.
            platemodelObj = PlateModel()
            platemodelObj.uniqueId = "DefaultPlate-36BC4ED3-37C5-4F15-8834-75FFAAE181EC"
            platemodelObj.colorName = "defaultColor"
            platemodelObj.iconName = "icons8-strawberry"
            platemodelObj.plateIdentifier = "plate_strawberry"
            platemodelObj.plateName = "Strawberry"
            platemodelObj.sortOrder = 3
            foodmodelObj = getFoodModel(applendbNo = "09316",servingSize = "cup, halves",appData = appData)
            foodmodelObj.uniqueId = "DefaultFood-36BC4ED3-37C5-4F15-8834-75FFAAE181EC"
            // Linked to this plate's id
            foodmodelObj.plate_uniqueId = platemodelObj.uniqueId
            foodmodelObj.calory_size = foodmodelObj.field_energy
            foodlist.add(foodmodelObj)

            platemodelObj.foodModelList = foodlist
            // As on the other database plates, these are sums over the plate's single food.
            platemodelObj.calorySize = platemodelObj.foodModelList.map{it.field_energy}.sum()
            platemodelObj.totalCarbs = platemodelObj.foodModelList.map{it.field_carbs}.sum()
            platemodelObj.totalProtein = platemodelObj.foodModelList.map{it.field_protein}.sum()
            platemodelObj.totalFat = platemodelObj.foodModelList.map{it.field_fat}.sum()
            plateArraylist.add(platemodelObj)
            // The list order matches sortOrder: manual entry, banana, apple, then strawberry.
            return  plateArraylist
        }
    }

}
