/*
 * A coroutine body that reads the view model's food info when it runs and passes that food's
 * detail type to a callback. Nothing is suspended: invokeSuspend finishes in one pass and returns
 * Unit. create rebuilds the coroutine from the same view model and callback, and invoke runs that
 * fresh copy, so each launch reads foodInfo at that moment rather than at construction.
 */
package app.nutrition.ui;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FoodDetailTypeCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onDetailType;
    public final FoodLogViewModel $viewModel;

    public FoodDetailTypeCallbackCoroutine(FoodLogViewModel foodDetailViewModel, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$onDetailType = function1;
        this.$viewModel = foodDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FoodDetailTypeCallbackCoroutine(this.$viewModel, continuation, this.$onDetailType);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FoodDetailTypeCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        FoodBasicInfo foodInfo = this.$viewModel.foodInfo;
        // With no food info loaded the callback still runs and receives null, so the callback must
        // accept a null type.
        this.$onDetailType.invoke(foodInfo != null ? foodInfo.getFoodDetailType() : null);
        return Unit.INSTANCE;
    }
}
