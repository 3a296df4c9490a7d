/*
 * Loads the stored fasting window for a FastingReminderViewModel and writes its start and end into
 * the view model's date states, replacing the current-time placeholders the constructor set. It
 * does not suspend and returns Unit.
 */
package fasting;

import java.util.Date;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.background.task.FastingReminder;

public final class LoadReminderDatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FastingReminderViewModel viewModel;

    public LoadReminderDatesCoroutine(FastingReminderViewModel fastingReminderViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fastingReminderViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadReminderDatesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy bound to the same view model.
        return new LoadReminderDatesCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        FastingReminderViewModel fastingReminderViewModel = this.viewModel;
        // fastingWindow returns a pair whose first item is used as the start and whose second item
        // is used as the end.
        Pair componentEntryFastingWindow = FastingReminder.fastingWindow(fastingReminderViewModel.appData);
        Date date = (Date) componentEntryFastingWindow.getFirst();
        Date date2 = (Date) componentEntryFastingWindow.getSecond();
        fastingReminderViewModel.startDateState.setValue(date);
        fastingReminderViewModel.endDateState.setValue(date2);
        return Unit.INSTANCE;
    }
}
