package ui

import com.ralvotia.calory.activity.food.FoodListingActivity
import com.ralvotia.calory.model.foodmodel.FoodMenuItem

/**
 * The food listing's step after a search was sent (kind 2): the progress closes and the foods found so
 * far are shown as the result list (as the food menu's search step does).
 */
class DelayedAction(val activity: FoodListingActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.showProgressDialog(false)
        activity.foodList.clear()
        activity.foodList.addAll(FoodMenuItem.getSearchFoodData())
        activity.listMode = true
        activity.updateViewState()
    }
}
