/*
 * Wraps a plain Function0 as a coroutine body. When invoke is called, it makes a fresh instance
 * through create and runs the block at once inside invokeSuspend. The body never returns
 * COROUTINE_SUSPENDED, so the block always finishes before invoke returns Unit.
 */
package app.macro2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RunBlockCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Function0<Unit> block;

    public RunBlockCoroutine(Function0<Unit> unit, Continuation continuation) {
        super(2, continuation);
        this.block = unit;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call runs on a new instance that is bound to the given continuation. The same block
        // reference is shared with it.
        RunBlockCoroutine coroutine = (RunBlockCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunBlockCoroutine(this.block, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
