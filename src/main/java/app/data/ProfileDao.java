/*
 * Loads user profile rows from the profile table named by the application's CaloryDatabaseHelper,
 * in two shapes. getPendingSyncProfiles selects rows flagged for cloud sync and copies raw column
 * values into ProfileModelFirebase, keeping units as strings and gender, goal type and week start
 * as integers. getProfileById finds rows by unique id and converts those stored values into typed
 * ProfileModel fields through Converters, PaceOptions, the unit valueOf methods and a week-start
 * switch. Both methods walk the cursor with moveToFirst and a do-while behind a row-count check,
 * and close it in a finally block.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.billing.FatSecretUtils;

import com.ralvotia.calory.model.profile.ProfileModel;
import com.ralvotia.calory.model.profile.ProfileModelFirebase;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;

import unnamed.Converters;
import unnamed.PaceOptions;
import unnamed.CaloryUnit;
import unnamed.HeightUnit;
import unnamed.Weekday;
import unnamed.WeightUnit;

/**
 * Holds only static methods and no state; each call fetches the helper again and opens its own
 * cursor.
 */
public final class ProfileDao {

    /**
     * Selects rows whose sync flag is 0 or whose update flag is 1. For example, a row with sync 1
     * and update 1 is included, while one with sync 1 and update 0 is not. Returns a raw list of
     * ProfileModelFirebase objects, which is empty when nothing matches.
     */
    public static ArrayList getPendingSyncProfiles(CaloryApplication application) {
        SQLiteDatabase writableDatabase = application.getDbManager().getWritableDatabase();
        // Table and column names come from the helper, and no arguments are bound.
        String query = "SELECT  * FROM " + application.getDbManager().userProfileTable + " WHERE " +
                application.getDbManager().userIsCloudkitSync + " = 0 OR " +
                application.getDbManager().userIsCloudkitUpdate + " = 1";
        ArrayList listprofiles = new ArrayList();
        Cursor cursor = writableDatabase.rawQuery(query, null);
        // The try/finally closes the cursor even if a getter throws partway through a row, for
        // example when a column is missing and getColumnIndex returns -1.
        try {
        // The count check guards the do-while, whose body reads a row before moveToNext is first
        // tested.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ProfileModelFirebase profile = new ProfileModelFirebase();
                // Gender, weight goal type, pace, water unit and week start stay as the raw stored
                // integers here, whereas getProfileById converts most of them.
                profile.setGender(cursor.getInt(cursor.getColumnIndex(application.getDbManager().userGender)));
                String userName = cursor.getString(cursor.getColumnIndex(application.getDbManager().userName));
                profile.setName(userName);
                String userBirthdate = cursor.getString(cursor.getColumnIndex(application.getDbManager().userBirthdate));
                profile.setBirthdate(userBirthdate);
                profile.setWeight(cursor.getFloat(cursor.getColumnIndex(application.getDbManager().userWeight)));
                profile.setHeight(cursor.getFloat(cursor.getColumnIndex(application.getDbManager().userHeight)));
                String userUniqueId = cursor.getString(cursor.getColumnIndex(application.getDbManager().userUniqueId));
                profile.setUniqueId(userUniqueId);
                String userWeightUnit = cursor.getString(cursor.getColumnIndex(application.getDbManager().userWeightUnit));
                profile.setWeightUnit(userWeightUnit);
                String userHeightUnit = cursor.getString(cursor.getColumnIndex(application.getDbManager().userHeightUnit));
                profile.setHeightUnit(userHeightUnit);
                profile.setWeightGoal(cursor.getInt(cursor.getColumnIndex(application.getDbManager().userWeightGoalType)));
                String userCaloryUnit = cursor.getString(cursor.getColumnIndex(application.getDbManager().userCaloryUnit));
                profile.setCaloryUnit(userCaloryUnit);
                String userActivity = cursor.getString(cursor.getColumnIndex(application.getDbManager().userActivityLevel));
                profile.setActivityLevel(userActivity);
                String userRecordName = cursor.getString(cursor.getColumnIndex(application.getDbManager().userRecordName));
                profile.setRecordName(userRecordName);
                profile.setCalculatedGoal(cursor.getDouble(cursor.getColumnIndex(application.getDbManager().userUpdatedGoal)));
                profile.setWeightTarget(cursor.getFloat(cursor.getColumnIndex(application.getDbManager().userWeightTarget)));
                profile.setPace(cursor.getInt(cursor.getColumnIndex(application.getDbManager().userWeightPace)));
                // Flags decode with == 1, so any other stored value, including 0, is false.
                profile.setAllowManual((cursor.getInt(cursor.getColumnIndex(application.getDbManager().userAllowManual)) == 1));
                profile.setMacroEnabled((cursor.getInt(cursor.getColumnIndex(application.getDbManager().userIsMacroEnabled)) == 1));
                profile.setBurnedCalorie((cursor.getInt(cursor.getColumnIndex(application.getDbManager().userIsBurnedCalorie)) == 1));
                String userBurnedCaloryStartDate = cursor.getString(cursor.getColumnIndex(application.getDbManager().userBurnedCaloryStartDate));
                profile.setBurnedCaloryStartDate(userBurnedCaloryStartDate);
                profile.setWaterTracking((cursor.getInt(cursor.getColumnIndex(application.getDbManager().userIsWaterTracking)) == 1));
                profile.setWaterGoal(cursor.getDouble(cursor.getColumnIndex(application.getDbManager().userWaterGoal)));
                profile.setWaterUnit(cursor.getInt(cursor.getColumnIndex(application.getDbManager().userWaterUnit)));
                String userWaterTrackingStartDate = cursor.getString(cursor.getColumnIndex(application.getDbManager().userWaterTrackingStartDate));
                profile.setWaterTrackingStartDate(userWaterTrackingStartDate);
                String userLastUpdateDate = cursor.getString(cursor.getColumnIndex(application.getDbManager().userLastUpdatedDate));
                profile.setLastUpdatedDate(userLastUpdateDate);
                profile.setWeekstart(cursor.getInt(cursor.getColumnIndex(application.getDbManager().userWeekStart)));
                // The sync and update flags used in the WHERE clause are not copied into the
                // Firebase model.
                listprofiles.add(profile);
            } while (cursor.moveToNext());
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listprofiles;
    }

