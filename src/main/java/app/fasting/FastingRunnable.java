/*
 * Runnable that performs one of two fasting-screen actions on the given activity, chosen by the
 * action code fixed at construction. Code 0 sets the reminder view model's busy state to true, and
 * that state is what makes the fasting box compose the reminder sheet. Any other code shows an
 * interstitial ad and gives it a follow-up action, which depends on whether the reminder dialog
 * was ever opened.
 */
package app.fasting;

import android.content.SharedPreferences;

import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity;

import app.callbacks2.NoOpAction;
import androidx.compose.runtime.MutableState;

import fasting.FastingReminderViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FastingRunnable implements Runnable {
    public final int action;
    public final FastingActivity activity;

    public FastingRunnable(FastingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        FastingActivity activity = this.activity;
        switch (action) {
            case 0:
                FastingReminderViewModel viewModel = activity.fastingModel;
                // With a null model or a null isBusy state, code 0 does nothing.
                if (viewModel != null) {
                    MutableState stateNodeImpl = viewModel.isBusy;
                    if (stateNodeImpl != null) {
                        stateNodeImpl.setValue(Boolean.TRUE);
                    }
                    break;
                }
                break;
            default:
                activity.getClass();
                // The app's preferences must be non-null here; checkNotNull throws otherwise.
                SharedPreferences prefs = activity.getAppData().prefs;
                Intrinsics.checkNotNull(prefs);
                // showReminderDialog writes this flag as true. After the first reminder sheet the
                // ad gets the no-op follow-up; before that, it gets a navigation action built with
                // code 2.
                if (prefs.getBoolean("isReminderDialogOpened", false)) {
                    activity.showInterstitialAd(NoOpAction.Companion.getThird());
                    break;
                } else {
                    activity.showInterstitialAd(new FastingNavigationAction(activity, 2));
                    break;
                }
        }
    }
}
