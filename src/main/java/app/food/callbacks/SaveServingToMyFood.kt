/*
 * Overwrites the My Food entry that matches the shown serving id with the edited food, then closes
 * the screen in mode 2. If no entry matches, nothing is saved, but the screen still closes with
 * RESULT_OK.
 */
package app.food.callbacks

import app.async.CoroutineUtils
import app.calory.util.AppStore
import app.error.AsyncScope
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.myfood.MyFood

internal class SaveServingToMyFood(private val activity: FoodDetailActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as AsyncScope
        val foodsByUniqueId = AppStore.getMyFoodsByUniqueId(activity.foodInfo!!.servingId!!, activity.app!!)
        if (foodsByUniqueId.size > 0) {
            // Only the first match is replaced. Its sort order, identifier and added-sugars flag
            // carry over, so the entry keeps its place in the list.
            val old = foodsByUniqueId[0] as MyFood
            val sortOrder = old.sortOrder
            val foodModel = activity.buildFoodModel()
            foodModel.uniqueId = activity.foodInfo!!.servingId!!
            foodModel.foodIdentifier = old.foodIdentifier
            foodModel.isAddedSugarsMigrated = old.isAddedSugarsMigrated
            val myFood = MyFood.initMyFood(foodModel, sortOrder)
            AppStore.saveMyFood(myFood, activity.app!!, true, true)
        }
        CoroutineUtils.doAsyncResult(scope, FoodDetailResultFinisher(activity, 2))
    }
}
