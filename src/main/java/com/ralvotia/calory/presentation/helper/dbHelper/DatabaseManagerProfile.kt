/*
 * Stores and loads the user profile in the profile table, keyed by user id. saveProfile writes
 * enums through their value property and flags as 1 or 0, and stamps the current time as the
 * update time. It then either updates the row with that user id or inserts a new row that carries
 * the id. queryProfiles reads rows back. It maps integer codes to Gender, WeightGoal and
 * WeekStartEnum, with a fallback for unknown codes, and resolves the unit columns by enum constant
 * name. A fixed user id literal marks a default profile: hasDefaultProfile checks for it,
 * getDefaultProfile loads it, and getCurrentUnit takes its calorie unit or falls back to kcal.
 */
package com.ralvotia.calory.presentation.helper.dbHelper

import android.content.ContentValues
import android.database.Cursor

import com.ralvotia.calory.presentation.model.ProfileModel
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.CaloryUnitEnum
import com.ralvotia.calory.presentation.utils.Gender
import com.ralvotia.calory.presentation.utils.HeightUnitEnum
import com.ralvotia.calory.presentation.utils.WeekStartEnum
import com.ralvotia.calory.presentation.utils.WeightGoal
import com.ralvotia.calory.presentation.utils.WeightUnitEnum

/**
 * Holds no state, and every function lives in the companion object.
 */
class DatabaseManagerProfile {

