/*
 * Converts several food and log records into FoodBasicInfo, a serializable bundle of a food's
 * identity, its serving and a detail type. Each factory starts from the defaults declared on the
 * fields and overwrites only what its source provides, so any field a factory skips keeps its
 * default. The photo comes from findPhotoFromNDBNO, which searches the spare list held by
 * FatSecretUtils only when isSpare is true; otherwise the photo is an empty string. Some factories
 * set foodSourceType to a fixed number (0, 6 or 8), and the others copy it from the source.
 */
package com.ralvotia.calory.model.foodmodel

import app.billing.FatSecretUtils
import app.food.callbacks.FoodStateHolder
import app.food.callbacks.MealChecker
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.jsonmodel.Food
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.model.recipes.RecipeDetail
import com.ralvotia.calory.utils.CaloryApplication
import java.io.Serializable
import unnamed.FoodDetailType

class FoodBasicInfo : Serializable {
    var foodName: String? = null
    /**
     * The defaults agree with one another: 1 serving of 100 grams, shown as "100g". Factories that
     * copy a stored serving overwrite all three serving fields.
     */
    var servingQuantity: Double = 1.0
    var servingGram: Double = 100.0
    var servingUnit: String = "g"
    var servingText: String = "100g"
    var photo: String? = ""
    var servingId: String? = ""
    var foodIdentifier: String? = null
    var foodSourceType: Int? = null
    var brandName: String? = ""
    /**
     * Set to true only by factories that copy a stored serving: plate, log, recent log, recipe
     * ingredient and my food.
     */
    var isServingInfo = false
    var foodDetailType: FoodDetailType = FoodDetailType.foodView
    var lastUpdatedDate: String? = ""
    var dtString: String? = ""
    var timestamp: String? = ""
    /**
     * Stays 0 unless it is copied from a calorie log or recent log, or read from MealChecker.
     */
    var mealCategory = 0
    companion object {


        fun getFoodBasicInfo(food: Food, category: Int): FoodBasicInfo {

            var foodBasic = FoodBasicInfo()
            foodBasic.foodName = food.name
            foodBasic.photo = food.previewImage
            // The `!!` throws a NullPointerException when the food has no ndbno.
            foodBasic.foodIdentifier = food.ndbno!!

            foodBasic.foodSourceType = 0
            foodBasic.brandName = ""
            // Category 3 gives plateCreation and 0 gives foodView. Any other value keeps the
            // foodView default, so category 5 gives the same result as 0.
            if (category == 3) {
                foodBasic.foodDetailType = FoodDetailType.plateCreation
            } else if (category == 0) {
                foodBasic.foodDetailType = FoodDetailType.foodView
            }
            return foodBasic
        }

        /**
         * Maps category the same way as the Food overload, but also maps 7 to demo. Here the
         * source type and brand are copied instead of fixed.
         */
        fun getFoodBasicInfo(food: FoodMenuItem, category: Int): FoodBasicInfo {
            var foodBasic = FoodBasicInfo()
            foodBasic.foodName = food.food_name
            foodBasic.photo = food.imageName
            foodBasic.foodIdentifier = food.foodIdentifier

            foodBasic.foodSourceType = food.dataSource
            foodBasic.brandName = food.food_brand_name
            foodBasic.isServingInfo = false
            if (category == 3) {
                foodBasic.foodDetailType = FoodDetailType.plateCreation
            } else if (category == 0) {
                foodBasic.foodDetailType = FoodDetailType.foodView
            } else if (category == 7) {

                foodBasic.foodDetailType = FoodDetailType.demo
            }
            return foodBasic
        }


        /**
         * Sets servingGram to 0.0 but leaves servingText at its "100g" default, so the text and
         * the gram value disagree until they are overwritten later.
         */
        fun getFoodBasicInfo(foodidentifier: String): FoodBasicInfo {

            var foodBasic = FoodBasicInfo()
            foodBasic.foodName = ""
            foodBasic.servingQuantity = 1.0
            foodBasic.servingGram = 0.0
            foodBasic.servingUnit = "g"
            foodBasic.photo = ""
            foodBasic.foodIdentifier = foodidentifier

            foodBasic.foodSourceType = 6

            foodBasic.brandName = ""
            foodBasic.foodDetailType = FoodDetailType.barcodeScanning
            return foodBasic
        }


        /**
         * lastUpdatedDate, dtString, timestamp and mealCategory keep their defaults here, because
         * a plate entry supplies none of them.
         */
        fun getFoodBasicInfo(appdata: CaloryApplication, foodLog: FoodModel, isSpare: Boolean): FoodBasicInfo {

            var foodBasic = FoodBasicInfo()
            foodBasic.photo = findPhotoFromNDBNO(isSpare, foodLog.ndbno)

            foodBasic.servingId = foodLog.uniqueId
            foodBasic.foodIdentifier = foodLog.ndbno
            foodBasic.foodSourceType = foodLog.foodType
            foodBasic.foodName = foodLog.food_name
            foodBasic.isServingInfo = true
            foodBasic.servingQuantity = foodLog.usedQuantity
            foodBasic.servingGram = foodLog.servingSize_eqv
            foodBasic.servingUnit = "g"
            foodBasic.servingText = foodLog.servingSize
            foodBasic.foodDetailType = FoodDetailType.plateEdit
            return foodBasic
        }

        /**
         * Unlike the plate version, this also copies the log's dates, timestamp and meal category,
         * and marks the result as logEdit.
         */
        fun getFoodBasicInfo(appdata: CaloryApplication, caloryLog: CaloryLog, isSpare: Boolean): FoodBasicInfo {

            var foodBasic = FoodBasicInfo();
            foodBasic.photo = findPhotoFromNDBNO(isSpare, caloryLog.ndbno)
            foodBasic.lastUpdatedDate = caloryLog.lastUpdatedDate
            foodBasic.dtString = caloryLog.dtString
            foodBasic.servingId = caloryLog.uniqueId
            foodBasic.foodIdentifier = caloryLog.ndbno
            foodBasic.foodSourceType = caloryLog.foodType
            foodBasic.foodName = caloryLog.food_name
            foodBasic.isServingInfo = true
            foodBasic.servingQuantity = caloryLog.usedQuantity
            foodBasic.servingGram = caloryLog.servingSize_eqv
            foodBasic.servingUnit = "g"
            foodBasic.servingText = caloryLog.servingSize
            foodBasic.foodDetailType = FoodDetailType.logEdit
            foodBasic.mealCategory = caloryLog.mealCategory
            foodBasic.timestamp = caloryLog.timestamp
            return foodBasic
        }

        /**
         * Copies the same fields as the CaloryLog overload; only the detail type differs
         * (recentFood).
         */
        fun getFoodBasicInfo(appdata: CaloryApplication, caloryLog: RecentCaloryLog, isSpare: Boolean): FoodBasicInfo {
            var foodBasic = FoodBasicInfo();
            foodBasic.photo = findPhotoFromNDBNO(isSpare, caloryLog.ndbno)
            foodBasic.lastUpdatedDate = caloryLog.lastUpdatedDate
            foodBasic.dtString = caloryLog.dtString
            foodBasic.servingId = caloryLog.uniqueId
            foodBasic.foodIdentifier = caloryLog.ndbno
            foodBasic.foodSourceType = caloryLog.foodType
            foodBasic.foodName = caloryLog.food_name
            foodBasic.isServingInfo = true
            foodBasic.servingQuantity = caloryLog.usedQuantity
            foodBasic.servingGram = caloryLog.servingSize_eqv
            foodBasic.servingUnit = "g"
            foodBasic.servingText = caloryLog.servingSize
            foodBasic.foodDetailType = FoodDetailType.recentFood
            foodBasic.mealCategory = caloryLog.mealCategory
            foodBasic.timestamp = caloryLog.timestamp
            return foodBasic
        }

        // Looks up the preview image of a food in the spare food list; the last match wins
        private fun findPhotoFromNDBNO(isSpare: Boolean, ndbno: String?): String {
            // Stays empty when isSpare is false or no spare item matches the ndbno.
            var resultPhoto = ""
            if (isSpare) {
                val appData = CaloryApplication.getInstance()

                val listSpareFoodData = FatSecretUtils.getAppInstance().spareList
                for (foodData in listSpareFoodData) {
                    // The loops keep scanning after a match, so every item in the list is visited.
                    // The `!!` on items or previewImage throws when a visited entry has a null
                    // there.
                    for (food in foodData.items!!) {
                        if (food.ndbno == ndbno) {
                            resultPhoto = food.previewImage!!
                        }
                    }
                }
            }
            return resultPhoto
        }
        /**
         * servingGram and servingText keep their 100.0 and "100g" defaults, so only the quantity
         * and servingId describe the ingredient's serving.
         */
        fun getFatRecipeFoodBasicInfo(food: RecipeDetail.Ingredient): FoodBasicInfo {

            var foodBasic = FoodBasicInfo()
            foodBasic.foodName = food.foodName
            foodBasic.photo = ""
            foodBasic.foodIdentifier = food.foodId!!

            foodBasic.foodSourceType = 8
            foodBasic.brandName = ""
            foodBasic.foodDetailType = FoodDetailType.foodView
            foodBasic.isServingInfo = true
            foodBasic.servingId = food.servingId
            // A numberOfUnits of 2 becomes servingQuantity 2.0.
            foodBasic.servingQuantity = food.numberOfUnits.toDouble()
            return foodBasic
        }

        /**
         * The caller picks the detail type. The meal category is not taken from the stored food
         * but from the meal current at call time.
         */
        fun getFoodBasicInfoFromMyFood(myFood: MyFood, isSpare: Boolean, isQuickdd: Boolean = false, foodDetailType: FoodDetailType): FoodBasicInfo {

            var foodBasic = FoodBasicInfo()

            foodBasic.photo = findPhotoFromNDBNO(isSpare, myFood.foodIdentifier)

            foodBasic.servingId = myFood.uniqueId

            // For source type 7 the identifier is uniqueId, so foodIdentifier and servingId end up
            // equal.
            if (myFood.foodSourceType == 7) {
                foodBasic.foodIdentifier = myFood.uniqueId
            } else {
                foodBasic.foodIdentifier = myFood.foodIdentifier
            }
            foodBasic.foodSourceType = myFood.foodSourceType
            foodBasic.foodName = myFood.food_name
            foodBasic.brandName = myFood.brand_name
            foodBasic.isServingInfo = true
            foodBasic.servingQuantity = myFood.servingSize_qty
            foodBasic.servingGram = myFood.servingSize_eqv
            foodBasic.servingUnit = "g"
            foodBasic.servingText = myFood.servingSize
            foodBasic.foodDetailType = foodDetailType
            val appData = FoodStateHolder.app
            // The result depends on when this runs: the same food built at two different times of
            // day can receive different meal categories.
            foodBasic.mealCategory = MealChecker.getCurrentMealCategory()

            return foodBasic
        }

    }
}
