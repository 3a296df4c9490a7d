/*
 * Coroutine body that drops one weight log from the view model's removedLogs snapshot list. The
 * view model and the log are fixed at construction.
 */
package app.model.weight;

import com.ralvotia.calory.model.weightLog.WeightLog;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RemoveWeightLogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressViewModel viewModel;
    public final WeightLog weightLog;

    public RemoveWeightLogJob(ProgressViewModel viewModel, WeightLog weightLog, Continuation sVar) {
        super(2, sVar);
        this.viewModel = viewModel;
        this.weightLog = weightLog;
    }

    @Override
    public final Continuation create(Object obj, Continuation sVar) {
        // Each start gets a fresh instance carrying the same view model and log.
        return new RemoveWeightLogJob(this.viewModel, this.weightLog, sVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveWeightLogJob) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        // This removes the first element equal to the log and returns the boolean result as the
        // coroutine's value: true if the log was present, false otherwise.
        return this.viewModel.removedLogs.remove(this.weightLog);
    }
}
