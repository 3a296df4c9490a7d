/*
 * A coroutine body that passes a food model, captured when the coroutine is built, to a callback
 * and completes with Unit without suspending. create copies both the callback and the model into a
 * new instance for the given continuation, and invoke runs that copy's invokeSuspend directly.
 */
package app.nutrition.ui;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import com.ralvotia.calory.model.foodmodel.FoodModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FoodModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodModel $foodModel;
    public final Function1 $onFoodModel;

    public FoodModelCoroutine(Function1 function1, FoodModel foodModel, Continuation continuation) {
        super(2, continuation);
        this.$onFoodModel = function1;
        this.$foodModel = foodModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FoodModelCoroutine(this.$onFoodModel, this.$foodModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FoodModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        // The model handed over is the one stored at construction, not one read from a view model
        // at run time.
        this.$onFoodModel.invoke(this.$foodModel);
        return Unit.INSTANCE;
    }
}
