/*
 * Builds a FoodModel from the view model and marks its added sugars as migrated. For a plate edit
 * it keeps the serving's unique id and it adjusts the model by food source. Finally it sets
 * calory_size from formatEnergy and returns the model to the callback on the main thread.
 */
package app.nutrition.ui

import com.ralvotia.calory.model.foodmodel.FoodModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FoodDetailType

internal suspend fun FoodLogViewModel.saveFoodWithCalorySize(callback: (FoodModel) -> Unit) {
    val food = buildFoodModel()
    food.addedSugarsMigrated = true
    if (foodInfo?.foodDetailType == FoodDetailType.plateEdit) {
        food.uniqueId = foodInfo?.servingId!!
    }
    // Vitamin D of food source 6 is divided by 1000
    if (getFoodSourceCode() == 6) {
        food.field_vitaminD = food.field_vitaminD / 1000
    }
    food.calory_size = formatEnergy(this, food).toDouble()

    withContext(Dispatchers.Main) {
        callback(food)
    }
}
