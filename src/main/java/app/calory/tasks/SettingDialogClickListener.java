/*
 * Handles button taps on the settings screen's alert dialogs, with the mode choosing the action.
 * Mode 0 reads the checked row of a single-choice list, stores the matching hour label as the day
 * start, and refreshes the week and goal rows. Any other mode starts a background reset task on a
 * shared scope and dismisses the dialog.
 */
package app.calory.tasks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.background.BackgroundTask;
import app.calory.util.CaloryUtils;
import app.data.CaloryDatabaseHelper;
import app.data.CaloryLogDb;
import app.data.SharedInstances;
import com.ralvotia.calory.activity.settings.SettingActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import app.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 saves the day-start choice. The reset dialog passes 1, which falls into the default
     * branch.
     */
    public final int mode;
    public final SettingActivity activity;

    public SettingDialogClickListener(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                int position = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialogInterface.dismiss();
                // The cast requires the dialog to be an AlertDialog that shows a list.
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                int checkedItemPosition = alertDialog.getListView().getCheckedItemPosition();
                CaloryApplication caloryApplication = activity.app;
                Intrinsics.checkNotNull(caloryApplication);
                // The checked position indexes the hour-label list, so the list rows and the
                // labels must be in the same order. For example, row 3 stores the fourth label.
                String dayStart = (String) CaloryUtils.getHourLabels().get(checkedItemPosition);
                Intrinsics.checkNotNullParameter(dayStart, "dayRestTime");
                SharedPreferences sharedPreferences = caloryApplication.prefs;
                Intrinsics.checkNotNull(sharedPreferences);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("dayStartAt", dayStart);
                // apply writes to disk in the background, but the in-memory prefs already hold the
                // new value when refreshWeekAndGoal runs.
                edit.apply();
                activity.refreshWeekAndGoal();
                return;
            }
            default:
                int position = SettingActivity.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CaloryLogDb scope = SharedInstances.store;
                CaloryApplication caloryApplication = activity.app;
                Intrinsics.checkNotNull(caloryApplication);
                // The database and its manager are obtained on the calling thread and passed into
                // the task, which runs on the SharedInstances scope.
                SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
                CoroutineUtils.launch(scope, new BackgroundTask(9, writableDatabase, dbManager));
                Intrinsics.checkNotNull(dialogInterface);
                dialogInterface.dismiss();
                return;
        }
    }
}
