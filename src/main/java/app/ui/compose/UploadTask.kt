/*
 * When kind is 3, it copies a ProfileModel payload into ContentValues keyed by the column names on
 * the application's dbManager, then inserts that row into the user profile table through the
 * writable database. Any other kind does nothing, and the invoke argument is never read.
 */
package app.ui.compose

import android.content.ContentValues
import app.billing.DateHelper
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.utils.CaloryApplication

/**
 * A database task run on a coroutine scope. Kind 3 inserts a profile row: one that came from the
 * cloud (updatedFromFirebase) is stored as synced, a local one as waiting for upload.
 */
class UploadTask(
    val app: CaloryApplication,
    val updatedFromFirebase: Boolean,
    val payload: Any?,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * p1 is ignored; the task's work is set entirely by the constructor values, and only kind 3
     * has any effect.
     */
    override fun invoke(p1: Any?) {
        if (kind != 3) return
        // For kind 3 the payload must be a ProfileModel; a null or different payload makes this
        // cast throw before anything is written.
        val profile = payload as ProfileModel
        val values = ContentValues()
        // Each column name is read from dbManager's fields, so renaming a column there changes the
        // key used here.
        with(app.dbManager) {
            values.put(userUniqueId, profile.uniqueId)
            values.put(userActivityLevel, profile.activityLevel)
            values.put(userAllowManual, profile.allowManual)
            values.put(userBirthdate, profile.birthdate)
            values.put(userBurnedCaloryStartDate, profile.burnedCaloryStartDate)
            // Enum-like profile fields are stored by their value, not the object itself.
            values.put(userCaloryUnit, profile.caloryUnit.value)
            values.put(userGender, profile.gender.value)
            values.put(userHeight, profile.height)
            values.put(userHeightUnit, profile.heightUnit.value)
            // The last-updated date and the timestamp are taken at insert time, not from the
            // profile.
            values.put(userLastUpdatedDate, DateHelper.getCurrentDateString())
            values.put(userName, profile.name)
            values.put(userRecordId, profile.recordId)
            values.put(userRecordName, profile.recordName)
            values.put(userTimestamp, System.currentTimeMillis())
            values.put(userWaterTrackingStartDate, profile.waterTrackingStartDate)
            values.put(userWaterUnit, profile.waterUnit)
            values.put(userWeight, profile.weight)
            values.put(userWeightGoalType, profile.weightGoal.value)
            values.put(userWeightPace, profile.pace)
            values.put(userWeightTarget, profile.weightTarget)
            values.put(userWaterGoal, profile.waterGoal)
            values.put(userUpdatedGoal, profile.calculatedGoal)
            values.put(userWeightUnit, profile.weightUnit.value)
            values.put(userWeekStart, profile.weekstart.value)
            // Booleans become 1 or 0, as SQLite keeps them as integers.
            values.put(userIsBurnedCalorie, if (profile.isBurnedCalorie) 1 else 0)
            values.put(userIsWaterTracking, if (profile.isWaterTracking) 1 else 0)
            values.put(userIsMacroEnabled, if (profile.isMacroEnabled) 1 else 0)
            // A profile from the cloud is stored with sync 1, a local one with sync 0, and every
            // row starts with update 0.
            values.put(userIsCloudkitSync, if (updatedFromFirebase) 1 else 0)
            values.put(userIsCloudkitUpdate, 0)
            writableDatabase.insert(userProfileTable, null, values)
        }
    }
}
