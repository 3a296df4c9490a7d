/*
 * Saves a fasting log built from the view model's start and end dates. When the view model is
 * editing, it saves a copy of its held log with the new times and duration; otherwise it builds a
 * new log with a random id. Either branch stops without saving if the end date is before the start
 * date.
 */
package fasting

import com.ralvotia.calory.model.fasting.FastingLogDataModel
import app.billing.AnalyticsTracker as FastingManager
import app.calory.util.AppStore.saveFastingLog
import java.util.Date
import java.util.UUID

suspend fun createFastingLogCoroutine(viewModel: FastingViewModel3) {
    val isEndingTimer = viewModel.isEditing;
    val appData = viewModel.appData;
    val endDateFlow = viewModel.endDate;
    val startDateFlow = viewModel.startDate;

    if (isEndingTimer) {
        val startDate = startDateFlow.value;
        val endDate = endDateFlow.value;
        val createdLog = viewModel.fastingLog;
        // Equal dates pass this check; the editing branch also stops when no log is held.
        if (createdLog == null || endDate < startDate) {
            return;
        }
        val logData = createdLog.copy(
            endTime = endDate,
            fastDuration = FastingManager.getDuration(startDate, endDate).seconds.toDouble(),
            isCloudKitUpdate = true,
            lastUpdatedDate = Date(),
            startTime = startDate,
        );
        appData.let { saveFastingLog(logData, it, true) };
    } else {
        val startDate = startDateFlow.value;
        val endDate = endDateFlow.value;
        if (endDate < startDate) {
            return;
        }
        val now = Date();
        val duration = FastingManager.getDuration(startDate, endDate).seconds.toDouble();
        val id = UUID.randomUUID().toString();
        val defaultLog = FastingLogDataModel(endDate, duration, false, false, true, now, "", 4, startDate, now, id);
        // The third argument is false for a new log, where the edited copy above passes true.
        saveFastingLog(defaultLog, appData, false);
    }
}
