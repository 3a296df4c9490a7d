/*
 * Reacts to broadcasts aimed at the settings screen, and the mode passed to the constructor picks
 * the behaviour. In mode 0, a colour change schedules a delayed task on the main thread. Any other
 * intent in mode 0 is read as a selection result: its selectionType is mapped to a DialogType, and
 * only the week-start and dark-mode types lead to work. Every other mode refreshes the screen's
 * texts, week and goal rows, plates and ads.
 */
package app.calory.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.billing.AppConstants;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.settings.SettingActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;
import app.dialog.DialogTypeResolver;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DialogType;

public final class SettingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch in onReceive: 0 handles colour changes and selection results, and any
     * other value runs the full refresh.
     */
    public final int mode;
    /**
     * The settings screen this receiver updates. Its app field must be non-null in the dark-mode
     * branch, or the checks there throw.
     */
    public final SettingActivity activity;

    public SettingBroadcastReceiver(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (intent.getBooleanExtra("isColorChanged", false)) {
                    CaloryUtils caloryUtils = AppConstants.formatter;
                    // The 100 ms delay runs the task on the main looper after onReceive has
                    // returned. The early return means no selection handling follows a colour
                    // change.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(activity, 1), 100);
                    return;
                }
                DialogType.Companion dialogTypeResolver = DialogType.Companion;
                DialogType weekStartType = DialogType.WEEK_START_DIALOG;
                // A missing selectionType falls back to 5, which maps to the week-start type, so
                // an intent without it only refreshes the week and goal rows.
                int intExtra = intent.getIntExtra("selectionType", 5);
                dialogTypeResolver.getClass();
                DialogType selectedType = DialogType.GENDER_DIALOG;
                // Maps the code step by step: 0 gender, 1 activity type, 2 weight goal, 3 pace in
                // kg, 4 pace in lbs, 5 week start, 6 dark mode, 7 unit, and any other value NONE.
                if (intExtra != 0) {
                    selectedType = DialogType.ACTIVITY_TYPE_DIALOG;
                    if (intExtra != 1) {
                        selectedType = DialogType.WEIGHT_GOAL_DIALOG;
                        if (intExtra != 2) {
                            selectedType = DialogType.PACE_VALUE_KG_DIALOG;
                            if (intExtra != 3) {
                                selectedType = DialogType.PACE_VALUE_LBS_DIALOG;
                                if (intExtra != 4) {
                                    if (intExtra == 5) {
                                        selectedType = weekStartType;
                                    } else {
                                        selectedType = DialogType.DARK_MODE_DIALOG;
                                        if (intExtra != 6) {
                                            selectedType = DialogType.UNIT_DIALOG;
                                            if (intExtra != 7) {
                                                selectedType = DialogType.NONE;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (selectedType == weekStartType) {
                    activity.refreshWeekAndGoal();
                    return;
                } else if (selectedType == DialogType.DARK_MODE_DIALOG) {
                    CaloryApplication caloryApplication = activity.app;
                    Intrinsics.checkNotNull(caloryApplication);
                    // Without a selectedIndex extra, the stored index is reused, so storing it
                    // below leaves the value unchanged.
                    int selectedIndex = intent.getIntExtra("selectedIndex", AppStore.getDarkModeIndex(caloryApplication));
                    boolean systemModeDark = ThemeModel.Companion.isSystemModeDark();
                    CaloryApplication application = activity.app;
                    Intrinsics.checkNotNull(application);
                    // This must be read before setDarkModeIndex below. Reading it afterwards would
                    // return the new index, and the comparisons would lose the old one.
                    int currentMode = AppStore.getDarkModeIndex(application);
                    CaloryApplication currentApplication = activity.app;
                    Intrinsics.checkNotNull(currentApplication);
                    AppStore.setDarkModeIndex(selectedIndex, currentApplication);
                    // When switching to index 2, the screen is reopened with the new theme if the
                    // old index already equals the one the system flag pairs with (1 when the
                    // system is dark, 0 when not). Otherwise the flags are set and the mode is
                    // applied. For example, system dark, old 1 and new 2 gives
                    // changeThemeAndOpenSettings(2).
                    if (selectedIndex == 2) {
                        if (systemModeDark && currentMode == 1 || !systemModeDark && currentMode == 0) {
                            activity.changeThemeAndOpenSettings(selectedIndex);
                        } else {
                            AppConstants.showIntro = true;
                            AppConstants.showTutorial = false;
                            BaseActivity.applyDarkModeSetting(selectedIndex);
                        }
                    } else if (currentMode != 2) {
                        AppConstants.showIntro = true;
                        AppConstants.showTutorial = false;
                        BaseActivity.applyDarkModeSetting(selectedIndex);
                    } else if (systemModeDark && selectedIndex == 1 || !systemModeDark && selectedIndex == 0) {
                        activity.changeThemeAndOpenSettings(selectedIndex);
                    } else {
                        AppConstants.showIntro = true;
                        AppConstants.showTutorial = false;
                        BaseActivity.applyDarkModeSetting(selectedIndex);
                    }
                    return;
                } else {
                    return;
                }
            // Mode 1 and the default branch run the same refresh of on/off texts, week and goal,
            // plates and native ads.
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                activity.refreshOnOffTexts();
                activity.refreshWeekAndGoal();
                activity.setupPlates();
                activity.loadNativeAds();
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                activity.refreshOnOffTexts();
                activity.refreshWeekAndGoal();
                activity.setupPlates();
                activity.loadNativeAds();
                return;
        }
    }
}
