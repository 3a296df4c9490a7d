package fasting

import com.ralvotia.calory.model.fasting.FastingOtherSettings
import com.google.gson.Gson
import fasting.FastingManager
import fasting.FastingReminderTask
import fasting.reminderScheduler
import helpers.getCustomFastingHours
import helpers.updateFastingLog
import app.analytics2.FastingPlan
import tasks.runTask
import java.util.Date

suspend fun syncFastingLogCoroutine(manager: FastingPlanViewModel2) {
    val currentLog = manager.fastingLog
    val appData = manager.appData
    // The reminder is rescheduled only when a log with a start time exists.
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
        // Custom plans store the current total hours as JSON. Other plans keep the log's existing
        // settings, and a null there throws at the !! below.
        val settings = if (plan == FastingPlan.Custom) {
            Gson().toJson(FastingOtherSettings(getCustomFastingHours(appData)))
        } else {
            model.otherSettings
        }
        updateFastingLog(
            model.copy(
                isUpdated = true,
                updatedAt = Date(),
                otherSettings = settings!!,
                planType = plan.type
            ),
            appData
        )
    }
}
