/*
 * Refreshes host.removedLogs with the weight logs in sorted order. invokeSuspend loads the logs
 * through ProgressViewModel, sorts them with NutritionComparator and then replaces the contents of
 * the state list. invoke creates a fresh instance and runs the body at once, without suspending.
 */
package app.model.weight;

import app.tasks.NutritionComparator;

import kotlin.Unit;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class WeightSortCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressViewModel host;

    public WeightSortCoroutine(ProgressViewModel host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeightSortCoroutine(host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WeightSortCoroutine coroutine = (WeightSortCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        ArrayList logs = ProgressViewModel.loadUnsyncedLogs(host);

        // sortedWith returns a new list and leaves the loaded list unchanged.
        List sortedLogs = CollectionsKt.sortedWith(logs, new NutritionComparator(19));
        SnapshotStateList removedLogs = host.removedLogs;
        // Clearing before addAll makes repeated runs replace the contents instead of appending
        // duplicates; an already empty list skips the clear.
        if (removedLogs.size() > 0) {
            removedLogs.clear();
        }

        removedLogs.addAll((Collection)sortedLogs);
        return Unit.INSTANCE;
    }
}
