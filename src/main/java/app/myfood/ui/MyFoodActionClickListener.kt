/*
 * Handles two actions on a row of MyFoodImportAdapter, chosen by the constructor that built the
 * listener. Type 0 finds the row's food in the import activity's list and posts a delayed runnable
 * with its position. Type 1 stores the food on MyFood.Companion, disables user interaction there
 * and opens FoodDetailsJetpackActivity to edit it.
 */
package app.myfood.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.myfood.MyFood
import kotlin.jvm.internal.Ref
import ui.shape.AppDispatchers
import unnamed.FoodDetailType
import x8.PostRunnable

class MyFoodActionClickListener : View.OnClickListener {
    val type: Int
    val food: MyFood
    val adapter: MyFoodImportAdapter

    /**
     * Both constructors take the same two arguments, and only their order sets the type: food
     * first gives 0, adapter first gives 1.
     */
    constructor(food: MyFood, adapter: MyFoodImportAdapter) {
        type = 0
        this.food = food
        this.adapter = adapter
    }

    constructor(adapter: MyFoodImportAdapter, food: MyFood) {
        type = 1
        this.adapter = adapter
        this.food = food
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A food of source type 7 is matched by uniqueId, any other by foodIdentifier.
                val uniqueId = if (food.foodSourceType == 7) {
                    food.uniqueId
                } else {
                    food.foodIdentifier
                }
                val activity = adapter.activity
                // Find the food's position in the list and post the delayed action for it.
                try {
                    // index counts the items passed before the match, and the loop returns right
                    // after posting, so the runnable's IntRef keeps the matched position. For
                    // example, if the food is the third item, index.element is 2 when the runnable
                    // runs 300 ms later.
                    val index = Ref.IntRef()
                    for (item in activity.myFoodList) {
                        val itemId = if (item.foodSourceType == 7) item.uniqueId else item.foodIdentifier
                        if (itemId == uniqueId) {
                            Handler(Looper.getMainLooper()).postDelayed(PostRunnable(13, activity, index), 300L)
                            return
                        }
                        index.element++
                    }
                    return
                } catch (e: Exception) {
                }
                return
            }
            else -> {
                // Open the food's details for editing.
                val activity = adapter.activity
                // A source category of 1 passes true as the second argument of
                // getFoodBasicInfoFromMyFood, and every other category passes false.
                val info = if (AppDispatchers.getSourceCategory(food.foodSourceType) == 1) {
                    FoodBasicInfo.Companion.getFoodBasicInfoFromMyFood(food, true, true, FoodDetailType.myFoodEdit)
                } else {
                    FoodBasicInfo.Companion.getFoodBasicInfoFromMyFood(food, false, true, FoodDetailType.myFoodEdit)
                }
                val companion = MyFood.Companion
                // These companion fields are set before startActivity, so they already hold this
                // food when the details screen is launched.
                companion.setMyFoodImportObj(food)
                companion.setDisabledUserInteraction(true)
                val intent = Intent(activity, FoodDetailsJetpackActivity::class.java)
                intent.putExtra("foodObj", info)
                activity.startActivity(intent)
            }
        }
    }
}

/** The foods that the import will save, which a row's delete icon takes out. */
private val com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity.myFoodList get() = newFoodsToSave

private fun MyFood.Companion.setMyFoodImportObj(food: MyFood) { myFoodImportObj = food }

private fun MyFood.Companion.setDisabledUserInteraction(disabled: Boolean) { isDisabledUserInteraction = disabled }
