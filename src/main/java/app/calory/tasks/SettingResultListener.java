/*
 * Receives results from screens opened by the settings screen and refreshes whatever each one may
 * have changed, with the mode choosing the refresh. Only mode 0 checks the result code; the other
 * modes refresh however the screen closed.
 */
package app.calory.tasks;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.settings.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingResultListener implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 syncs and redraws the plates on success, 1 refreshes the home name, 2 refreshes the on/off
     * texts, and any other value redraws the plates plus the week and goal rows.
     */
    public final int mode;
    public final SettingActivity activity;

    public SettingResultListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (mode) {
            case 0: {
                ActivityResult it = (ActivityResult) obj;
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                // -1 is Activity.RESULT_OK. A cancelled or failed result skips both the sync and
                // the redraw.
                if (it.getResultCode() == -1) {
                    BaseActivity.startSyncFromActivity();
                    activity.setupPlates();
                }
                return;
            }
            case 1: {
                ActivityResult it = (ActivityResult) obj;
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                activity.refreshHomeName();
                return;
            }
            case 2: {
                ActivityResult it = (ActivityResult) obj;
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                activity.refreshOnOffTexts();
                return;
            }
            default:
                ActivityResult it = (ActivityResult) obj;
                int i = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "result");
                // Runs whatever the result code is, redrawing the plates before the week and goal
                // rows.
                activity.setupPlates();
                activity.refreshWeekAndGoal();
                return;
        }
    }
}
