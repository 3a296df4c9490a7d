/*
 * One-shot coroutine body that launches a BodyMetricsFragment coroutine on a captured scope,
 * passing the list state and event store it was built with. create copies the captured values into
 * a fresh instance for each start. invoke builds that instance and runs invokeSuspend on it once.
 * invokeSuspend returns Unit right after starting the child job instead of waiting for it.
 */
package app.fasting;

import app.analytics2.BodyStatusEvent;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import coroutines.CoroutineLauncher;

public final class CollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final LazyListState state;
    public final BodyStatusEvent store;

    public CollectCoroutine(CoroutineScope coroutineScope, LazyListState state, BodyStatusEvent store, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.state = state;
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LazyListState state = this.state;
        BodyStatusEvent store = this.store;
        return new CollectCoroutine(this.scope, state, store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but create ignores it; the scope that is
        // used is the one captured at construction.
        CollectCoroutine coroutine = (CollectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        BodyStatusEvent store = this.store;
        LazyListState state = this.state;
        BodyMetricsFragment fragment = new BodyMetricsFragment(state, store, null);
        // The child is started on the captured scope, not on this body's context, and this body
        // finishes as soon as the launch call returns.
        CoroutineLauncher.launch(this.scope, null, null, fragment, 3);
        return Unit.INSTANCE;
    }
}
