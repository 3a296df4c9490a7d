/*
 * A Runnable that holds a target, an int argument and a payload, and on run() picks one delivery
 * by kind: a result for a ResultReceiver, a navigation event, one input's result for a
 * CollectingFuture, permission results for an activity, an item notification, load success or
 * failure for callbacks, a re-posted RecyclerView animation step, an intent for a handler, a
 * foreground notification, or a bottom sheet state. The constructors fix kind and how the three
 * fields are read. Each branch casts the fields to the types it expects, so a mismatched pairing
 * fails with ClassCastException when run.
 */
package app.dispatch3;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.appcompat.app.v_2;
import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;
import androidx.work.impl.foreground.SystemForegroundService;

import browser.NavigationEventSource;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import futures.CollectingFuture;
import futures.FutureHelpers;

import intents.IntentHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import loading.LoadCallback;

import notifier.ItemNotifier;

import androidx.core.util.Preconditions;

import androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback;

public final class CallbackTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 8 have their own cases, and any other value falls
     * to the bottom sheet case. It is the only mutable field.
     */
    public int kind;
    /**
     * What target, arg and payload hold depends on kind. For kind 0, for example, they are a
     * receiver, a result code and a Bundle.
     */
    public final Object target;
    public final int arg;
    public final Object payload;

    /**
     * General constructor that takes arg before payload. The one below takes them in the reverse
     * order.
     */
    public CallbackTask(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    /**
     * Used for kind 7: target is the Intent, and payload is the IntentHandler that receives it
     * along with arg.
     */
    public CallbackTask(Object payload, Intent target, int arg) {
        kind = 7;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    public CallbackTask(Object target, Object payload, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.arg = arg;
    }

    /**
     * Kind 5 with a single callback and no recorded exception. The singleton list is copied again
     * by the list constructor.
     */
    public CallbackTask(LoadCallback initCallback, int mode) {
        this(singletonCallbacks(initCallback), mode, null);
    }

    public CallbackTask(int mode, ArrayList<LoadCallback> initCallbacks) {
        this(initCallbacks, mode, null);
    }

    public CallbackTask(List<LoadCallback> initCallbacks, int mode, Throwable initException) {
        kind = 5;
        Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        // Copies the list, so later changes to the caller's list do not change which callbacks
        // run. A mode of 1 means success in run().
        this.payload = new ArrayList<>(initCallbacks);
        this.arg = mode;
        this.target = initException;
    }

    // Null-checks the single callback before wrapping it in a list.
    private static List<LoadCallback> singletonCallbacks(LoadCallback initCallback) {
        LoadCallback[] callbacks = new LoadCallback[1];
        Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
        callbacks[0] = initCallback;
        return Arrays.asList(callbacks);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ResultReceiver) target).send(arg, (Bundle) payload);
                return;
            case 1:
                ((NavigationEventSource) target).callback.onNavigationEvent(arg, (Bundle) payload);
                return;
            // Records one input future's result at index arg. When it is the last input to finish,
            // it completes the aggregate with a copy of the values. values must already hold at
            // least arg + 1 elements, because ArrayList.set does not grow the list.
            case 2:
                CollectingFuture collectingFuture = (CollectingFuture) target;
                ListenableFuture future = (ListenableFuture) payload;
                AtomicInteger remainingFutures = collectingFuture.remaining;
                ArrayList values = collectingFuture.values;
                boolean isDone = collectingFuture.isDone();
                boolean allMustSucceed = collectingFuture.allMustSucceed;
                // If the aggregate has already finished or has no values list, there is nothing to
                // record. This is accepted only when allMustSucceed is set; otherwise the check
                // throws IllegalStateException.
                if (values == null || isDone) {
                    Preconditions.checkState(allMustSucceed, "Future was done before all dependencies completed");
                    return;
                }
                try {
                    try {
                        Preconditions.checkState(future.isDone(), "Tried to set value from future which is not done");
                        values.set(arg, FutureHelpers.getDone(future));
                    } catch (CancellationException e) {
                        // A cancelled input cancels the whole aggregate only when every input must
                        // succeed. Otherwise the slot keeps whatever it held before.
                        if (allMustSucceed) {
                            collectingFuture.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        // The aggregate fails with the input's underlying cause, not with the
                        // ExecutionException wrapper.
                        if (allMustSucceed) {
                            collectingFuture.completer.setException(e.getCause());
                        }
                    } catch (RuntimeException e) {
                        if (allMustSucceed) {
                            collectingFuture.completer.setException(e);
                        }
                    } catch (Error e) {
                        collectingFuture.completer.setException(e);
                    }
                } catch (Throwable th) {
                    // Count this future as finished even when a handler above throws.
                    int remainingOnError = remainingFutures.decrementAndGet();
                    Preconditions.checkState(remainingOnError >= 0, "Less than 0 remaining futures");
                    if (remainingOnError == 0) {
                        ArrayList failedValues = collectingFuture.values;
                        if (failedValues != null) {
                            collectingFuture.completer.set(new ArrayList(failedValues));
                        } else {
                            Preconditions.checkState(collectingFuture.isDone());
                        }
                    }
                    throw th;
                }
                // Each run that gets past the early return decrements the counter once, either
                // here or in the catch above. With three inputs, for example, the third one to
                // finish brings the count to 0 and completes the aggregate.
                int remaining = remainingFutures.decrementAndGet();
                Preconditions.checkState(remaining >= 0, "Less than 0 remaining futures");
                if (remaining == 0) {
                    ArrayList completedValues = collectingFuture.values;
                    // If values is null at this point, the aggregate must already be done, or the
                    // check throws.
                    if (completedValues != null) {
                        collectingFuture.completer.set(new ArrayList(completedValues));
                    } else {
                        Preconditions.checkState(collectingFuture.isDone());
                    }
                }
                return;
            case 3:
                // Answers a permission request directly. Each permission's current PackageManager
                // status fills grantResults in the same order. The activity must implement
                // OnRequestPermissionsResultCallback, and it receives the results with arg as the
                // request code.
                String[] permissions = (String[]) payload;
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) target;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(arg, permissions, grantResults);
                return;
            case 4:
                ItemNotifier notifier = (ItemNotifier) ((v_2) payload).b;
                if (notifier != null) {
                    notifier.notifyItem(arg);
                }
                return;
            case 5:
                List callbacks = (List) payload;
                int callbacksSize = callbacks.size();
                // Mode 1 calls onLoaded on every callback. Any other mode, including 0, calls
                // onLoadFailed, in list order.
                if (arg != 1) {
                    for (int i = 0; i < callbacksSize; i++) {
                        ((LoadCallback) callbacks.get(i)).onLoadFailed();
                    }
                    return;
                }
                for (int i = 0; i < callbacksSize; i++) {
                    ((LoadCallback) callbacks.get(i)).onLoaded();
                }
                return;
            case 6:
                // Continues only if the helper's RecyclerView is attached, the animation's k flag
                // is unset, and the view holder still has an adapter position. A position of -1 is
                // RecyclerView.NO_POSITION.
                c0_2 helper = (c0_2) target;
                if (helper.q == null || !helper.q.isAttachedToWindow()) {
                    return;
                }
                x_2 animation = (x_2) payload;
                if (animation.k) {
                    return;
                }
                RecyclerView.ViewHolder viewHolder = animation.e;
                if (viewHolder.getAbsoluteAdapterPosition() == -1) {
                    return;
                }
                // While the item animator is running, the task re-posts itself to the view's
                // message queue and redoes all of these checks when it runs again.
                RecyclerView.ItemAnimator itemAnimator = helper.q.getItemAnimator();
                if (itemAnimator != null && itemAnimator.isRunning()) {
                    helper.q.post(this);
                    return;
                }
                // Retry later while any other animation is still running.
                ArrayList animations = helper.p;
                int size = animations.size();
                for (int i = 0; i < size; i++) {
                    if (!((x_2) animations.get(i)).l) {
                        helper.q.post(this);
                        return;
                    }
                }
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                return;
            case 7:
                ((IntentHandler) payload).handle(arg, (Intent) target);
                return;
            case 8:
                ((SystemForegroundService) target).notify(arg, (Notification) payload);
                return;
            // Any kind outside 0 to 8 lands here, with arg as the new bottom sheet state.
            default:
                ((BottomSheetBehavior) target).setState(arg);
                return;
        }
    }
}
