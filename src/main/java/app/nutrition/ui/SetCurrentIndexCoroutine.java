/*
 * A coroutine body that asks the view model to select the weight at a stored index, then completes
 * with Unit without suspending. The index and view model are fixed at construction. create copies
 * both into a new instance for the given continuation, and invoke runs that copy at once.
 */
package app.nutrition.ui;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetCurrentIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final FoodLogViewModel $viewModel;

    public SetCurrentIndexCoroutine(FoodLogViewModel foodDetailViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = foodDetailViewModel;
        this.$index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetCurrentIndexCoroutine(this.$viewModel, this.$index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetCurrentIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        FoodLogViewModel foodDetailViewModel = this.$viewModel;
        // The index is passed on as given, with no range check here, so any bounds handling is
        // left to selectWeight.
        foodDetailViewModel.selectWeight(this.$index);
        return Unit.INSTANCE;
    }
}