    /**
     * Looks up profile rows by unique id through a bound ? parameter, so the id is passed as a
     * value rather than spliced into the SQL. Returns every matching row, and an unknown id gives
     * an empty list. The database comes from FatSecretUtils.getAppInstance().
     */
    public static ArrayList<ProfileModel> getProfileById(String id) {
        CaloryApplication instance = CaloryApplication.instance;
        CaloryApplication appInstance = FatSecretUtils.getAppInstance();
        SQLiteDatabase writableDatabase = appInstance.getDbManager().getWritableDatabase();
        String query = "SELECT *  FROM " + appInstance.getDbManager().userProfileTable +
                " WHERE " + appInstance.getDbManager().userUniqueId + " = ?";
        // The list is raw but only ever receives ProfileModel objects, which lets it be returned
        // as ArrayList<ProfileModel>.
        ArrayList listProfiles = new ArrayList();
        Cursor cursor = writableDatabase.rawQuery(query, new String[]{id});
        try {
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                ProfileModel profile = new ProfileModel();
                int genderIndex = cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userGender));
                // The stored integer is mapped to the profile's gender type by
                // Converters.Companion.getDialogType; what an out-of-range index yields depends on
                // that method.
                profile.setGender(Converters.Companion.getDialogType(genderIndex));

                String name = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userName));
                profile.setName(name);

                String birthdate = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userBirthdate));
                profile.setBirthdate(birthdate);

                profile.setWeight(cursor.getFloat(cursor.getColumnIndex(appInstance.getDbManager().userWeight)));
                profile.setHeight(cursor.getFloat(cursor.getColumnIndex(appInstance.getDbManager().userHeight)));

                String uniqueId = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userUniqueId));
                profile.setUniqueId(uniqueId);

                String weightUnitStr = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userWeightUnit));
                // The stored text goes to WeightUnit.valueOf unchanged, so it must be a name
                // valueOf accepts. The same holds for the height and calory units, and unlike the
                // week-start switch below, there is no fallback for unknown text.
                profile.setWeightUnit(WeightUnit.valueOf(weightUnitStr));

                String heightUnitStr = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userHeightUnit));
                profile.setHeightUnit(HeightUnit.valueOf(heightUnitStr));

                int weightGoalIndex = cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userWeightGoalType));
                // The weight goal integer is mapped through PaceOptions.Companion.getDialogType,
                // while pace itself stays a raw int further down.
                profile.setWeightGoal(PaceOptions.Companion.getDialogType(weightGoalIndex));

                String caloryUnitStr = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userCaloryUnit));
                profile.setCaloryUnit(CaloryUnit.valueOf(caloryUnitStr));

                String activityLevel= cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userActivityLevel));
                profile.setActivityLevel(activityLevel);

                String recordName = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userRecordName));
                profile.setRecordName(recordName);

                profile.setCalculatedGoal(cursor.getDouble(cursor.getColumnIndex(appInstance.getDbManager().userUpdatedGoal)));
                profile.setWeightTarget(cursor.getFloat(cursor.getColumnIndex(appInstance.getDbManager().userWeightTarget)));
                profile.setPace(cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userWeightPace)));
                profile.setAllowManual((cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userAllowManual)) == 1));
                profile.setMacroEnabled((cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userIsMacroEnabled)) == 1));
                profile.setBurnedCalorie((cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userIsBurnedCalorie)) == 1));
                String burnStart = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userBurnedCaloryStartDate));
                profile.setBurnedCaloryStartDate(burnStart);
                profile.setWaterTracking((cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userIsWaterTracking)) == 1));
                profile.setWaterGoal(cursor.getDouble(cursor.getColumnIndex(appInstance.getDbManager().userWaterGoal)));
                profile.setWaterUnit(cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userWaterUnit)));
                String waterStart = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userWaterTrackingStartDate));
                profile.setWaterTrackingStartDate(waterStart);

                String lastUpd = cursor.getString(cursor.getColumnIndex(appInstance.getDbManager().userLastUpdatedDate));
                profile.setLastUpdatedDate(lastUpd);

                int weekStartIndex = cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userWeekStart));

                // unknown indexes fall back to Sunday
                Weekday weekday;
                // Indexes 0 to 6 map in order from Sunday to Saturday, so a stored 1 gives Monday
                // and 6 gives Saturday, while 7 or -1 reach the default.
                switch (weekStartIndex) {
                    case 0:
                        weekday = Weekday.Sunday;
                        break;
                    case 1:
                        weekday = Weekday.Monday;
                        break;
                    case 2:
                        weekday = Weekday.Tuesday;
                        break;
                    case 3:
                        weekday = Weekday.Wednesday;
                        break;
                    case 4:
                        weekday = Weekday.Thursday;
                        break;
                    case 5:
                        weekday = Weekday.Friday;
                        break;
                    case 6:
                        weekday = Weekday.Saturday;
                        break;
                    default:
                        weekday = Weekday.Sunday;
                        break;
                }
                profile.setWeekstart(weekday);

                // Unlike the Firebase variant, this model also carries the sync and update flags,
                // decoded with == 1.
                profile.setCloudKitSync((cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userIsCloudkitSync)) == 1));
                profile.setCloudKitUpdate((cursor.getInt(cursor.getColumnIndex(appInstance.getDbManager().userIsCloudkitUpdate)) == 1));

                listProfiles.add(profile);
            } while (cursor.moveToNext());
        }
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return listProfiles;
    }
}
