/*
 * Handles broadcasts for MainActivity, with the action integer fixed at construction choosing what
 * a receiver instance does on each onReceive. Actions 1 and 3 reload the logs, and 3 also animates
 * the decor background with false. Action 2 refreshes the banner ad, 0 opens the yearly offer
 * screen, and any other value posts MainDelayedTask action 4, which opens the fasting screen.
 */
package app.callbacks2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.billing.AppConstants;

import app.analytics2.PremiumScreenEvent;

import app.analytics2.SettingsPremiumFunnel;

import app.calory.util.CaloryUtils;

import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainReceiver extends BroadcastReceiver {
    public final int action;
    public final MainActivity activity;

    public MainReceiver(MainActivity mainActivity, int action) {
        super();
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                PremiumScreenEvent premiumScreenEvent = PremiumScreenEvent.settings_Premium_Screen;
                // Unlike the other branches, this one does not null-check context or intent. It
                // uses neither and runs even if they are null.
                BaseActivity.openYearlyOfferScreen(mainActivity, new SettingsPremiumFunnel());
                return;
            case 1:
                // These checks throw NullPointerException on a null context or intent before any
                // work starts. The same pair guards every branch except case 0.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                mainActivity.refreshLogs();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                MainActivity.updateBannerAd(mainActivity);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                mainActivity.refreshLogs();
                mainActivity.animateDecorBackground(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                CaloryUtils caloryUtils = AppConstants.formatter;
                // The 300 ms post on the main looper defers the screen launch. MainDelayedTask
                // sends any action other than 0 to 3, including this 4, to StartFastingActivity
                // with isFastingReminders set.
                new Handler(Looper.getMainLooper()).postDelayed(new MainDelayedTask(mainActivity, 4), 300L);
                return;
        }
    }
}
