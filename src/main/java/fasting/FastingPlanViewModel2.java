package fasting;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.collections.CollectionsKt;
import app.calory.util.AppStore;
import androidx.compose.runtime.SnapshotIntStateKt;
import coroutines.CoroutineLauncher;
import app.analytics2.FastingPlan;
import app.flow.SnapshotPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.List;

    public final class FastingPlanViewModel2 extends ViewModel {

    public final CaloryApplication appData;
    public final MutableState<FastingPlan> selectedPlan;
    public final List hourOptions;
    public final List allHours;
    public final MutableIntState hoursPart;
    public final MutableIntState daysPart;
    public final MutableState<Boolean> isCustom;
    public FastingLogDataModel currentLog;
    public boolean hasLog;
    /** Whether the custom plan's picker edits days rather than hours. */
    public boolean isDaysSelected;
    /** Whether the plan dialog edits the running fast's plan rather than choosing a new one. */
    public boolean editMode;
    public final MutableState<Boolean> showPlanDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);

    public final FastingLogDataModel getFastingLog() {
        return currentLog;
    }

    public final MutableIntState getHours() {
        return hoursPart;
    }

    public final MutableIntState getDays() {
        return daysPart;
    }

    /**
     * Saves the selected plan: it becomes the stored plan and, while a fast runs, that fast's plan
     * (its start stays); then the callback runs (the plan list closes on a fixed plan).
     */
    public final void savePlan(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        FastingLogDataModel running = app.billing.AnalyticsTracker.getCurrentLog(this.appData);
        java.util.Date start = running != null ? running.getStartTime() : new java.util.Date();
        app.billing.AnalyticsTracker.saveFasting(start, null, this.selectedPlan.getValue(), this.appData, running != null);
        callback.invoke();
    }

        /**
         * Sets up the plan picker: 0–7 and 0–23 options, the default 16:8 plan, and the day and
         * hour split of the stored custom plan length.
         */
        public FastingPlanViewModel2(CaloryApplication caloryApplication) {
            super();
            this.appData = caloryApplication;
            this.selectedPlan = SnapshotStateKt.mutableStateOf(FastingPlan.Plan_16_8, SnapshotPolicy.DEFAULT);
            this.hourOptions = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7});
            this.allHours = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23});
            // These 8 and 0 are overwritten below by the stored custom duration.
            this.hoursPart = SnapshotIntStateKt.mutableIntStateOf(8);
            this.daysPart = SnapshotIntStateKt.mutableIntStateOf(0);
            this.isCustom = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.DEFAULT);
            // The launched load runs on its own; the split below does not wait for it.
            CoroutineLauncher.launch(d_2.C(this), null, null, new LoadPlanTypeCoroutine(this, null), 3);
            double customPlanDuration = AppStore.getCustomPlanDuration(caloryApplication);
            // Split the stored plan length in hours into days and remaining hours
            if (customPlanDuration < 24.0) {
                this.daysPart.setIntValue(0);
                this.hoursPart.setIntValue((int) customPlanDuration);
            } else {
                // Whole days first, then the remaining hours with any fraction dropped. For
                // example, 50.0 gives 2 days and 2 hours, and 30.5 gives 1 day and 6 hours.
                int i = (int) (customPlanDuration / 24);
                this.daysPart.setIntValue(i);
                this.hoursPart.setIntValue((int) (customPlanDuration - (i * 24)));
            }
        }
    }
