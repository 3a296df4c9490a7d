/*
 * Saves a rebuilt MyFood under foodInfo's servingId, keeping the sort order and food identifier of
 * the first stored food with that id. It then refreshes the top data and passes foodDetailType to
 * the callback on the main thread.
 */
package app.nutrition.ui

import app.calory.util.AppStore
import com.ralvotia.calory.model.myfood.MyFood
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FoodDetailType

internal suspend fun FoodLogViewModel.updateFromExistingServing(callback: (FoodDetailType) -> Unit) {
    val originalFood = foodInfo?.servingId!!
    val originalFoodList = AppStore.getMyFoodsByUniqueId(originalFood, appData)
    // With no stored match nothing is saved, but the refresh and the callback still run.
    if (originalFoodList.size > 0) {
        val originalMyFood = originalFoodList[0]
        val sortOrder = originalMyFood.sortOrder

        val food = buildFoodModel()
        food.uniqueId = foodInfo?.servingId!!
        food.foodIdentifier = originalMyFood.foodIdentifier
        food.addedSugarsMigrated = true

        val my = MyFood.initMyFood(food, sortOrder)
        // Vitamin D of food source 6 is divided by 1000
        if (getFoodSourceCode() == 6) {
            my.field_vitaminD = my.field_vitaminD / 1000
        }
        AppStore.saveMyFood(my, appData, true, true)
    }

    withContext(Dispatchers.Main) {
        refreshTopData()
        callback(foodDetailType)
    }
}
