/*
 * Restores the fasting screen's state from stored logs. A non-empty result from the state loader
 * marks an active fast, and its first entry supplies the start time and plan. With no logs, no
 * fast is marked, the start date is reset and the stored plan is used. The plan range is then
 * refreshed from whichever plan was chosen.
 */
package fasting

import com.ralvotia.calory.model.fasting.FastingLogDataModel
import app.billing.AppConstants
import app.billing.AnalyticsTracker as FastingManager
import app.calory.util.AppStore.getFastingPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.analytics2.FastingPlan
import java.util.ArrayList
import java.util.Date

suspend fun loadLatestFastingCoroutine(scope: CoroutineScope, viewModel: FastingViewModel3) {
    val logObj: Any = scope.async {
        loadFastingStateCoroutine(viewModel);
    }.await();
    // The loader's result is typed Any, so any result that is not an ArrayList throws
    // ClassCastException here.
    @Suppress("UNCHECKED_CAST")
    val fastingLogs: ArrayList<FastingLogDataModel> = logObj as ArrayList<FastingLogDataModel>;
    if (fastingLogs.size > 0) {
        FastingManager.isFastingActive = true;
        val item = fastingLogs.get(0);
        viewModel.fastingState.value = true;
        viewModel.startDate.value = item.startTime;
        viewModel.selectedPlan.value = FastingPlan.fromType(item.planType);
    } else {
        FastingManager.isFastingActive = false;
        viewModel.fastingState.value = false;
        // A paused view model starts from AppConstants.startupTime rather than the current time.
        viewModel.startDate.value = (if (viewModel.isPaused) AppConstants.startupTime else Date());
        viewModel.selectedPlan.value = getFastingPlan(viewModel.appData);
    }
    viewModel.planRange.value = viewModel.selectedPlan.value.range();
}

/** The view model's first load ([FastingViewModel3.loadInitialState]) as a launchable block. */
class LoadLatestFastingCoroutine(private val viewModel: FastingViewModel3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadLatestFastingCoroutine(scope, viewModel)
}
