package fasting

import app.billing.AnalyticsTracker
import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import java.util.Date
import java.util.UUID

/** The running fasts, loaded by the view model's LoadFastingStateCoroutine. */
suspend fun loadFastingStateCoroutine(viewModel: FastingViewModel3): Any =
    LoadFastingStateCoroutine(viewModel, null).invokeSuspend(Unit)

/** Refills the view model's finished logs through its LoadFinishedLogsCoroutine. */
suspend fun loadFinishedLogsCoroutine(viewModel: FastingViewModel3): Any? =
    LoadFinishedLogsCoroutine(viewModel, null).invokeSuspend(Unit)

/**
 * Stores the fasting flag that was just flipped: a started fast gets a new log from the view
 * model's start date and plan and its end reminder; an ended one closes the running log now.
 */
suspend fun updateFastingStateCoroutine(viewModel: FastingViewModel3) {
    val app = viewModel.appData
    val now = Date()
    if (viewModel.isFasting()) {
        val plan = viewModel.selectedPlan.value
        val log = FastingLogDataModel(null, 0.0, false, false, false, now, "", plan.type,
            viewModel.startDate.value, now, UUID.randomUUID().toString(), null)
        AppStore.saveFastingLog(log, app, false)
        AppStore.setFastingPlanId(plan, app)
        FastingViewModel3.updateFastingNotification(viewModel, true)
    } else {
        val log = AnalyticsTracker.getCurrentLog(app) ?: return
        val seconds = AnalyticsTracker.durationBetween(log.startTime, now).seconds.toDouble()
        AppStore.saveFastingLog(log.copy(endTime = now, fastDuration = seconds, isCloudKitUpdate = true, lastUpdatedDate = now), app, true)
        FastingViewModel3.updateFastingNotification(viewModel, false)
    }
}

/** After a fast is cancelled: its reminder goes and the screen reads the fasting state again. */
fun afterStopFastingCoroutine(viewModel: FastingViewModel3, model: FastingLogDataModel) {
    FastingViewModel3.updateFastingNotification(viewModel, false)
    viewModel.refreshFastingState()
}

/** Stores the custom plan's length, given in whole hours. */
fun setCustomFastingHours(hours: Int, app: CaloryApplication) = AppStore.setCustomPlanDuration(hours.toFloat(), app)
