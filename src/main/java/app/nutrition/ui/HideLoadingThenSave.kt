/*
 * Saves the food log with false as its first argument, waits 100 ms, then passes foodDetailType to
 * the callback on the main thread.
 */
package app.nutrition.ui

import com.ralvotia.calory.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.FoodDetailType

internal suspend fun FoodLogViewModel.hideLoadingThenSave(activity: BaseActivity, callback: (FoodDetailType) -> Unit) {
    saveFoodLog(false, activity)
    delay(100)
    withContext(Dispatchers.Main) {
        callback(foodDetailType)
    }
}
