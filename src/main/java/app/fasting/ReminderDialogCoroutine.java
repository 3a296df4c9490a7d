/*
 * Launched-effect body from showReminderDialog that starts a FlagResetCoroutine on the scope
 * remembered by that dialog, passing along the sheet state and the reminder view model. create
 * copies the three captured values, and invoke builds a fresh copy and runs it. invokeSuspend
 * returns right after the launch instead of waiting for the child.
 */
package app.fasting;

import androidx.compose.material3.SheetState;

import kotlin.Unit;

import fasting.FastingReminderViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import coroutines.CoroutineLauncher;

public final class ReminderDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final SheetState state;
    public final FastingReminderViewModel appViewModel;

    public ReminderDialogCoroutine(CoroutineScope coroutineScope, SheetState state, FastingReminderViewModel appViewModel, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.state = state;
        this.appViewModel = appViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SheetState state = this.state;
        FastingReminderViewModel reminderViewModel = this.appViewModel;
        return new ReminderDialogCoroutine(this.scope, state, reminderViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The passed object is cast to CoroutineScope only to satisfy the signature; create uses
        // the captured scope instead.
        ReminderDialogCoroutine coroutine = (ReminderDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        FastingReminderViewModel appViewModel = this.appViewModel;
        SheetState state = this.state;
        FlagResetCoroutine resetLoadingCoroutine = new FlagResetCoroutine(state, appViewModel, null);
        // The child is started on the remembered composition scope, not on this effect's own
        // context.
        CoroutineLauncher.launch(this.scope, null, null, resetLoadingCoroutine, 3);
        return Unit.INSTANCE;
    }
}
