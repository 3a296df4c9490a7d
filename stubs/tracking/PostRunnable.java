/*
 * Stand-in for the Facebook SDK's check of a focused text field (its metadata view observer's task; the SDK is not
 * served). Matching what the user types against the user-data rules is the SDK's ad-attribution service, which is
 * not rebuilt: the task takes the tracker and the field and does nothing.
 */
package tracking;

import android.view.View;

import app.events.FocusTracker;

public final class PostRunnable implements Runnable {
    public final FocusTracker tracker;
    public final View view;
    public final int kind;

    public PostRunnable(FocusTracker tracker, View view, int kind) {
        this.tracker = tracker;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
