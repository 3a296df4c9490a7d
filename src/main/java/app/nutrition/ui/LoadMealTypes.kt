/*
 * Reloads the meal types and saved macros from appData, chooses which meal type index to select,
 * and sets that index on selectedMealIndex on the main thread.
 */
package app.nutrition.ui

import app.calory.util.CaloryUtils
import app.data.MacroDao
import app.food.callbacks.MealChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FoodLogViewModel.loadMealTypes(mealCategory: Int) {
    mealTypes = CaloryUtils.loadMealTypes(0, appData)
    savedFoods = MacroDao.getAllMacros(appData)
    var mealIndex = 0

    for (i in mealTypes.indices) {
        val mealType = mealTypes[i]
        // When saving, the stored food's meal category decides; with no match the index stays 0,
        // as it also does for an unmatched given category.
        if (isSaving) {
            if (mealType.meal_category == foodInfo?.mealCategory) {
                mealIndex = i
                break
            }
        } else {
            if (mealCategory != -1) {
                // Example: meal categories 1, 2, 3 at indices 0 to 2 with mealCategory 2 select
                // index 1.
                if (mealType.meal_category == mealCategory) {
                    mealIndex = i
                    break
                }
            } else {
                // No category given: first meal type the checker accepts, otherwise the last one
                if (MealChecker.isCurrentMeal(mealType)) {
                    mealIndex = i
                    break
                }
                mealIndex = mealTypes.size - 1
            }
        }
    }
    withContext(Dispatchers.Main) {
        selectedMealIndex.j(mealIndex)
    }
}
