/*
 * Adds a saved My Food entry to a meal from the food menu. The entry becomes a food model carrying
 * its identifier and source type, and CaloryLambda is scheduled through doAsyncResult with the
 * meal that MealChecker gives for the menu's selected category. invoke needs an AsyncScope.
 */
package app.food.callbacks

import app.async.CoroutineUtils
import app.callbacks.CaloryLambda
import app.error.AsyncScope
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.model.myfood.MyFood

internal class MyFoodAddHandler(private val food: MyFood, private val activity: CommonFoodMenuActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as AsyncScope
        val foodModel = MyFood.getFoodModel(food)
        foodModel.foodIdentifier = food.foodIdentifier
        foodModel.foodType = food.foodSourceType
        CoroutineUtils.doAsyncResult(scope, CaloryLambda(foodModel, toMealType(activity.mealTypeIndex), activity, 23))
    }
}

/** The meal picked in the food menu (-1 for the meal that the time of day falls in). */
private val CommonFoodMenuActivity.mealTypeIndex: Int get() = selectedMealCategory

/**
 * The menu's category index is turned into a meal by MealChecker.getMeal.
 */
private fun toMealType(category: Int) = MealChecker.getMeal(category)
