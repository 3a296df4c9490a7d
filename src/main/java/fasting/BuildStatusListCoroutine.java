/*
 * Rebuilds FastingViewModel2's statusList from every BodyStatusEvent. When a fast is running and a
 * log exists, it takes the whole seconds elapsed since the log's start and picks the current
 * status from that duration. It writes that status to the view model and asks the tracker for the
 * statuses active for it. Each status is then marked active by membership in that list, or, when
 * the list is empty, by matching selectedStatus. The body never suspends, so run() can execute it
 * directly.
 */
package fasting;

import kotlin.Unit;
import app.analytics2.BodyStatusEvent;
import app.analytics2.FastingPlan;

import app.background.task.ReminderState;

import app.billing.AnalyticsTracker;
import app.billing.FatSecretUtils;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import uh.q_2;

public final class BuildStatusListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model is both input and output: isFasting, fastingLog and selectedStatus are read,
     * and currentStatus and statusList are written.
     */
    public final FastingViewModel2 viewModel;

    /** For callers that run the body straight away through run(). */
    public BuildStatusListCoroutine(FastingViewModel2 fastingViewModel) {
        this(fastingViewModel, null);
    }

    /** Runs the body at once and hands back its result. */
    public final Object run() {
        // The body returns without suspending, so this call yields the body's final value straight
        // away.
        return invokeSuspend(Unit.INSTANCE);
    }

    public BuildStatusListCoroutine(FastingViewModel2 fastingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BuildStatusListCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance bound to the same view model runs the body, and invoke returns the
        // em.n_2.a value it passed in, not the body's result.
        BuildStatusListCoroutine coroutine = (BuildStatusListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = em.n_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        BodyStatusEvent[] allStatuses = BodyStatusEvent.values();
        boolean isFasting = (Boolean) this.viewModel.isFasting.getValue();
        // The list starts as fm.t_2.a_3 and is replaced only when a fast is running with a log.
        List statusesForCurrentBody = fm.t_2.a_3;
        if (isFasting) {
            FastingLogDataModel currentLog = this.viewModel.fastingLog;
            if (currentLog != null) {
                Date startTime = currentLog.getStartTime();
                // Stays 0.0 when the log has no start time, so the status is then picked for zero
                // elapsed time.
                double duration = 0.0;
                if (startTime != null) {
                    AnalyticsTracker tracker = ReminderState.store;
                    Duration durationBody = tracker.durationBetween(startTime, new Date());
                    duration = durationBody.getSeconds();
                    // A start time in the future yields a negative span, which is clamped to 0.0;
                    // a start 90 minutes ago gives 5400.0.
                    if (duration <= 0.0) {
                        duration = 0.0;
                    }
                }
                FatSecretUtils utils = FastingPlan.Companion;
                utils.getClass();
                BodyStatusEvent currentBody = FatSecretUtils.pickWeighted(duration);
                q_2.l(currentBody, "<set-?>");
                // currentStatus is set before the loop below, so each row's isSelectedBg reflects
                // the newly picked status.
                this.viewModel.currentStatus = currentBody;
                AnalyticsTracker tracker = ReminderState.store;
                statusesForCurrentBody = tracker.getActiveStatuses(currentBody);
            }
        }

        ArrayList list = new ArrayList();
        for (BodyStatusEvent status : allStatuses) {
            boolean active;
            // When the list is empty, only the status equal to selectedStatus is marked active.
            if (!statusesForCurrentBody.isEmpty()) {
                active = statusesForCurrentBody.contains(status);
            } else {
                active = status == this.viewModel.selectedStatus;
            }
            // isMoreDetails is always false here; rows follow the order of values().
            list.add(new BodyStatusDataModel(status, false, active, status == this.viewModel.currentStatus));
        }
        // The whole list is replaced in one setValue, so collectors see the complete list at once.
        this.viewModel.statusList.setValue(list);

        return em.n_2.a;
    }
}
