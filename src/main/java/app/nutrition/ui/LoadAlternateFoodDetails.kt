package app.nutrition.ui

import app.calory.util.AppStore
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.model.foodmodel.FoodNutritionInfo
import com.ralvotia.calory.model.myfood.MyFood
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The load for the user's own food (source 7, whose identifier is its uniqueId): its one serving and its nutrients
 * come from the stored food entry, as the food detail activity builds them (FoodDetailLoadAction); an empty lookup
 * leaves both lists empty. The serving is selected on the main thread.
 */
internal suspend fun FoodLogViewModel.loadAlternateFoodDetails() {
    val foodId = foodInfo!!.foodIdentifier!!
    // One-shot flag: only this load uses the imported object; later loads look the food up by id.
    val list = if (MyFood.isDisabledUserInteraction) {
        MyFood.isDisabledUserInteraction = false
        arrayListOf(MyFood.myFoodImportObj)
    } else {
        AppStore.getMyFoodsByUniqueId(foodId, appData)
    }
    val weights = ArrayList<NutritionWeight>()
    val nutrients = ArrayList<NutritionModel>()
    if (list.size > 0) {
        val myFood = list[0]
        weights.add(NutritionWeight("", 0, "g", myFood.servingSize_qty, myFood.servingSize, myFood.servingSize_eqv))
        for (info in FoodNutritionInfo.getFoodNutritionListFromMyFood(myFood)) {
            val model = NutritionModel()
            model.name = info.name
            model.value = info.value
            // ndbno holds the food id, the key the database path reads nutrients by.
            model.ndbno = foodId
            model.unit = info.unit
            nutrients.add(model)
        }
    }
    weightOptions = weights
    plateFoods = nutrients
    withContext(Dispatchers.Main) {
        selectWeight(0)
    }
}

/** The step as LoadFoodDetailsCoroutine launches it for source 7: [loadAlternateFoodDetails]. */
class LoadAlternateFoodDetails(
    val viewModel: FoodLogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadAlternateFoodDetails()
}
