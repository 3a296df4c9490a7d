/*
 * Coroutine body that asks the fasting view model to load its initial state, once per start.
 * create makes a new instance holding the same model, and invoke creates and runs it directly.
 * invokeSuspend calls loadInitialState and returns Unit, so the coroutine ends as soon as that
 * call returns.
 */
package app.fasting;

import fasting.FastingViewModel3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingViewModel3 viewModel;

    public RefreshCoroutine(FastingViewModel3 viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        // Nothing here catches errors, so any exception from loadInitialState propagates out of
        // invokeSuspend.
        this.viewModel.loadInitialState();
        return Unit.INSTANCE;
    }
}
