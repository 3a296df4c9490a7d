/*
 * Turns nutrient data from three sources into lists for display. Custom foods and FatSecret
 * servings are scaled to amounts per 100 and returned as FoodNutritionInfo rows. A recipe serving
 * becomes NutritionProcessValue entries, each holding the ratio of the nutrient to its daily value
 * or to a macro goal. The macro goals come from getMacroValue, which reads the application's
 * cachedIcons list and fills it from MacroDao when it is empty, so the recipe method and that
 * cache share state across calls.
 */
package com.ralvotia.calory.model.foodmodel

import app.billing.FatSecretUtils
import app.data.MacroDao
import com.ralvotia.calory.model.common.Nutrition
import com.ralvotia.calory.model.databasemodel.NutritionProcessValue
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.recipes.RecipeDetail
import com.ralvotia.calory.utils.CaloryApplication

/**
 * One nutrient row: its name, its unit label, the amount, and the reference amount that the value
 * is expressed against, which both factories below set to 100.0.
 */
class FoodNutritionInfo(var name: String, var unit: String, var value: Double, var gram: Double) {

    /**
     * The factories keep no state of their own; only getMacroValue touches shared state, through
     * the application object.
     */
    companion object {

        /**
         * Get Food Nutrition Info List of MyFood custom foods
         **/
        fun getFoodNutritionListFromMyFood(myfoodObj: MyFood): ArrayList<FoodNutritionInfo> {
            // Prepare nutrition info
            var servingSize = myfoodObj.servingSize_eqv.toDouble()
            // A zero serving size would divide by zero, so it is replaced by 1, and the stored
            // fields are then treated as amounts per single unit: an energy of 50 becomes 5000 per
            // 100.
            if (servingSize == 0.0) servingSize = 1.0

            val nutritionArray = arrayListOf<FoodNutritionInfo>()
            // Each row is field / servingSize * 100, so a 250 serving with 200 kcal gives 200 /
            // 250 * 100 = 80 kcal per 100. The 20 rows always come in this fixed order.
            nutritionArray.add(FoodNutritionInfo(Nutrition.energy, "kcal", (myfoodObj.field_energy / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.calcium, "mg", (myfoodObj.field_calcium / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.carbs, "g", (myfoodObj.field_carbs / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.cholesterol, "mg", (myfoodObj.field_cholesterol / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fat, "g", (myfoodObj.field_fat / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fibre, "g", (myfoodObj.field_fibre / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.iron, "mg", (myfoodObj.field_iron / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fatty_acids_monounsaturated, "g", (myfoodObj.field_fatty_acids_monounsaturated / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.potassium, "mg", (myfoodObj.field_potassium / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.protein, "g", (myfoodObj.field_protein / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fatty_acids_saturated, "g", (myfoodObj.field_fatty_acids_saturated / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.sodium, "mg", (myfoodObj.field_sodium / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.sugar, "g", (myfoodObj.field_sugar / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.addedSugars, "g", (myfoodObj.field_added_sugars / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fatty_acids_total_trans, "g", (myfoodObj.field_fatty_acids_total_trans / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.vitaminA, "μg", (myfoodObj.field_vitaminA / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.vitaminC, "mg", (myfoodObj.field_vitaminC / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fatty_acids_polyunsaturated, "g", (myfoodObj.field_fatty_acids_polyunsaturated / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.vitaminD, "mg", (myfoodObj.field_vitaminD / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.caffeine, "mg", (myfoodObj.field_caffeine / servingSize) * 100, 100.0))

            return nutritionArray
        }

        /**
         * Get Food Nutrition Info List of FatSecret Foods
         **/
        fun getFoodNutritionListFromFatSecret(nutraitionData: FatSecretServingInfo.Serving): ArrayList<FoodNutritionInfo> {
            // The serving size is nullable here, and the !! on the next line throws when it is
            // missing. There is no zero check, so a zero size makes Double division give Infinity,
            // or NaN when the nutrient is also 0.
            val servingSize = nutraitionData.metricServingAmount?.toDouble()

            val nutritionArray = arrayListOf<FoodNutritionInfo>()
            // Every nutrient is force-unwrapped, so any single missing value throws before a list
            // is returned. This source fills 15 rows, fewer than the custom-food list: it has no
            // added sugars, trans, polyunsaturated fat, vitamin D or caffeine row.
            nutritionArray.add(FoodNutritionInfo(Nutrition.energy, "kcal", ((nutraitionData.calories!!.toDouble()) / servingSize!!) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.calcium, "mg", ((nutraitionData.calcium!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.carbs, "g", ((nutraitionData.carbohydrate!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.cholesterol, "mg", ((nutraitionData.cholesterol!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fat, "g", ((nutraitionData.fat!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fibre, "g", ((nutraitionData.fiber!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.iron, "mg", ((nutraitionData.iron!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fatty_acids_monounsaturated, "g", ((nutraitionData.monounsaturatedFat!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.potassium, "mg", ((nutraitionData.potassium!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.protein, "g", ((nutraitionData.protein!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.fatty_acids_saturated, "g", ((nutraitionData.saturatedFat!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.sodium, "mg", ((nutraitionData.sodium!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.sugar, "g", ((nutraitionData.sugar!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.vitaminA, "μg", ((nutraitionData.vitaminA!!.toDouble()) / servingSize) * 100, 100.0))
            nutritionArray.add(FoodNutritionInfo(Nutrition.vitaminC, "mg", ((nutraitionData.vitaminC!!.toDouble()) / servingSize) * 100, 100.0))

            return nutritionArray
        }

        /**
         * Get nutrition progress values of a recipe serving
         **/
        fun prepareRecipeNutritionProgressArray(nutraitionData: RecipeDetail.Serving, shouldAddValuesFromAllIngredients: Boolean, total: Double): ArrayList<NutritionProcessValue> {
            // The application instance supplies the daily values and is the holder of the macro
            // cache that getMacroValue reads.
            val app: CaloryApplication = FatSecretUtils.getAppInstance()

            val nutritionData: ArrayList<NutritionProcessValue> = ArrayList()
            // Walks 34 nutrient indices in order. The !! throws if any index has no name. A name
            // that no branch below matches keeps a value of 0.0 and so gets a progress of 0.
            for (i in 0 until 34) {
                val nutritionName = Nutrition.nutritionFieldAtIndex(i)!!
                // The default limit is the nutrient's daily value. Some branches replace it with
                // the user's macro goal.
                var maxVal_DV = Nutrition.dailyValue(nutritionName, app)
                var myValue = 0.0
                if (nutritionName == Nutrition.protein) {
                    myValue = nutraitionData.protein.toDouble()
                    // Each macro branch passes a fixed type code to getMacroValue. A positive goal
                    // replaces the daily value, while a result of 0, meaning tracking is off or
                    // there is no matching macro, keeps the daily value.
                    val macroProtein = 0
                    var MacroProtein_Limit: Double = getMacroValue(macroProtein, app)
                    if (MacroProtein_Limit > 0) {
                        maxVal_DV = MacroProtein_Limit
                    }
                } else if (nutritionName == Nutrition.fat) {
                    myValue = nutraitionData.fat.toDouble()
                    val macroFat = 2
                    var MacroFat_Limit: Double = getMacroValue(macroFat, app)
                    if (MacroFat_Limit > 0) {
                        maxVal_DV = MacroFat_Limit
                    }
                } else if (nutritionName == Nutrition.carbs) {
                    myValue = nutraitionData.carbohydrate.toDouble()
                    val macroCarbs = 1
                    var MacroCarbs_Limit: Double = getMacroValue(macroCarbs, app)
                    if (MacroCarbs_Limit > 0) {
                        maxVal_DV = MacroCarbs_Limit
                    }
                } else if (nutritionName == Nutrition.fibre) {
                    myValue = nutraitionData.fiber.toDouble()
                    val macroType = 5
                    var MacroFibre_Limit: Double = getMacroValue(macroType, app)
                    if (MacroFibre_Limit > 0) {
                        maxVal_DV = MacroFibre_Limit
                    }
                } else if (nutritionName == Nutrition.sugar) {
                    myValue = nutraitionData.sugar.toDouble()
                    val macroType = 7
                    var MacroSugar_Limit: Double = getMacroValue(macroType, app)
                    if (MacroSugar_Limit > 0) {
                        maxVal_DV = MacroSugar_Limit
                    }
                } else if (nutritionName == Nutrition.calcium) {
                    // Calcium, energy, the vitamins and the fatty acid rows take no macro goal, so
                    // they are always measured against their daily value.
                    myValue = nutraitionData.calcium.toDouble()
                } else if (nutritionName == Nutrition.iron) {
                    myValue = nutraitionData.iron.toDouble()
                    val macroType = 13
                    var MacroIron_Limit: Double = getMacroValue(macroType, app)
                    if (MacroIron_Limit > 0) {
                        maxVal_DV = MacroIron_Limit
                    }
                } else if (nutritionName == Nutrition.energy) {
                    myValue = nutraitionData.calories.toDouble()
                } else if (nutritionName == Nutrition.potassium) {
                    myValue = nutraitionData.potassium.toDouble()
                    val macroType = 12
                    var MacroPotassium_Limit: Double = getMacroValue(macroType, app)
                    if (MacroPotassium_Limit > 0) {
                        maxVal_DV = MacroPotassium_Limit
                    }
                } else if (nutritionName == Nutrition.sodium) {
                    myValue = nutraitionData.sodium.toDouble()
                    val macroType = 3
                    var MacroSodium_Limit: Double = getMacroValue(macroType, app)
                    if (MacroSodium_Limit > 0) {
                        maxVal_DV = MacroSodium_Limit
                    }
                } else if (nutritionName == Nutrition.vitaminC) {
                    myValue = nutraitionData.vitaminC.toDouble()
                } else if (nutritionName == Nutrition.vitaminA) {
                    myValue = nutraitionData.vitaminA.toDouble()
                } else if (nutritionName == Nutrition.fatty_acids_saturated) {
                    myValue = nutraitionData.saturatedFat.toDouble()
                } else if (nutritionName == Nutrition.fatty_acids_monounsaturated) {
                    myValue = nutraitionData.monounsaturatedFat.toDouble()
                } else if (nutritionName == Nutrition.fatty_acids_polyunsaturated) {
                    myValue = nutraitionData.polyunsaturatedFat.toDouble()
                } else if (nutritionName == Nutrition.fatty_acids_total_trans) {
                    myValue = nutraitionData.transFat.toDouble()
                } else if (nutritionName == Nutrition.cholesterol) {
                    myValue = nutraitionData.cholesterol.toDouble()
                    val macroType = 4
                    var MacroCholesterol_Limit: Double = getMacroValue(macroType, app)
                    if (MacroCholesterol_Limit > 0) {
                        maxVal_DV = MacroCholesterol_Limit
                    }
                }

                // Only the value is multiplied, not the limit. For example, protein 5 per serving
                // with total 4 gives 20, so against a goal of 50 the progress is 0.4.
                if (shouldAddValuesFromAllIngredients) {
                    myValue *= total
                }

                // Add progress object
                var prog = myValue / maxVal_DV
                // A zero limit would give Infinity or NaN, so progress is forced to 0. The ratio
                // is not capped, which means going over the limit yields a value above 1.
                if (maxVal_DV == 0.0) prog = 0.0
                // The entry stores both the ratio and the absolute amount, together with the
                // nutrient's short unit string.
                val myObj: NutritionProcessValue = NutritionProcessValue(nutritionName, prog, myValue, Nutrition.getShortUnitString(nutritionName))
                nutritionData.add(myObj)
            }

            // The result holds one entry per index, 34 in all, in index order.
            return nutritionData
        }

        /**
         * Goal value of the given macro type, or 0 when macro tracking is off or no such macro exists
         **/
        fun getMacroValue(macroType: Int, appData: CaloryApplication): Double {

            // This stays 0.0 when tracking is disabled or no active macro has the requested type.
            // Callers read 0 as "no goal".
            var val_30_Percent: Double = 0.0
            if (MacroObject.isMacroTrackingEnabled(appData)) {

                // cachedIcons is the list of active macros kept on the application object and
                // shared by every call.
                val cached = appData.cachedIcons

                // A non-empty cache is used as it is, and this method never reloads it. A change
                // to the active macros therefore only shows after something else replaces the
                // cache.
                if (cached.size > 0) {
                    val macros = cached
                    // If several macros share a type, the first one in list order wins.
                    val theMacro = macros.firstOrNull { (it.macroType) == macroType }
                    if (theMacro != null) {
                        // The goal value is returned unchanged, with no scaling.
                        val_30_Percent = (theMacro.goalValue)
                    }
                } else {
                    // load the macros when the cache is empty and keep them on the application
                    val daily_macros = MacroDao.getActiveMacros(appData)
                    // Storing the loaded list lets the later calls in the 34-step loop reuse it.
                    // If the DAO returns an empty list, the cache stays empty and the next call
                    // queries again.
                    appData.cachedIcons = daily_macros
                    val theMacro = daily_macros.firstOrNull { (it.macroType) == macroType }
                    if (theMacro != null) {
                        val_30_Percent = (theMacro.goalValue)
                    }
                }
            }
            // Returns the goal found, or 0.0 when no goal was found.
            return val_30_Percent
        }
    }
}
