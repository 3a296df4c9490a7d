/*
 * Routes checked-state changes from switches on several screens to per-screen handling, chosen by
 * the integer kind fixed at construction. Most branches write the new state to SharedPreferences
 * on the owning screen's application and then update that screen's views or related data, while
 * the last branch forwards to a chip's own listener. The owner must be of the type the kind
 * expects, because each branch casts it without a check and a mismatch throws ClassCastException.
 * The macro branch depends on TouchDispatchListener kind 0 having first set refreshPending on the
 * same activity.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.billing.AppConstants;
import app.billing.MacroUtils;
import kotlin.jvm.internal.Intrinsics;
import preferences.PreferenceStore;
import app.calory.util.CaloryUtils;
import unnamed.EventType;
import app.data.MacroDao;

import com.ralvotia.calory.activity.macro.MacroListingActivity;
import com.ralvotia.calory.activity.settings.AdvanceActivity;
import com.ralvotia.calory.activity.settings.NotificationReminderActivity;
import com.ralvotia.calory.activity.settings.ProfileActivity;
import com.ralvotia.calory.activity.water.WaterTrackingActivity;
import com.ralvotia.calory.model.reminder.ReminderModel;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.material.chip.Chip;

/**
 * Shared checked-change listener; {@code kind} selects which screen's handling applies to {@code owner}.
 */
public final class CheckedChangeDispatchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Branch selector: 0 is macro listing, 1 advanced settings, 2 reminders, 3 profile and 4 water
     * tracking; any other value treats the owner as a Chip.
     */
    public final int kind;
    public final KeyEvent.Callback owner;

    public CheckedChangeDispatchListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = callback;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.owner;
        switch (kind) {
            case 0:
                MacroListingActivity macroListingActivity = (MacroListingActivity) callback;
                int macroDefault = MacroListingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(macroListingActivity, "this$0");
                // Only a touch-down in TouchDispatchListener sets refreshPending, so a change made
                // in code before any touch is not stored; this branch never clears the flag.
                if (macroListingActivity.refreshPending) {
                    CaloryApplication caloryApplication = macroListingActivity.app;
                    // The activity's app must already be set, because each checkNotNull throws
                    // NullPointerException when it is not.
                    Intrinsics.checkNotNull(caloryApplication);
                    PreferenceStore.putBoolean(caloryApplication.prefs, "isMacroTrackingEnabled", isChecked);
                    CaloryApplication caloryApplication2 = macroListingActivity.app;
                    Intrinsics.checkNotNull(caloryApplication2);
                    CaloryUtils.logEvent(AppConstants.pageLimit, caloryApplication2);
                    // Macros are reloaded into the application only when tracking is enabled;
                    // disabling leaves the loaded list in place.
                    if (isChecked) {
                        CaloryApplication caloryApplication3 = macroListingActivity.app;
                        Intrinsics.checkNotNull(caloryApplication3);
                        caloryApplication3.macros = MacroDao.getAllMacros(caloryApplication3);
                    }
                }
                return;
            case 1:
                AdvanceActivity advanceActivity = (AdvanceActivity) callback;
                int advanceDefault = AdvanceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(advanceActivity, "this$0");
                CaloryApplication caloryApplication4 = advanceActivity.caloryApp;
                Intrinsics.checkNotNull(caloryApplication4);
                SharedPreferences sharedPreferences = caloryApplication4.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The switch state is stored as it is, so checked means analytics is disabled.
                editor.putBoolean("isAnalyticsDisabled", isChecked);
                editor.apply();
                editor.commit();
                return;
            case 2:
                NotificationReminderActivity notificationReminderActivity = (NotificationReminderActivity) callback;
                int reminderDefault = NotificationReminderActivity.defaultValue;
                Intrinsics.checkNotNullParameter(notificationReminderActivity, "this$0");
                CaloryApplication caloryApplication5 = notificationReminderActivity.app;
                Intrinsics.checkNotNull(caloryApplication5);
                PreferenceStore.putBoolean(caloryApplication5.prefs, "isNotificationEnabled", isChecked);
                // All reminders follow the switch as a group, and the list visibility is refreshed
                // only after the preference and the reminders have changed.
                if (isChecked) {
                    ReminderModel.Companion companion = ReminderModel.Companion;
                    CaloryApplication caloryApplication6 = notificationReminderActivity.app;
                    Intrinsics.checkNotNull(caloryApplication6);
                    companion.enableAllReminders(caloryApplication6);
                } else {
                    ReminderModel.Companion companion2 = ReminderModel.Companion;
                    CaloryApplication caloryApplication7 = notificationReminderActivity.app;
                    Intrinsics.checkNotNull(caloryApplication7);
                    companion2.disabledAllReminders(caloryApplication7);
                }
                notificationReminderActivity.updateListVisibility();
                return;
            case 3:
                ProfileActivity profileActivity = (ProfileActivity) callback;
                int profileFlags = ProfileActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // Checked opens calorie editing. Unchecked shows the value text (0, VISIBLE),
                // hides the editor (8, GONE), saves the pace value and closes the keyboard.
                if (isChecked) {
                    profileActivity.showCalorieEdit();
                } else {
                    View view = profileActivity.caloryValueText;
                    Intrinsics.checkNotNull(view);
                    view.setVisibility(0);
                    View view2 = profileActivity.caloryEdit;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(8);
                    profileActivity.savePaceValue();
                    profileActivity.hideSoftKeyboard();
                }
                // The manual-goal preference is written after the views change, and the event is
                // logged for both states.
                CaloryApplication caloryApplication8 = profileActivity.app;
                Intrinsics.checkNotNull(caloryApplication8);
                PreferenceStore.putBoolean(caloryApplication8.prefs, "isManualGoal", isChecked);
                CaloryApplication caloryApplication9 = profileActivity.app;
                Intrinsics.checkNotNull(caloryApplication9);
                CaloryUtils.logEvent(AppConstants.manualGoal, caloryApplication9);
                return;
            case 4:
                WaterTrackingActivity waterTrackingActivity = (WaterTrackingActivity) callback;
                int waterInitial = WaterTrackingActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(waterTrackingActivity, "this$0");
                // The data layout and the save text are shown or hidden together, with 0 as
                // VISIBLE and 8 as GONE.
                if (isChecked) {
                    View view3 = waterTrackingActivity.dataLayout;
                    Intrinsics.checkNotNull(view3);
                    view3.setVisibility(0);
                    View view4 = waterTrackingActivity.saveText;
                    Intrinsics.checkNotNull(view4);
                    view4.setVisibility(0);
                } else {
                    View view5 = waterTrackingActivity.dataLayout;
                    Intrinsics.checkNotNull(view5);
                    view5.setVisibility(8);
                    View view6 = waterTrackingActivity.saveText;
                    Intrinsics.checkNotNull(view6);
                    view6.setVisibility(8);
                }
                // After the views change, the enabled state is passed on with
                // EventType.UPDATE_IS_ENABLED; the other arguments are fixed.
                MacroUtils.updateWaterTracking(0, 0.0d, EventType.UPDATE_IS_ENABLED, isChecked, 3);
                return;
            default:
                Chip chip = (Chip) callback;
                // Forwards the change to the chip's own listener, if any. With none set, the
                // change stops here.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipListener.of(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                    return;
                }
                return;
        }
    }
}
