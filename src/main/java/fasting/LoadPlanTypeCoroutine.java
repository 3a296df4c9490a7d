/*
 * Chooses the fasting plan to show for FastingPlanViewModel2. It fetches the current log through
 * the tracker and stores it on the view model. It takes that log's plan type, or the stored plan's
 * id when there is no log, and maps that number to a FastingPlan. The result is published on
 * selectedPlan, and the body never suspends.
 */
package fasting;

import app.analytics2.FastingPlan;

import app.background.task.ReminderState;

import app.billing.AnalyticsTracker;
import app.billing.FatSecretUtils;

import app.calory.util.AppStore;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadPlanTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingPlanViewModel2 viewModel;

    public LoadPlanTypeCoroutine(FastingPlanViewModel2 fastingPlanViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingPlanViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPlanTypeCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadPlanTypeCoroutine coroutine = (LoadPlanTypeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        // invoke runs the body and returns em.n_2.a, not anything the body computes.
        Object unit = em.n_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);

        AnalyticsTracker tracker = ReminderState.store;
        FastingPlanViewModel2 vm = this.viewModel;
        FastingLogDataModel currentLog = tracker.getCurrentLog(vm.appData);
        // Written before the plan lookup and may be null, so readers of currentLog see the same
        // state the plan choice was based on.
        vm.currentLog = currentLog;

        // Use the running log's plan, otherwise the stored plan
        int planType = currentLog != null
                ? currentLog.getPlanType()
                : AppStore.getFastingPlan(vm.appData).id;

        FatSecretUtils utils = FastingPlan.Companion;
        utils.getClass();
        // The same int space serves both sources: a log's planType and the stored plan's id are
        // each passed to planFromIndex.
        FastingPlan plan = FatSecretUtils.planFromIndex(planType);
        // Only selectedPlan is published as state; currentLog is a plain field.
        vm.selectedPlan.setValue(plan);

        return em.n_2.a;
    }
}
