/*
 * Coroutine body that launches a ResetLoadingCoroutine on a captured scope, handing it a
 * SheetState, held in the field named repository, and the fasting view model. It follows the same
 * create, invoke and invokeSuspend pattern as the other one-shot bodies here. invokeSuspend
 * returns Unit as soon as the child is started, without waiting for it.
 */
package app.fasting;

import androidx.compose.material3.SheetState;

import fasting.FastingViewModel3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import coroutines.CoroutineLauncher;

public final class TimeUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final SheetState repository;
    public final FastingViewModel3 viewModel;

    public TimeUpdateCoroutine(CoroutineScope coroutineScope, SheetState repository, FastingViewModel3 viewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SheetState repository = this.repository;
        FastingViewModel3 viewModel2 = this.viewModel;
        return new TimeUpdateCoroutine(this.scope, repository, viewModel2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimeUpdateCoroutine coroutine = (TimeUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        FastingViewModel3 viewModel = this.viewModel;
        SheetState state = this.repository;
        // The child takes the sheet state first and the view model second, and no continuation,
        // because it is launched as a separate job.
        ResetLoadingCoroutine continuation = new ResetLoadingCoroutine(state, viewModel, null);
        CoroutineLauncher.launch(this.scope, null, null, continuation, 3);
        return Unit.INSTANCE;
    }
}
