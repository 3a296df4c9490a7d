/*
 * Starts a fast: it updates the notification, waits for FastingLogSaveTask to store the start
 * date, and only then refreshes the fasting state and timer, so both run after the save.
 */
package fasting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FastingStartTask(
    private val viewModel: FastingViewModel3
) {

    suspend fun run(scope: CoroutineScope) {

        FastingViewModel3.updateFastingNotification(
            viewModel,
            true
        )

        val job =
            scope.async {

                FastingLogSaveTask(
                    viewModel
                ).run()

            }

        job.await()

        viewModel.refreshFastingState()

        viewModel.refreshFastingTimer()
    }
}
