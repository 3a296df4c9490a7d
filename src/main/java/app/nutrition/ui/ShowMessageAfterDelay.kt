package app.nutrition.ui

import app.billing.AnalyticsTracker
import app.billing.FatSecretUtils
import kotlinx.coroutines.delay

internal suspend fun FoodLogViewModel.showMessageAfterDelay(message: String) {
    // The loading flag is set before the 200 ms delay and is not cleared here.
    isLoading.value = true
    delay(200)

    // message becomes the input of the food request URL.
    val url = FatSecretUtils.buildFoodGetUrl(message)
    AnalyticsTracker.execute(0, PhysicsMath(this@showMessageAfterDelay), url)
}
