/*
 * Looks up the logs stored for one date string through CaloryLogDb, using FastingViewModel3's
 * appData, and returns that lookup result. The body never suspends, so run() can execute it
 * directly and hand the logs back to the caller.
 */
package fasting;

import kotlin.Unit;
import app.data.CaloryLogDb;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import uh.q_2;

public final class LoadLogForDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingViewModel3 viewModel;
    /**
     * Passed to getLogsForDate unchanged, so it must already be in whatever form that lookup
     * expects.
     */
    public final String selectedDate;

    /** For callers that run the body straight away through run(). */
    public LoadLogForDateCoroutine(FastingViewModel3 fastingViewModel, String selectedDate) {
        this(fastingViewModel, selectedDate, null);
    }

    /** Runs the body at once and hands back its result. */
    public final Object run() {
        // The body does not suspend, so this returns the lookup result itself.
        return invokeSuspend(Unit.INSTANCE);
    }

    public LoadLogForDateCoroutine(FastingViewModel3 fastingViewModel, String selectedDate, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel;
        this.selectedDate = selectedDate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A copy keeps both the view model and the date, so the new instance repeats the same
        // query.
        return new LoadLogForDateCoroutine(this.viewModel, this.selectedDate, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadLogForDateCoroutine coroutine = (LoadLogForDateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        // Unlike the unit-returning coroutines, invoke hands back the body's own result, which
        // here is the logs.
        return coroutine.invokeSuspend(em.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        CaloryApplication appData = this.viewModel.appData;
        q_2.l(appData, "appdata");
        String selectedDate = this.selectedDate;
        q_2.l(selectedDate, "selectedDate");
        // appData is read from the view model at run time, not captured at construction.
        return CaloryLogDb.getLogsForDate(selectedDate, appData);
    }
}
