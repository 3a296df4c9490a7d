package fooddetail

import app.coroutines.CoroutineUtils
import app.food.callbacks.FoodDetailLoadAction
import com.ralvotia.calory.activity.food.FoodDetailActivity

/**
 * The food detail's step once its lists are set up (kind 1: a food from the app's database, shown at
 * once): its servings and nutrients are loaded in the background, as the custom-food branch starts
 * the same load directly.
 */
class DelayedUiAction(val activity: FoodDetailActivity, val kind: Int) : Runnable {
    override fun run() {
        CoroutineUtils.launchInScope(activity, FoodDetailLoadAction(activity))
    }
}
