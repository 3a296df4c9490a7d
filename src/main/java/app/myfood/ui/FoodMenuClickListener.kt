/*
 * Handles clicks on a row of MyFoodMenuAdapter: type 0, set on the add icon, adds the food, and
 * any other type, set on the row's edit layout, opens its details. Both branches read the shared
 * MyFood.Companion.isFromCommonFood flag to tell which screen hosts the list and cast
 * adapter.activity to match. The flag must therefore agree with the real activity, or the cast
 * throws ClassCastException.
 */
package app.myfood.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.activity.food.FoodListingActivity
import com.ralvotia.calory.model.myfood.MyFood
import app.ui.log.DispatchAction
import lf.runAddFoodFlow
import app.callbacks2.NoOpAction
import app.food.callbacks.MyFoodAddHandler
import unnamed.MyFoodSource
import app.background.task.ReminderState

class FoodMenuClickListener(
    val adapter: MyFoodMenuAdapter,
    val food: MyFood,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Add the food: log it from the common food menu, or return it to the food listing.
                val companion = MyFood.Companion
                val fromCommonFood = companion.isFromCommonFood
                val activity = adapter.activity
                if (fromCommonFood) {
                    val commonActivity = activity as CommonFoodMenuActivity
                    // With ReminderState.enabled the food is logged through a dialog on the common
                    // food menu; otherwise runAddFoodFlow runs with a MyFoodAddHandler for it.
                    if (ReminderState.enabled) {
                        commonActivity.showLogFoodDialog(DispatchAction(20, commonActivity, food), NoOpAction.first)
                    } else {
                        runAddFoodFlow(commonActivity, MyFoodAddHandler(food, commonActivity))
                    }
                } else {
                    val listingActivity: Activity = activity as FoodListingActivity
                    val foodModel = companion.getFoodModelForAddToPlate(food)
                    val intent = Intent()
                    intent.putExtra("foodModelObj", foodModel)
                    // -1 is Activity.RESULT_OK, so the calling screen receives the food model
                    // under "foodModelObj" as the listing finishes.
                    listingActivity.setResult(-1, intent)
                    listingActivity.finish()
                }
            }
            else -> {
                // Open the food's details.
                val fromCommonFood = MyFood.Companion.isFromCommonFood
                val activity = adapter.activity
                if (fromCommonFood) {
                    CommonFoodMenuActivity.openFoodDetails(activity as CommonFoodMenuActivity, MyFoodSource.MYFOOD, food)
                } else {
                    val listingActivity = activity as FoodListingActivity
                    listingActivity.openFoodDetails(food)
                }
            }
        }
    }
}
