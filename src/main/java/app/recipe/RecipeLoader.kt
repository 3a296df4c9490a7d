/*
 * Parses a recipe JSON string with Gson and copies its fields onto a RecipeDetailActivity. It then
 * builds a sorted list of nutrition rows and hands it to CoroutineUtils.runOnUiThread inside a
 * BackgroundTask. The class runs as the body of an AsyncScope callback, so the parsing and list
 * building happen in whichever context invokes it. Only the final hand-off goes through
 * runOnUiThread.
 */
package app.recipe

import app.async.CoroutineUtils
import app.background.BackgroundTask
import app.error.AsyncScope
import app.food.callbacks.ComponentRegistry
import com.ralvotia.calory.activity.recipe.RecipeDetailActivity
import com.ralvotia.calory.model.common.Nutrition
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.model.databasemodel.NutritionProcessValue
import com.ralvotia.calory.model.foodmodel.FoodNutritionInfo
import com.ralvotia.calory.model.recipes.RecipeDetail
import com.google.gson.Gson as j_2
import java.util.Collections

class RecipeLoader(
    val data: String,
    val activity: RecipeDetailActivity
) : (AsyncScope) -> Unit {
    override fun invoke(reusableAsyncScope: AsyncScope) {
        val recipe =
            (j_2().fromJson(data, RecipeDetail::class.java) as RecipeDetail).recipe
        activity.recipe = recipe
        activity.description = recipe.recipeDescription
        activity.serves = recipe.numberOfServings
        activity.foodId = recipe.cookingTimeMin
        activity.servingSizes = recipe.servingSizes
        // These assertions, and the one on servingSizes below, make a recipe that lacks
        // ingredients, directions or serving sizes throw NullPointerException. The activity is
        // then left partly filled, and nothing is posted.
        activity.ingredients = recipe.ingredients!!.ingredient
        activity.directions = recipe.directions!!.direction
        // The static isDirty flag and scaleFactor are read at this moment, so later changes to
        // them do not affect this list.
        val arrayList2 =
            FoodNutritionInfo.Companion.prepareRecipeNutritionProgressArray(
                activity.servingSizes!!.serving,
                RecipeDetailActivity.isDirty,
                RecipeDetailActivity.scaleFactor)
        val recipeNutritionModelArray2 = ArrayList<NutritionModel>()
        var index = 0
        val size: Int = arrayList2.size
        // Energy is shown separately, so it is left out of the list
        while (index < size) {
            val progressValue: NutritionProcessValue = arrayList2[index]
            val nutrition = progressValue.nutrition
            if (nutrition != Nutrition.energy) {
                // Each kept entry is copied into a fresh NutritionModel. For example, five values
                // that include energy give four models.
                val nutritionModel = NutritionModel()
                nutritionModel.name = nutrition
                nutritionModel.amountValue = progressValue.amountValue
                nutritionModel.progress = progressValue.progress
                nutritionModel.unit = progressValue.unit
                recipeNutritionModelArray2.add(nutritionModel)
            }
            ++index
        }
        // The list is sorted in place with the ordering from ComponentRegistry, so the receiving
        // side gets it in its final order.
        Collections.sort(
            recipeNutritionModelArray2,
            ComponentRegistry()
        )
        CoroutineUtils.runOnUiThread(
            reusableAsyncScope,
            BackgroundTask(4, activity, recipeNutritionModelArray2))
    }
}
