/*
 * A suspend lambda that writes the string it captured into the view model's title state, not into
 * the date flow. create makes a fresh instance with the same captured view model and string for a
 * new continuation. invoke builds that instance and runs its body.
 */
package app.calory.daily;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetSelectedDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;
    public final String $date;

    public SetSelectedDateCoroutine(HistoryViewModel historyViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = historyViewModel;
        this.$date = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetSelectedDateCoroutine(this.viewModel, this.$date, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws ClassCastException. The
        // scope itself is not used, and Unit stands in as the resume value.
        return ((SetSelectedDateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Contains no suspension point, so it always finishes in one pass and returns Unit.INSTANCE.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        // Stores the captured string as the title exactly as given, without any formatting.
        this.viewModel.title.setValue(this.$date);
        return Unit.INSTANCE;
    }
}
