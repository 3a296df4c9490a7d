/*
 * Writes the view model's start date into the active fasting log, marks it as a cloud update
 * stamped with the current time, and saves it through AppStore.
 */
package fasting

import app.calory.util.AppStore
import app.billing.AnalyticsTracker as FastingStore
import java.util.Date

class FastingLogSaveTask(
    private val viewModel: FastingViewModel3
) {

    suspend fun run() {

        val startDate =
            viewModel.startDate.value

        val app =
            viewModel.appData

        val model =
            FastingStore.getActiveFastingLog(app)

        // Without an active log nothing is saved.
        model?.let {

            val updated =
                it.copy(
                    isCloudKitUpdate = true,
                    lastUpdatedDate = Date(),
                    startTime = startDate
                )

            AppStore.saveFastingLog(
                updated,
                app,
                true
            )
        }
    }
}