    companion object {   //  start 1st

        /**
         * Runs a single insert or update with no transaction, and isUpdate chooses which one. The
         * result of either call is ignored, so an update that matches no user id, or an insert
         * that SQLite rejects, passes without any error.
         */
        fun saveProfile(
            application: CaloryApplication,
            profile: ProfileModel,
            isUpdate: Boolean
        ) {

            val db = application.dbManager.writableDatabase
            val initialValues = ContentValues()

            val dbManager = application.dbManager

            initialValues.put(dbManager.profileEmail, profile.email)
            initialValues.put(dbManager.profileIsPremium, profile.isPremium)
            initialValues.put(dbManager.profileLastName, profile.lastName)
            initialValues.put(dbManager.profilePhotoUrl, profile.photoUrl)
            initialValues.put(dbManager.profileCalorieUnit, profile.calorieUnit.value)
            initialValues.put(dbManager.profileGender, profile.gender.value)
            initialValues.put(dbManager.profileTargetWeight, profile.targetWeight)
            initialValues.put(dbManager.profileHeightUnit, profile.heightUnit.value)
            initialValues.put(dbManager.profileLanguage, profile.language)
            initialValues.put(dbManager.profileFirstName, profile.firstName)
            initialValues.put(dbManager.profilePhone, profile.phone)
            initialValues.put(dbManager.profileStorageKey, profile.storageKey)
            // The update time is taken from the system clock on every save, so an insert sets it
            // and each later update refreshes it.
            initialValues.put(dbManager.profileUpdatedAt, System.currentTimeMillis())
            initialValues.put(dbManager.profileTimeZone, profile.timeZone)
            initialValues.put(dbManager.profileActivityLevel, profile.activityLevel)
            initialValues.put(dbManager.profileStartWeight, profile.startWeight)
            initialValues.put(dbManager.profileWeightGoal, profile.weightGoal.value)
            initialValues.put(dbManager.profileAge, profile.age)
            initialValues.put(dbManager.profileWaterGoal, profile.waterGoal)
            initialValues.put(dbManager.profileHeightCm, profile.heightCm)
            initialValues.put(dbManager.profileDailyCalorieGoal, profile.dailyCalorieGoal)
            initialValues.put(dbManager.profileWeightUnit, profile.weightUnit.value)
            initialValues.put(dbManager.profileWeekStart, profile.weekStart.value)
            // Flags are stored as 1 or 0, and queryProfiles treats only a stored 1 as true.
            initialValues.put(dbManager.profileIsOnboarded, if (profile.isOnboarded) 1 else 0)
            initialValues.put(dbManager.profileHasSeenTutorial, if (profile.hasSeenTutorial) 1 else 0)
            initialValues.put(dbManager.profileNotificationsEnabled, if (profile.notificationsEnabled) 1 else 0)
            initialValues.put(dbManager.profileIsDarkMode, if (profile.isDarkMode) 1 else 0)
            initialValues.put(dbManager.profileIsNotifyEnabled, if (profile.isNotifyEnabled) 1 else 0)
            initialValues.put(dbManager.profileThemeColor, profile.themeColor)

            if (isUpdate) {
                db.update(
                    dbManager.tableProfile,
                    initialValues,
                    dbManager.profileUserId + " = ?",
                    arrayOf(profile.userId)
                )

            } else {
                // The user id is added only for inserts, because in update mode it is the match
                // key in the WHERE clause.
                initialValues.put(dbManager.profileUserId, profile.userId)
                db.insert(dbManager.tableProfile, null, initialValues)
            }
        }

        /**
         * Returns kcal when no default profile row exists, and otherwise returns the calorie unit
         * stored in that profile. Each call runs the full profile query again.
         */
        fun getCurrentUnit(): CaloryUnitEnum {
            var currentUnit: CaloryUnitEnum = CaloryUnitEnum.kcal
            val fetchedDefaultProfile = getDefaultProfile()

            if (fetchedDefaultProfile != null) {
                currentUnit = fetchedDefaultProfile.calorieUnit
            }
            return currentUnit
        }

        /**
         * Binds id as a selection argument, so its value is never spliced into the SQL text.
         * Returns every row stored under that user id, or an empty list. It relies on
         * CaloryApplication.getInstance(), so the application must already exist when this is
         * called.
         */
        fun queryProfiles(id: String): ArrayList<ProfileModel> {
            val applicationdata = CaloryApplication.getInstance()

            val db = applicationdata.dbManager.writableDatabase

            val dbManager = applicationdata.dbManager

            val query =
                "SELECT *  FROM ${dbManager.tableProfile} WHERE ${dbManager.profileUserId} = ?"
            val databaseData: Cursor? = db.rawQuery(query, arrayOf(id))

            val profiles: ArrayList<ProfileModel> = arrayListOf()

            try {
            if (null != databaseData && databaseData.count > 0) {
                databaseData.moveToFirst()
                do {
                    var profile = ProfileModel()
                    val genderindex = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileGender))
                    // Codes 0, 1 and 2 map to Male, Female and Other. Any other code, such as 5,
                    // falls back to Male instead of failing.
                    profile.gender = when(genderindex)
                    {
                        0 -> Gender.Male
                        1 -> Gender.Female
                        2 -> Gender.Other
                        else -> Gender.Male
                    }
                    profile.firstName = databaseData.getString(databaseData.getColumnIndex(dbManager.profileFirstName))
                    profile.themeColor = databaseData.getString(databaseData.getColumnIndex(dbManager.profileThemeColor))
                    profile.lastName = databaseData.getString(databaseData.getColumnIndex(dbManager.profileLastName))
                    profile.startWeight = databaseData.getFloat(databaseData.getColumnIndex(dbManager.profileStartWeight))
                    profile.targetWeight = databaseData.getFloat(databaseData.getColumnIndex(dbManager.profileTargetWeight))
                    profile.userId = databaseData.getString(databaseData.getColumnIndex(dbManager.profileUserId))

                    val weightunit = databaseData.getString(databaseData.getColumnIndex(dbManager.profileWeightUnit))
                    // Unit columns are read as text and resolved with valueOf by constant name.
                    // valueOf throws IllegalArgumentException when the text matches no constant,
                    // and a null string also fails. Unlike the integer-coded fields, these have no
                    // fallback.
                    profile.weightUnit = WeightUnitEnum.valueOf(weightunit)
                    val heightunit = databaseData.getString(databaseData.getColumnIndex(dbManager.profileHeightUnit))
                    profile.heightUnit = HeightUnitEnum.valueOf(heightunit)

                    val weightgoal =  databaseData.getInt(databaseData.getColumnIndex(dbManager.profileWeightGoal))
                    // Codes 0, 1 and 2 map to Lose, Maintain and Gain. An unknown code such as -1
                    // falls back to Maintain.
                    profile.weightGoal = when(weightgoal)
                    {
                        0 -> WeightGoal.Lose
                        1 -> WeightGoal.Maintain
                        2 -> WeightGoal.Gain
                        else -> WeightGoal.Maintain
                    }

                    val celoryunit = databaseData.getString(databaseData.getColumnIndex(dbManager.profileCalorieUnit))
                    profile.calorieUnit = CaloryUnitEnum.valueOf(celoryunit)

                    profile.email = databaseData.getString(databaseData.getColumnIndex(dbManager.profileEmail))
                    profile.phone = databaseData.getString(databaseData.getColumnIndex(dbManager.profilePhone))
                    profile.storageKey = databaseData.getString(databaseData.getColumnIndex(dbManager.profileStorageKey))
                    profile.dailyCalorieGoal =
                        databaseData.getDouble(databaseData.getColumnIndex(dbManager.profileDailyCalorieGoal))
                    profile.waterGoal = databaseData.getFloat(databaseData.getColumnIndex(dbManager.profileWaterGoal))
                    profile.age = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileAge))
                    // For each flag, only a stored 1 gives true. A 0 or any other number gives
                    // false.
                    profile.isPremium = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileIsPremium)) == 1
                    profile.notificationsEnabled = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileNotificationsEnabled)) == 1
                    profile.isOnboarded = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileIsOnboarded)) == 1
                    profile.photoUrl = databaseData.getString(databaseData.getColumnIndex(dbManager.profilePhotoUrl))
                    profile.hasSeenTutorial = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileHasSeenTutorial)) == 1
                    profile.heightCm = databaseData.getDouble(databaseData.getColumnIndex(dbManager.profileHeightCm))
                    profile.activityLevel = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileActivityLevel))
                    profile.timeZone = databaseData.getString(databaseData.getColumnIndex(dbManager.profileTimeZone))
                    profile.language = databaseData.getString(databaseData.getColumnIndex(dbManager.profileLanguage))

                    val weeksww = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileWeekStart))
                    // Codes 0 to 6 run from Sunday to Saturday, so 3 gives Wednesday. A code of 7
                    // or a negative code falls back to Sunday.
                    profile.weekStart = when(weeksww)
                    {
                        0 -> WeekStartEnum.Sunday
                        1 -> WeekStartEnum.Monday
                        2 -> WeekStartEnum.Tuesday
                        3 -> WeekStartEnum.Wednesday
                        4 -> WeekStartEnum.Thursday
                        5 -> WeekStartEnum.Friday
                        6 -> WeekStartEnum.Saturday
                        else -> WeekStartEnum.Sunday
                    }

                    profile.isDarkMode = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileIsDarkMode)) == 1
                    profile.isNotifyEnabled = databaseData.getInt(databaseData.getColumnIndex(dbManager.profileIsNotifyEnabled)) == 1

                    profiles.add(profile)
                } while (databaseData.moveToNext())
            }
            } finally {
                // Closing in finally releases the cursor even when an enum lookup above throws
                // partway through a row.
                databaseData?.close()
            }

            return profiles
        }

        /**
         * Looks for rows under the fixed default user id, which is written directly into the SQL,
         * and returns true when there is at least one. This literal must stay identical to the one
         * in getDefaultProfile, or the check and the load will disagree.
         */
        fun hasDefaultProfile(): Boolean {
            val applicationdata = CaloryApplication.getInstance()

            val db = applicationdata.dbManager.writableDatabase

            val dbManager = applicationdata.dbManager

            val query =
                "SELECT * FROM ${dbManager.tableProfile} WHERE ${dbManager.profileUserId} = 'Default=66BFDB8C-8B2C-490A-9964-ECB8D99B7710'"
            val databaseData = db.rawQuery(query, null)

            // The row count is taken before the cursor is closed, because a closed cursor can no
            // longer be read.
            val hasDefaultProfileResult = databaseData != null && databaseData.count > 0
            databaseData.close()

            return hasDefaultProfileResult
        }

        /**
         * Returns the first row found for the default user id, or null when there is none. takeIf
         * turns an empty list into null, so get(0) is never called on an empty list.
         */
        fun getDefaultProfile(): ProfileModel? {
            return queryProfiles("Default=66BFDB8C-8B2C-490A-9964-ECB8D99B7710").takeIf { it.size > 0 }?.get(0)
        }
    }   //  end 1st
}
