/*
 * Asks the tracker to reload fasting data for FastingViewModel2's appData and returns whatever
 * reloadFasting returns. The body never suspends, so run() can call it directly and hand that
 * result to the caller. invoke likewise returns the body's result instead of a fixed unit value.
 */
package fasting;

import kotlin.Unit;
import app.background.task.ReminderState;

import app.billing.AnalyticsTracker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadFastingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingViewModel2 viewModel;

    /** For callers that run the body straight away through run(). */
    public ReloadFastingCoroutine(FastingViewModel2 fastingViewModel) {
        this(fastingViewModel, null);
    }

    /** Runs the body at once and hands back its result. */
    public final Object run() {
        // Returns reloadFasting's result straight away, since the body has no suspension point.
        return invokeSuspend(Unit.INSTANCE);
    }

    public ReloadFastingCoroutine(FastingViewModel2 fastingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps only the view model; no other state is carried between runs.
        return new ReloadFastingCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ReloadFastingCoroutine coroutine = (ReloadFastingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        // The reload result is passed through unchanged to the invoker.
        return coroutine.invokeSuspend(em.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        AnalyticsTracker tracker = ReminderState.store;
        // appData is read when the body runs, so a view model created earlier still reloads with
        // its current appData.
        return tracker.reloadFasting(this.viewModel.appData);
    }
}
