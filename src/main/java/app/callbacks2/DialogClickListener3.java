/*
 * Handles clicks on several dialogs, with action choosing both the branch and the type the target
 * is cast to: 0 BaseActivity, 1 MealAddActivity, 2 AddPlateActivity, 3 RecentFoodFragment, and any
 * other value a DialogButton. The branches clear a camera flag and hand the activity on together
 * with the camera permission, save a meal with its active switch off, archive a plate and close
 * its screen, archive the recent-food log and reload it, or only log that a button has no
 * listener. A target of the wrong type for its action throws ClassCastException.
 */
package app.callbacks2;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.SwitchCompat;

import app.billing.AppConstants;
import app.billing.DateHelper;
import app.calory.util.CaloryUtils;
import app.data.CaloryDatabaseHelper;
import app.food2.RecentFoodFragment;
import ratingbutton.DialogButton;
import kotlin.jvm.internal.Intrinsics;
import preferences.PreferenceStore;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.activity.meal.MealAddActivity;
import com.ralvotia.calory.activity.plates.AddPlateActivity;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.utils.CaloryApplication;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener3(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        Object obj = this.target;
        switch (i2) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) obj;
                int i3 = BaseActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                CaloryApplication caloryApplication = baseActivity.getExecutor();
                Intrinsics.checkNotNull(caloryApplication);
                String str = baseActivity.getCameraInfoKey();
                Intrinsics.checkNotNullParameter(str, "whichInfo");
                // The stored boolean under the activity's camera info key is cleared first; the
                // call below then receives the camera permission name and a kind-0
                // PermissionRequestCallback, which asks for the camera or shows the open-settings
                // dialog.
                PreferenceStore.putBoolean(caloryApplication.prefs, str, false);
                androidx.camera.extensions.internal.sessionprocessor.d_2.n(baseActivity, baseActivity.getExecutor(), "android.permission.CAMERA", new PermissionRequestCallback(0, baseActivity), baseActivity.getPendingRequestType());
                return;
            case 1:
                MealAddActivity mealAddActivity = (MealAddActivity) obj;
                int i4 = MealAddActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(mealAddActivity, "this$0");
                SwitchCompat switchCompat = mealAddActivity.activeSwitch;
                Intrinsics.checkNotNull(switchCompat);
                // Ordered so that the active switch is already unchecked when saveMeal runs.
                switchCompat.setChecked(false);
                mealAddActivity.saveMeal();
                return;
            case 2:
                AddPlateActivity addPlateActivity = (AddPlateActivity) obj;
                int i5 = AddPlateActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(addPlateActivity, "this$0");
                CaloryApplication caloryApplication2 = addPlateActivity.app;
                Intrinsics.checkNotNull(caloryApplication2);
                Plate plate = addPlateActivity.plate;
                Intrinsics.checkNotNull(plate);
                // The plate's unique id is the only selection argument passed to the update, and
                // it must be non-null.
                String[] strArr = {plate.getUniqueId()};
                Intrinsics.checkNotNullParameter(strArr[0], "unique_id");
                SQLiteDatabase writableDatabase = caloryApplication2.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper dbManager = caloryApplication2.getDbManager();
                // The row is not deleted: it gets a deletion date, is marked archived and flagged
                // for cloud update, and its last-updated date is refreshed; the two dates come
                // from two separate reads of the current time.
                ContentValues contentValues = new ContentValues();
                CaloryUtils dateHelper = DateHelper.dateHelper;
                String currentDateTimeString = CaloryUtils.getCurrentDateTimeString();
                contentValues.put(dbManager.plateDeletionDate, currentDateTimeString);
                contentValues.put(dbManager.plateIsArchived, (Integer) 1);
                contentValues.put(dbManager.plateIsCloudKitUpdate, (Integer) 1);
                String currentDateTimeString2 = CaloryUtils.getCurrentDateTimeString();
                contentValues.put(dbManager.plateLastUpdatedDate, currentDateTimeString2);
                Intrinsics.checkNotNull(writableDatabase);
                String whereClause = com.google.android.gms.internal.ads.a_2.h(new StringBuilder(), dbManager.plateUniqueId, " = ?");
                writableDatabase.update(dbManager.plateTable, contentValues, whereClause, strArr);
                CaloryUtils formatter = AppConstants.formatter;
                // After the update a reload is requested and RESULT_OK (-1) is set before the
                // screen finishes, so the caller sees a successful result.
                CaloryUtils.reloadWithDelay(true);
                addPlateActivity.setResult(-1);
                addPlateActivity.finish();
                return;
            case 3:
                RecentFoodFragment recentFoodFragment = (RecentFoodFragment) obj;
                int i6 = RecentFoodFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(recentFoodFragment, "this$0");
                CaloryApplication caloryApplication3 = recentFoodFragment.appData;
                Intrinsics.checkNotNull(caloryApplication3);
                SQLiteDatabase writableDatabase2 = caloryApplication3.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper dbManager2 = caloryApplication3.getDbManager();
                CaloryUtils dateHelper2 = DateHelper.dateHelper;
                String currentDateTimeString3 = CaloryUtils.getCurrentDateTimeString();
                // The statement sets the recent-log archived and cloud-update columns to '1' and
                // passes the last-updated column with the current time; execSQL returns nothing,
                // so no row count is checked.
                String sql = com.google.android.gms.internal.ads.a_2.i(new StringBuilder("UPDATE ").append(dbManager2.recentLogTable)
                        .append(" SET ").append(dbManager2.recentLogIsArchived).append(" = '1' , ")
                        .append(dbManager2.recentLogIsCloudKitUpdate).append(" = '1' , "),
                        dbManager2.recentLogLastUpdatedDate, " = '", currentDateTimeString3, "'");
                Intrinsics.checkNotNull(writableDatabase2);
                writableDatabase2.execSQL(sql);
                // The list is reloaded before the dialog is dismissed, and the dialog interface
                // must be non-null.
                recentFoodFragment.loadRecentFoods();
                Intrinsics.checkNotNull(dialogInterface);
                dialogInterface.dismiss();
                return;
            default:
                // Any other action only checks the DialogButton target and writes two info lines
                // under the awesome_app_rating tag.
                Intrinsics.checkNotNullParameter((DialogButton) obj, "$button");
                Log.i("awesome_app_rating", "No feedback button clicked.");
                Log.i("awesome_app_rating", "No feedback button has no click listener.");
                return;
        }
    }
}
