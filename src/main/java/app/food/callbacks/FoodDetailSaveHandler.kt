/*
 * Saves the food shown on the detail screen as a new My Food entry, then closes the screen in mode
 * 0. invoke needs an AsyncScope, which carries the finishing step through doAsyncResult.
 */
package app.food.callbacks

import app.async.CoroutineUtils
import app.calory.util.AppStore
import app.error.AsyncScope
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.myfood.MyFood

internal class FoodDetailSaveHandler(private val activity: FoodDetailActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as AsyncScope
        val foodModel = activity.buildFoodModel()
        foodModel.isAddedSugarsMigrated = true
        val myFood = MyFood.initMyFood(foodModel, AppStore.getNextSortOrder(activity.app!!))
        // The identifier and source type come from foodInfo. foodInfo and both of those fields
        // must be non-null, or these lines throw.
        myFood.foodIdentifier = activity.foodInfo!!.foodIdentifier!!
        myFood.foodSourceType = activity.foodInfo!!.foodSourceType!!
        AppStore.saveMyFood(myFood, activity.app!!, false, true)
        CoroutineUtils.doAsyncResult(scope, FoodDetailResultFinisher(activity, 0))
    }
}
