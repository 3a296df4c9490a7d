package runnables;

import com.ralvotia.calory.activity.SplashActivity;

/** A splash screen's delayed step: kind 24 moves on to the next screen. */
public final class ActivityRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public ActivityRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.navigateToNext();
    }
}
