/*
 * Coroutine body that loads the latest fasting entries for a FastingViewModel3's application and
 * returns that list as its result. It writes nothing to the view model; whoever awaits the
 * coroutine receives the list.
 */
package fasting;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.billing.AnalyticsTracker;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.background.task.ReminderState;

public final class LoadFastingStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FastingViewModel3 viewModel;

    public LoadFastingStateCoroutine(FastingViewModel3 fastingViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the same view model, so a single instance can be launched
        // more than once.
        return ((LoadFastingStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFastingStateCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        AnalyticsTracker analyticsTracker = ReminderState.store;
        CaloryApplication caloryApplication = this.viewModel.appData;
        // The loaded list is the coroutine's return value, whereas the other coroutines in this
        // package return Unit.
        return analyticsTracker.loadLatestFasting(caloryApplication);
    }
}
