/*
 * Removes one given log from FastingViewModel3's logs and returns the result of that remove call.
 * invoke also returns that result rather than a fixed unit value. The body never suspends.
 */
package fasting;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RemoveLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingViewModel3 viewModel;
    /**
     * The exact log to remove, and copies made by create keep the same reference.
     */
    public final FastingLogDataModel fastingLog;

    public RemoveLogCoroutine(FastingViewModel3 fastingViewModel, FastingLogDataModel fastingLogDataModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel;
        this.fastingLog = fastingLogDataModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveLogCoroutine(this.viewModel, this.fastingLog, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RemoveLogCoroutine coroutine = (RemoveLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        // The caller receives the outcome of logs.remove directly.
        return coroutine.invokeSuspend(em.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        // Removal goes through the logs object's own remove, so which entry matches this log
        // depends on that collection's equality rules.
        return this.viewModel.logs.remove(this.fastingLog);
    }
}
