/*
 * A Kotlin suspend lambda that sets the captured Compose MutableState to true and completes with
 * Unit without ever suspending. create() makes a copy bound to a new continuation that shares the
 * same state. invoke() builds that copy and runs its body at once.
 */
package app.color;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SetTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $state;

    public SetTrueCoroutine(MutableState mutableStateHolder, Continuation continuation) {
        // Arity 2 matches the Function2 shape: one scope argument plus the continuation.
        super(2, continuation);
        this.$state = mutableStateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTrueCoroutine(this.$state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SetTrueCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool = Boolean.TRUE;
        this.$state.setValue(bool);
        return Unit.INSTANCE;
    }
}
