/*
 * Registers one global focus-change listener per activity on that activity's root view tree, and
 * keeps the trackers in a static map keyed by the activity's hash code. attach first sweeps out
 * entries whose activity was collected or destroyed, then reuses or creates the tracker and
 * installs it as a listener at most once, guarded by the attached flag. When focus moves, the view
 * losing focus and the view gaining it are each wrapped in a PostRunnable. That runnable runs at
 * once if already on the main thread or is posted there otherwise.
 */
package app.events;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import tracking.PostRunnable;

public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public static final HashMap trackers = new HashMap();
    /**
     * The map is static, so the activity is held weakly; once it is collected, get returns null
     * and the next attach removes this tracker.
     */
    public final WeakReference activityRef;
    public final AtomicBoolean attached;
    public final HashSet seenViews = new HashSet();
    public final Handler mainHandler;

    public FocusTracker(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    public static void attach(Activity activity) {
        int hashCode = activity.hashCode();
        HashMap map = trackers;
        // Drop trackers whose activity is gone or destroyed, so they and their views can be freed.
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            Activity previous = (Activity) ((FocusTracker) iterator.next()).activityRef.get();
            if (previous == null || previous.isDestroyed()) {
                iterator.remove();
            }
        }
        FocusTracker focusTracker = map.containsKey(hashCode) ? (FocusTracker) map.get(Integer.valueOf(hashCode)) : new FocusTracker(activity);
        map.put(Integer.valueOf(activity.hashCode()), focusTracker);
        // getAndSet lets registration happen once per tracker. The flag is set before the root
        // view is checked, so if no window or live view tree is found, later attach calls do not
        // try again.
        if (focusTracker.attached.getAndSet(true)) {
            return;
        }
        Activity trackedActivity = (Activity) focusTracker.activityRef.get();
        View rootView = null;
        if (trackedActivity != null) {
            Window window = trackedActivity.getWindow();
            rootView = window != null ? window.getDecorView().getRootView() : null;
        }
        if (rootView != null) {
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalFocusChangeListener(focusTracker);
            }
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View newView) {
        Handler handler = this.mainHandler;
        // Both views are handled on the main thread
        if (view != null) {
            PostRunnable postRunnable = new PostRunnable(this, view, 3);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                postRunnable.run();
            } else {
                handler.post(postRunnable);
            }
        }
        if (newView != null) {
            PostRunnable newViewRunnable = new PostRunnable(this, newView, 3);
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                newViewRunnable.run();
            } else {
                handler.post(newViewRunnable);
            }
        }
    }
}
