/*
 * A coroutine body that runs a stored no-argument callback once and then completes with Unit.
 * create copies the callback into a fresh instance bound to the given continuation. invoke builds
 * that copy and runs its invokeSuspend directly, so the callback runs in whatever scope and
 * dispatcher launched it.
 */
package app.nutrition.ui;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onAction;

    public ActionCoroutine(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$onAction = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActionCoroutine(this.$onAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not otherwise used by the body.
        return ((ActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        this.$onAction.invoke();
        return Unit.INSTANCE;
    }
}
