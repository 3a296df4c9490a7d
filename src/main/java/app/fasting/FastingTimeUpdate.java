/*
 * Coroutine body that sets the fasting view model's start-date and end-date states from the
 * current time. When the model is paused, it takes the times from its fasting log and falls back
 * to two hours before now for the start and now for the end. When it is not paused, it always uses
 * two hours ago and now. invoke runs the body once and returns Unit without suspending.
 */
package app.fasting;

import com.ralvotia.calory.model.fasting.FastingLogDataModel;

import androidx.compose.runtime.MutableState;

import fasting.FastingViewModel3;

import java.util.Calendar;
import java.util.Date;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

public final class FastingTimeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingViewModel3 viewModel;

    public FastingTimeUpdate(FastingViewModel3 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FastingTimeUpdate(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FastingTimeUpdate coroutine = (FastingTimeUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        FastingViewModel3 viewModel = this.viewModel;
        boolean isPaused = viewModel.isPaused;
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Example: at 14:30 the fallback start is 12:30 the same day; at 01:00 Calendar rolls back
        // to 23:00 of the previous day.
        calendar.add(Calendar.HOUR_OF_DAY, -2);
        MutableState state = viewModel.endDate;
        MutableState startDateState = viewModel.startDate;
        // isPaused is read once, before any state is set, so both dates follow the same branch.
        if (isPaused) {
            FastingLogDataModel fastingLog = viewModel.fastingLog;
            Date startTime;
            // The assignment inside the condition means startTime comes from the log only when
            // both the log and its start time are non-null.
            if (fastingLog == null || (startTime = fastingLog.getStartTime()) == null) {
                startTime = calendar.getTime();
                Intrinsics.checkNotNullExpressionValue(startTime, "getTime(...)");
            }
            startDateState.setValue(startTime);
            FastingLogDataModel fastingLog2 = viewModel.fastingLog;
            if (fastingLog2 != null) {
                Date now2 = fastingLog2.getEndTime();
                if (now2 != null) {
                    now = now2;
                }
            }
            // The end is the log's end time when present, otherwise the now captured above. When
            // both dates fall back, they come from the same moment.
            state.setValue(now);
        } else {
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            startDateState.setValue(time);
            state.setValue(now);
        }
        return Unit.INSTANCE;
    }
}
