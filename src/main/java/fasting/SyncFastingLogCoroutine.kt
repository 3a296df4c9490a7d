/*
 * Brings stored fasting data in line with the plan view model. When its log has a start time, a
 * reminder task is scheduled for the end date that the selected plan gives. If an active log
 * exists, a copy carrying the current plan type is saved. For the custom plan, the copy's settings
 * are rebuilt as JSON from the stored custom duration; other plans keep the log's existing
 * settings.
 */
package fasting

import com.ralvotia.calory.model.fasting.FastingOtherSettings
import com.google.gson.Gson
import app.billing.AnalyticsTracker as FastingManager
import app.background.task.DateTaskFunction as FastingReminderTask
import app.background.task.ProgressReport.fastingReminder as reminderScheduler
import app.calory.util.AppStore.getCustomPlanDuration as getCustomFastingHours
import app.calory.util.AppStore.updateFastingLog
import app.analytics2.FastingPlan
import async.CoroutineUtils.launch as runTask
import java.util.Date

suspend fun syncFastingLogCoroutine(manager: FastingPlanViewModel2) {
    val currentLog = manager.fastingLog
    val appData = manager.appData
    if (currentLog != null) {
        val startTime = currentLog.startTime
        if (startTime != null) {
            val endDate = FastingManager.getFastingEndDate(startTime, manager.selectedPlan.value)
            runTask(reminderScheduler, FastingReminderTask(appData, endDate))
        }
    }
    val plan = manager.selectedPlan.value
    val model = FastingManager.getActiveFastingLog(appData)
    if (model != null) {
        val settings = if (plan == FastingPlan.Custom) {
            Gson().toJson(FastingOtherSettings(getCustomFastingHours(appData)))
        } else {
            // If the existing settings are null, the !! below throws NullPointerException.
            model.otherSettings
        }
        updateFastingLog(
            model.copy(
                isCloudKitUpdate = true,
                lastUpdatedDate = Date(),
                otherSettings = settings!!,
                planType = plan.type
            ),
            appData
        )
    }
}
