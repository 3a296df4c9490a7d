/*
 * Saves a settings switch to the application's preferences, with the mode choosing the key: 0 for
 * sound, 1 for haptics, and any other value for the fasting tracker. Turning the fasting tracker
 * off stops its reminders through the shared reminder store. Turning it on asks the application to
 * set up its reminder manager.
 */
package app.calory.tasks;

import android.widget.CompoundButton;

import app.billing.AnalyticsTracker;
import com.ralvotia.calory.activity.settings.SettingActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import app.background.task.ReminderState;
import kotlin.jvm.internal.Intrinsics;
import app.checks.PreferenceStore;

public final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the preference key. Every value above 1 uses the fasting-tracker branch.
     */
    public final int mode;
    /**
     * Supplies the application whose prefs are written. A null app makes the checks throw before
     * anything is saved.
     */
    public final SettingActivity activity;

    public SettingCheckListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CaloryApplication caloryApplication = activity.app;
                Intrinsics.checkNotNull(caloryApplication);
                PreferenceStore.putBoolean(caloryApplication.prefs, "soundOnOff", isChecked);
                return;
            }
            case 1: {
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CaloryApplication caloryApplication = activity.app;
                Intrinsics.checkNotNull(caloryApplication);
                PreferenceStore.putBoolean(caloryApplication.prefs, "hapticOnOff", isChecked);
                return;
            }
            default:
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CaloryApplication caloryApplication = activity.app;
                Intrinsics.checkNotNull(caloryApplication);
                PreferenceStore.putBoolean(caloryApplication.prefs, "isFastingTracker", isChecked);
                // The key is written first in both cases. Off then stops reminders and returns,
                // while on falls through to start the reminder manager.
                if (!isChecked) {
                    AnalyticsTracker tracker = ReminderState.store;
                    CaloryApplication currentApplication = activity.app;
                    Intrinsics.checkNotNull(currentApplication);
                    tracker.stopReminders(currentApplication);
                    return;
                }
                CaloryApplication currentApplication = activity.app;
                Intrinsics.checkNotNull(currentApplication);
                currentApplication.initReminderManager();
                return;
        }
    }
}
