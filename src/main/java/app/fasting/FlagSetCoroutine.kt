/*
 * Waits 120 milliseconds within the caller's coroutine, then sets the view model's showSheet flag
 * to true.
 */
package app.fasting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import fasting.FastingReminderViewModel

internal class FlagSetCoroutine(
    private val viewModel: FastingReminderViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(120L)
        viewModel.showSheet.value = true
    }
}
