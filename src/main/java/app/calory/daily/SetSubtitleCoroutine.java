/*
 * A suspend lambda that sets the view model's subtitle to its two captured strings joined by " •
 * ". create copies the captures into a fresh instance for a new continuation, and invoke builds
 * one and runs it. getSetSubtitle in the view model also calls invokeSuspend directly without
 * launching.
 */
package app.calory.daily;

import androidx.camera.extensions.internal.sessionprocessor.d_2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetSubtitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;
    public final String $primary;
    public final String $secondary;

    public SetSubtitleCoroutine(HistoryViewModel historyViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = historyViewModel;
        this.$primary = str;
        this.$secondary = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the view model and both strings by reference into the new instance. The first
        // argument is ignored.
        return new SetSubtitleCoroutine(this.viewModel, this.$primary, this.$secondary, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, which throws for any other type, then
        // discards it and runs the body with Unit.
        return ((SetSubtitleCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        d_2.Q(obj);
        // Plain concatenation with no null check: ("A", "B") gives "A • B", and a null primary
        // gives "null • B".
        this.viewModel.subtitle.setValue(this.$primary + " • " + this.$secondary);
        return Unit.INSTANCE;
    }
}
