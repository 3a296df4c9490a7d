/*
 * Saves a FastingViewModel3's fasting entry through AnalyticsTracker.saveFasting, using the view
 * model's start date, end date, selected plan and running flag. The values are read when the
 * coroutine body runs, not when it is launched, so edits made in between are saved. It does not
 * suspend and returns Unit.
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
import app.analytics2.FastingPlan;
import app.background.task.ReminderState;

import java.util.Date;

public final class SaveFastingPlanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FastingViewModel3 viewModel;

    public SaveFastingPlanCoroutine(FastingViewModel3 fastingViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFastingPlanCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveFastingPlanCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        AnalyticsTracker analyticsTracker = ReminderState.store;
        FastingViewModel3 fastingViewModel3 = this.viewModel;
        Date date = (Date) fastingViewModel3.startDate.getValue();
        FastingPlan fastingPlan = (FastingPlan) fastingViewModel3.selectedPlan.getValue();
        CaloryApplication caloryApplication = fastingViewModel3.appData;
        // savePlan in FastingPlanViewModel2 passes no end date, but this call passes the endDate
        // state; the last argument is whether a fast is running at this moment.
        analyticsTracker.saveFasting(date, (Date) fastingViewModel3.endDate.getValue(), fastingPlan, caloryApplication, fastingViewModel3.isFasting());
        return Unit.INSTANCE;
    }
}
