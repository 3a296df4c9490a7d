/*
 * Receives broadcasts for a history activity and reacts in one of two ways, chosen by the mode
 * given at construction. In mode 0 it schedules DispatchTask(activity, 2) on the main looper 250
 * ms later. In every other mode it asks the activity's historyState view model to reload with
 * loadForPeriod(false), and does nothing when that model is null.
 */
package app.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity;

import app.billing.AppConstants;

import app.calory.daily.HistoryViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.calory.tasks.DispatchTask;

import app.calory.util.CaloryUtils;

public final class HistoryReceiver extends BroadcastReceiver {

    /**
     * Only 0 is special; any other value, for example 1 or -1, takes the reload branch in
     * onReceive.
     */
    public final int mode;
    public final HistoryJetpackActivity activity;

    public HistoryReceiver(HistoryJetpackActivity historyActivity, int modeValue) {
        this.mode = modeValue;
        this.activity = historyActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int currentMode = this.mode;
        HistoryJetpackActivity historyActivity = this.activity;
        switch (currentMode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                CaloryUtils sharedUtils = AppConstants.formatter;
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(historyActivity, 2), 250);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                int screenMode = HistoryJetpackActivity.screenMode;
                HistoryViewModel viewModel = historyActivity.historyState;
                // historyState is read when the broadcast arrives, so a broadcast received while
                // it is null is dropped, not queued for later.
                if (viewModel != null) {
                    viewModel.loadForPeriod(false);
                    return;
                }
                return;
        }
    }
}
