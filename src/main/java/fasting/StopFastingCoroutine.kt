/*
 * Archives the given log by saving a flagged copy, waits 100 ms, then runs the follow-up step on
 * the main dispatcher. Any exception in these steps is caught, so a failed update also skips the
 * follow-up.
 */
package fasting

import com.ralvotia.calory.model.fasting.FastingLogDataModel
import app.calory.util.AppStore.updateFastingLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun stopFastingCoroutine(viewModel: FastingViewModel3, model: FastingLogDataModel) {
    try {
        updateFastingLog(
            model.copy(
                isArchived = true,
                isCloudKitUpdate = true,
                lastUpdatedDate = Date()
            ),
            viewModel.appData
        )
        delay(100L)
        withContext(Dispatchers.Main) {
            afterStopFastingCoroutine(viewModel, model)
        }
    } catch (e: Exception) {
        // failures are ignored on purpose
    }
}
