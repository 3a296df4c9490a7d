/*
 * A coroutine body whose only effect is a "No Food Found" toast through AppConstants.helper. The
 * response handler launches it when a lookup yields no food or fails. It suspends nothing and
 * returns Unit in one pass.
 */
package app.nutrition.ui;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import app.billing.AppConstants;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NoFoodFoundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The int goes to SuspendLambda; create always passes 2, whatever this instance was built with.
     */
    public NoFoodFoundCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoFoodFoundCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed in is cast but not otherwise used, since the toast needs no state.
        return ((NoFoodFoundCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        AppConstants.helper.showToast("No Food Found");
        return Unit.INSTANCE;
    }
}
