/*
 * A coroutine step that reports the result of a purchase restore on the premium screen.
 * invokeSuspend picks a success or a failure message from the restored flag and passes it, with
 * the activity's whole layout, to runDelayedAction. It then posts a PremiumActionHandler with code
 * 1 to the activity.
 */
package app.offer.ui;

import android.widget.RelativeLayout;

import com.ralvotia.calory.activity.premium.PremiumActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RestoreResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean restored;
    public final PremiumActivity activity;

    /** The step as the premium screen starts it, with no continuation yet. */
    public RestoreResultHandler(boolean z, PremiumActivity premiumActivity) {
        this(z, premiumActivity, null);
    }

    public RestoreResultHandler(boolean z, PremiumActivity premiumActivity, Continuation continuation) {
        super(2, continuation);
        this.restored = z;
        this.activity = premiumActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies restored and activity into a new instance for each start; the scope argument is
        // not kept.
        return new RestoreResultHandler(this.restored, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestoreResultHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        if (this.restored) {
            PremiumActivity premiumActivity = this.activity;
            // wholeLayout must be bound before this runs. If it is unset, the throw skips both the
            // message and the post below.
            RelativeLayout relativeLayout = premiumActivity.wholeLayout;
            if (relativeLayout != null) {
                premiumActivity.runDelayedAction(relativeLayout, "Product restore successfully");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("relative_wholeLayout");
                throw null;
            }
        } else {
            PremiumActivity premiumActivity2 = this.activity;
            RelativeLayout relativeLayout2 = premiumActivity2.wholeLayout;
            if (relativeLayout2 != null) {
                premiumActivity2.runDelayedAction(relativeLayout2, "Cannot Restore Product");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("relative_wholeLayout");
                throw null;
            }
        }
        // Posted after either message, so it runs whatever the restore outcome.
        CoroutineUtils.postToActivity(this.activity, new PremiumActionHandler(this.activity, 1));
        return Unit.INSTANCE;
    }
}
