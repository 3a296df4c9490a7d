/*
 * Loads the data the food detail screen needs, then hands off to a UI-thread step. Foods whose
 * source type is not 7 take serving weights and nutrients from the database manager. Type 7 foods
 * are built from one user food record, taken either from the one-shot import object or by a
 * unique-ID lookup. It then loads meal types, picks the starting serving and meal-type positions,
 * and passes them with the activity to FoodDetailListsStep through CoroutineUtils.uiThread.
 */
package app.food.callbacks

import app.async.CoroutineUtils
import app.food.callbacks.FoodDetailListsStep as AppStore
import database.MealTypeTable as MacroConstants
import app.calory.util.AppStore as MacroSpecConstants
import app.error.AsyncScope
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.model.foodmodel.FoodNutritionInfo
import com.ralvotia.calory.model.myfood.MyFood

class FoodDetailLoadAction(
    val activity: FoodDetailActivity
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<AsyncScope, Unit> {

    override fun invoke(scope: AsyncScope) {
        val sourceType = activity.foodInfo!!.foodSourceType
        if (sourceType == null || 7 != sourceType) {
            // getNutritionWeights receives the food's serving grams when serving info is shown,
            // and 100.0 otherwise.
            val serving = if (activity.isServingInfo) activity.foodInfo!!.servingGram else 100.0
            activity.tempList = activity.app!!.dbManagerCommon.getNutritionWeights(serving, activity.foodInfo!!.foodIdentifier)
            activity.nutritionList = activity.app!!.dbManagerCommon.getNutritionByNdbno(activity.foodInfo!!.foodIdentifier)
        } else {
            // The import flag is used up here: it is reset before use, so only the first load
            // after it is set takes myFoodImportObj.
            val list = if (MyFood.isDisabledUserInteraction) {
                MyFood.isDisabledUserInteraction = false
                arrayListOf(MyFood.myFoodImportObj)
            } else {
                MacroSpecConstants.getMyFoodsByUniqueId(
                    activity.foodInfo!!.foodIdentifier!!,
                    activity.app!!
                )
            }
            // An empty list adds nothing. Only the first record is used, and its data is appended
            // to whatever tempList and nutritionList already hold rather than replacing them.
            if (list.size > 0) {
                val myFood = list[0]
                activity.tempList.add(
                    NutritionWeight(
                        "", 0, "g",
                        myFood.servingSize_qty,
                        myFood.servingSize,
                        myFood.servingSize_eqv
                    )
                )
                val nutritionList = FoodNutritionInfo.getFoodNutritionListFromMyFood(myFood)
                val size = nutritionList.size
                // Each nutrient becomes a NutritionModel tagged with this food's identifier as
                // ndbno.
                for (i in 0 until size) {
                    val model = NutritionModel()
                    val info = nutritionList[i]
                    model.name = info.name
                    model.value = info.value
                    model.ndbno = activity.foodInfo!!.foodIdentifier
                    model.unit = info.unit
                    activity.nutritionList.add(model)
                }
            }
        }
        activity.mealTypes = MacroConstants.getMealTypes(0, activity.app!!)
        val spinnerPos = kotlin.jvm.internal.Ref.IntRef()
        // The default selection is index 1 when there are more than two weights, else 0. For
        // example, 3 weights give 1 and 2 weights give 0.
        spinnerPos.element = if (activity.tempList.size > 2) 1 else 0

        // Overrides the default with the first weight whose label equals servingText; if none
        // matches, the default stays.
        if (activity.isServingInfo || activity.foodSourceType == 6) {
            for (i in 0 until activity.tempList.size) {
                if (activity.tempList[i].label == activity.servingText) {
                    spinnerPos.element = i
                    break
                }
            }
        }

        val mealTypePos = activity.findMealTypePosition()
        CoroutineUtils.uiThread(scope, AppStore(activity, spinnerPos, mealTypePos, 3))
    }
}
