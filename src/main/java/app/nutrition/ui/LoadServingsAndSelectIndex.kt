/*
 * Prepares the serving choices for the current food: the base grams, the weight options and the
 * plate nutrition from the database, then selects a weight on the main thread. The class runs the
 * same step as a suspend lambda.
 */
package app.nutrition.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FoodLogViewModel.loadServingsAndSelectIndex() {
    // Only a saving entry keeps its stored serving grams; otherwise, or when none is stored, 100 g
    // is used.
    servingGrams = if (isSaving) (foodInfo?.servingGram ?: 100.0) else 100.0
    weightOptions = appData.dbManagerCommon.getNutritionWeights(servingGrams, foodInfo!!.foodIdentifier)
    customGramText.value = "" + servingGrams
    plateFoods = appData.dbManagerCommon.getNutritionByNdbno(foodInfo!!.foodIdentifier)

    // Index 1 when there are more than two options, else 0; a saving entry switches to the option
    // whose label matches its serving text.
    var index = if (weightOptions.size > 2) 1 else 0
    if (isSaving) {
        for (i in weightOptions.indices) {
            if (weightOptions[i].label == foodInfo?.servingText) {
                index = i
                break
            }
        }
    }
    withContext(Dispatchers.Main) {
        selectWeight(index)
    }
}

/** The step as LoadFoodDetailsCoroutine launches it for the database sources: [loadServingsAndSelectIndex]. */
class LoadServingsAndSelectIndex(
    val viewModel: FoodLogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadServingsAndSelectIndex()
}
