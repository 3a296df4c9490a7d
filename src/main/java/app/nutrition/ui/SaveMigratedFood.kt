/*
 * Stores the current food as a new MyFood at the next sort order, copying the identifier and
 * source type from foodInfo, then calls onDone on the main thread.
 */
package app.nutrition.ui

import app.calory.util.AppStore
import com.ralvotia.calory.model.myfood.MyFood
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FoodLogViewModel.saveMigratedFood(onDone: () -> Unit) {
    val food = buildFoodModel()
    food.addedSugarsMigrated = true

    val my = MyFood.initMyFood(food, AppStore.getNextSortOrder(appData))
    // foodInfo, its identifier and its source type must all be non-null; a null throws before
    // anything is saved.
    val originalFood = foodInfo!!
    my.foodIdentifier = originalFood.foodIdentifier!!
    my.foodSourceType = originalFood.foodSourceType!!

    // Vitamin D of food source 6 is divided by 1000
    if (getFoodSourceCode() == 6) {
        my.field_vitaminD = my.field_vitaminD / 1000
    }
    AppStore.saveMyFood(my, appData, false, true)

    withContext(Dispatchers.Main) {
        onDone()
    }
}
