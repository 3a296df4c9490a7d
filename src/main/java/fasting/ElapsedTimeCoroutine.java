/*
 * Computes the span between FastingViewModel3's startDate and the current time. It splits that
 * span into hours, minutes and seconds and publishes it as a TimerDataModel2 on the view model's
 * timer. The body never suspends.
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

public final class ElapsedTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingViewModel3 viewModel;

    public ElapsedTimeCoroutine(FastingViewModel3 fastingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ElapsedTimeCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ElapsedTimeCoroutine coroutine = (ElapsedTimeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        // invoke runs the body on a fresh instance and returns em.n_2.a whatever the body
        // produced.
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
        // startDate is read once, so both branches and the comparison use the same value.
        Date start = (Date) vm.startDate.getValue();
        Date now = new Date();

        Duration duration;
        // The argument order depends on which date is later, so the earlier date is always passed
        // first; equal times take the else branch.
        if (now.after(start)) {
            AnalyticsTracker tracker = ReminderState.store;
            duration = AnalyticsTracker.durationBetween(start, new Date());
        } else {
            AnalyticsTracker tracker = ReminderState.store;
            duration = AnalyticsTracker.durationBetween(new Date(), start);
        }

        // Split into hours, minutes and seconds
        long totalSeconds = duration.getSeconds();
        // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds; hours are not capped,
        // so 90000 seconds gives 25 hours.
        hours = totalSeconds / 3600;
        long remainder = totalSeconds % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;

        TimerDataModel2 timerModel = new TimerDataModel2(hours, minutes, seconds);
        // The timer state is overwritten on every run, and readers see only the latest split.
        vm.timer.setValue(timerModel);

        return em.n_2.a;
    }
}
