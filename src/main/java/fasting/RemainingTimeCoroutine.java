/*
 * Computes the timer value for FastingViewModel3 and publishes it as a TimerDataModel2. When
 * isLoading is true, it measures between the computed end date and now. When isLoading is false,
 * it measures between startDate and now. The span is then split into hours, minutes and seconds,
 * and the body never suspends.
 */
package fasting;

import app.background.task.ReminderState;

import app.billing.AnalyticsTracker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.time.Duration;
import java.util.Date;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RemainingTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingViewModel3 viewModel;

    public RemainingTimeCoroutine(FastingViewModel3 fastingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemainingTimeCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        RemainingTimeCoroutine coroutine = (RemainingTimeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = em.n_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        long hours;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);

        FastingViewModel3 vm = this.viewModel;
        Date start = (Date) vm.startDate.getValue();
        // The end date is computed once, so every comparison below uses the same value.
        Date end = vm.computeEndDate();

        Duration duration;
        // isLoading selects the end-based branch; in the other branch end only takes part in the
        // comparison.
        if ((Boolean) vm.isLoading.getValue()) {
            // With progress above 1.0, the span runs from end to now, without checking which of
            // the two is later.
            if (vm.getProgress() > 1.0d) {
                AnalyticsTracker tracker = ReminderState.store;
                duration = AnalyticsTracker.durationBetween(end, new Date());
            } else if (end.after(new Date())) {
                AnalyticsTracker tracker = ReminderState.store;
                duration = AnalyticsTracker.durationBetween(new Date(), end);
            } else {
                AnalyticsTracker tracker = ReminderState.store;
                duration = AnalyticsTracker.durationBetween(end, new Date());
            }
        } else {
            // Here end is tested against start, and the span then runs from start to now; when end
            // is not after start, it runs from now to start instead.
            if (end.after(start)) {
                AnalyticsTracker tracker = ReminderState.store;
                duration = AnalyticsTracker.durationBetween(start, new Date());
            } else {
                AnalyticsTracker tracker = ReminderState.store;
                duration = AnalyticsTracker.durationBetween(new Date(), start);
            }
        }

        // Split into hours, minutes and seconds
        long totalSeconds = duration.getSeconds();
        // For example, 7384 seconds gives 2 hours, 3 minutes and 4 seconds; hours may exceed 24.
        hours = totalSeconds / 3600;
        long remainder = totalSeconds % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;

        TimerDataModel2 timerModel = new TimerDataModel2(hours, minutes, seconds);
        vm.timer.setValue(timerModel);

        return em.n_2.a;
    }
}
