/*
 * Holds the state behind the weight progress screen. It has three flows for the summary card, the
 * all-time chart and the recent chart, plus Compose states for loading and scrolling and a
 * snapshot list of removed logs. The coroutine jobs in this package fill these flows from appData,
 * and FeedbackSummaryJob also stores the rounded current weight here. Building the model launches
 * WeightSaveAction at once, and getWeightLogs supplies the non-archived logs on demand.
 */
package app.model.weight;

import android.database.sqlite.SQLiteDatabase;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.utils.CaloryApplication;

import app.data.CaloryDatabaseHelper;
import app.data.Constants;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import coroutines.CoroutineLauncher;

import app.flow.SnapshotPolicy;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.SnapshotStateKt;

import app.calory.util.AppStore;

import java.util.ArrayList;

public final class ProgressViewModel extends ViewModel {

    /**
     * This is the latest weight rounded to one decimal in the stored unit. FeedbackSummaryJob sets
     * it, and it stays 0 until that job runs.
     */
    public double currentWeight;
    public final CaloryApplication appData;

    public final MutableStateFlow summaryState;
    public final MutableStateFlow chartState;
    public final MutableStateFlow graphState;

    /** The weight screen's names for the all-time chart, the last 14 days' chart and the summary. */
    public final MutableStateFlow allTimeGraph;
    public final MutableStateFlow recentGraph;
    public final MutableStateFlow weightInfo;

    public final MutableState<Boolean> isLoading;
    /** Whether the weight screen scrolls: a chart gesture turns it off while it lasts. */
    public final MutableState<Boolean> scrollEnabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotPolicy.INSTANCE);
    /**
     * RemoveWeightLogJob drops entries from this snapshot list.
     */
    public final SnapshotStateList removedLogs;

    public ProgressViewModel(CaloryApplication caloryApp) {
        Intrinsics.checkNotNullParameter(caloryApp, "appData");
        this.appData = caloryApp;

        // Placeholder values give collectors something to show before the jobs publish real data.
        this.summaryState = StateFlowKt.MutableStateFlow(new WeightInfoDataModel(0.0, 0.0, false, "", "", 0));
        this.chartState = StateFlowKt.MutableStateFlow(new WeightTrackingGraphModel(new ArrayList(), new ArrayList()));
        this.graphState = StateFlowKt.MutableStateFlow(new WeightTrackingGraphModel(new ArrayList(), new ArrayList()));
        // These fields alias the flows above rather than copying them, so a write through either
        // name is seen under both.
        this.allTimeGraph = this.chartState;
        this.recentGraph = this.graphState;
        this.weightInfo = this.summaryState;

        this.isLoading = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotPolicy.INSTANCE);
        this.removedLogs = new SnapshotStateList();

        SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotPolicy.INSTANCE);

        // The save action starts from the constructor, so it runs once per model instance as soon
        // as the model is built.
        CoroutineLauncher.launch(
                androidx.camera.extensions.internal.sessionprocessor.d_2.C(this),
                null,
                null,
                new WeightSaveAction(this, null),
                3
        );
    }

    /** Writes an edited log back (kept active) and updates its Health Connect record, as the log sheet saves an edit. */
    public final void syncWeightLog(com.ralvotia.calory.model.weightLog.WeightLog weightLog) {
        data.WeightLogRepository.updateWeightLog(weightLog, this.appData);
    }

    /** The non-archived logs in date order, as the weight jobs load them. */
    public static final ArrayList loadUnsyncedLogs(ProgressViewModel cVar) {
        return getWeightLogs(cVar);
    }

    public static final ArrayList getWeightLogs(ProgressViewModel cVar) {
        AppStore caloryUtils = Constants.defaultSpacing;
        CaloryApplication caloryApp = cVar.appData;
        Intrinsics.checkNotNullParameter(caloryApp, "appData");

        // Each call opens the database handle again; the checkNotNull below throws if it is null.
        SQLiteDatabase readableDb = caloryApp.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dbHelper = caloryApp.getDbManager();
        // The query keeps only rows whose archived flag is 0, sorted in ascending order of the
        // stored date string.
        String unsyncedWeightSelect = "SELECT * FROM " + dbHelper.weightLogTable +
                " WHERE " + dbHelper.weightLogIsArchived + " = 0" +
                " ORDER BY " + dbHelper.weightLogDtString + " ASC";

        Intrinsics.checkNotNull(readableDb);

        return AppStore.readWeightLogs(readableDb, dbHelper, unsyncedWeightSelect);
    }
}
