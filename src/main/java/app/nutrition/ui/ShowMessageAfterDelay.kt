/*
 * Sets isLoading, waits 200 ms, then builds a request URL from the given text with FatSecretUtils
 * and runs it through AnalyticsTracker, passing a PhysicsMath built on this view model. The class
 * runs the same step as a suspend lambda with a food identifier.
 */
package app.nutrition.ui

import app.billing.AnalyticsTracker
import app.billing.FatSecretUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.nutrition.ui.FoodNutritionResponseHandler as PhysicsMath

internal suspend fun FoodLogViewModel.showMessageAfterDelay(message: String) {
    isLoading.value = true
    delay(200)

    val url = FatSecretUtils.buildFoodGetUrl(message)
    AnalyticsTracker.execute(0, PhysicsMath(this@showMessageAfterDelay), url)
}

/** The step as LoadFoodDetailsCoroutine launches it: [showMessageAfterDelay] with the food's identifier. */
class ShowMessageAfterDelay(
    val viewModel: FoodLogViewModel,
    val foodIdentifier: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.showMessageAfterDelay(foodIdentifier)
}
