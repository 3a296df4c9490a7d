/*
 * Reloads a FastingViewModel3's finished fasting logs into its logs list. It reads the
 * non-archived rows of the fasting log table, drops those without an end time, sorts the rest with
 * NutritionComparator(10) and replaces the list's contents, so anything bound to logs shows only
 * completed fasts.
 */
package fasting;

import android.database.sqlite.SQLiteDatabase;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.collections.CollectionsKt;
import app.calory.util.AppStore;
import app.tasks.NutritionComparator;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.CaloryDatabaseHelper;
import app.billing.AnalyticsTracker;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.background.task.ReminderState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Collection;

public final class LoadFinishedLogsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FastingViewModel3 viewModel;

    public LoadFinishedLogsCoroutine(FastingViewModel3 fastingViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFinishedLogsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFinishedLogsCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        AnalyticsTracker analyticsTracker = ReminderState.store;
        CaloryApplication caloryApplication = this.viewModel.appData;
        CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
        // Rows are read through the writable database handle, with table and column names taken
        // from the database helper.
        SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        // Only rows stored with isArchived = 0 are read.
        String str = "SELECT * from " + dbManager.fastingLogTable + " WHERE " + dbManager.planIsArchived + " = 0";
        ArrayList listReadFastingLogs = AppStore.readFastingLogs(writableDatabase, dbManager, str);
        ArrayList arrayList = new ArrayList();
        for (Object item : listReadFastingLogs) {
            // An entry whose end time is null is a fast still running, so it is left out.
            if (((FastingLogDataModel) item).getEndTime() != null) {
                arrayList.add(item);
            }
        }
        // sortedWith returns a new list and leaves arrayList unchanged; that result is copied
        // again into an ArrayList before reaching the observable list.
        ArrayList sortedLogs = new ArrayList<>((Collection) CollectionsKt.sortedWith(arrayList, new NutritionComparator(10)));
        SnapshotStateList observableList = this.viewModel.logs;
        // Old contents are removed first so a repeated load replaces the list instead of appending
        // duplicates; a list that is already empty is left alone.
        if (observableList.size() > 0)
            observableList.clear();

        // When no finished log exists, the list ends up empty.
        observableList.addAll(sortedLogs);
        return Unit.INSTANCE;
    }
}
