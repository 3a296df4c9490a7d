package app.calory.util

import actions.DelayedAction
import android.net.Uri
import android.util.Log
import android.widget.Toast
import api.error.ErrorPayload
import app.billing.AppConstants
import app.tasks.NutritionComparator
import callbacks.ErrorReportFilter
import callbacks.Reportable
import callbacks.Versioned
import collection.CollectionFlags
import com.facebook.Profile
import com.facebook.b0_2
import com.facebook.g_2
import com.facebook.k_2
import com.facebook.y_2
import com.ralvotia.calory.model.mealtype.MealTypeFirebase
import com.ralvotia.calory.model.plateFood.PlateFoodFirebase
import com.ralvotia.calory.model.reminder.ReminderModelFirebase
import com.ralvotia.calory.utils.CaloryApplication
import jobs.ReloadTask
import models.DataDetectionTask
import models.ModelStore
import org.json.JSONArray
import org.json.JSONObject
import registry.ComposeStateFactory
import reporting.ReportCallback
import startup.CoroutineLauncher
import storage.ReportStorage
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

/**
 * The constructor's count picks the branch taken by applyFlag, resetSyncFlags and
 * loadPendingRecords. For the table methods, 17 means meal types, 18 means plate food, and any
 * other value means reminders. For applyFlag, 5, 7, 8, 9 and 10 have their own branches and every
 * other value sends error reports.
 */
class CaloryUtils(private val count: Int) : Reportable, Versioned {

    fun getDateField(dateType: Int, dtString: String): Int {
        val c = Calendar.getInstance()
        // For sortThird and sortFifth the Calendar is never set from dtString. Hour and second
        // then come from the current clock, not from the string.
        if (dateType != AppConstants.sortThird && dateType != AppConstants.sortFifth) {
            c.time = parseIsoDate(this, dtString)
        }

        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so one is added to return 1 to 12. March is stored as 2
        // and returned as 3.
        val month = c.get(Calendar.MONTH) + 1
        val day_month = c.get(Calendar.DAY_OF_MONTH)
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        val second = c.get(Calendar.SECOND)
        val millisecond = c.get(Calendar.MILLISECOND)

        // Any dateType without a branch returns 0, which callers cannot tell apart from a real
        // zero value such as minute 0.
        return when (dateType) {
            // 0 selects the day of the month
            0 -> day_month
            AppConstants.sortFirst -> month
            AppConstants.sortSecond -> year
            AppConstants.sortThird -> hour
            AppConstants.sortFourth -> minute
            AppConstants.sortFifth -> second
            else -> 0
        }
    }

    fun showToast(strMessage: String) {
        val mContext = CaloryApplication.getInstance()
        // Uses the application context, so the toast does not depend on any activity being alive.
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(mContext, strMessage, Toast.LENGTH_SHORT).show()
    }

    fun listDaysInMonth(date: String): ArrayList<String> {
        val year = getDateField(AppConstants.sortSecond, date)
        val month = getDateField(AppConstants.sortFirst, date)

        val formatDate: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val cal = Calendar.getInstance()
        // clear() drops the current time and any leftover fields, so each generated date starts
        // from a clean midnight. The set on the next line relies on this.
        cal.clear()
        // getDateField returns a 1-based month, so one is taken off to get back Calendar's 0-based
        // month.
        cal[year, month - 1] = 1
        val dateArray = ArrayList<String>()
        // getActualMaximum follows the real month length, so the list has 28 to 31 entries. A
        // leap-year February gives 29 strings, from day 01 to day 29.
        for (i in 0 until cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            dateArray.add(formatDate.format(cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dateArray
    }

    override fun parseProfile(`object`: JSONObject) {
        val id = `object`.optString("id")
        if (id == null) {
            return
        }
        val linkUriString = `object`.optString("link")
        val profile = Profile(
            id,
            `object`.optString("first_name"),
            `object`.optString("middle_name"),
            `object`.optString("last_name"),
            `object`.optString("name"),
            if (linkUriString != null) Uri.parse(linkUriString) else null
        )
        y_2.v().O(profile, true)
    }

    override fun applyFlag(enabled: Boolean) {
        when (count) {
            5 -> {
                run {
                    if (enabled) {
                        // The two listeners are registered only when both enabled and b0_2.a() are
                        // true. FlagListener(11) goes under key 12 and CaloryUtils(11) under key
                        // 13.
                        if (b0_2.a()) {
                            ComposeStateFactory.register(FlagListener(11), 12)
                            ComposeStateFactory.register(CaloryUtils(11), 13)
                        }
                    }
                }
            }

            7 -> {
                run {
                    if (enabled) {
                        try {
                            // A failure to schedule is swallowed, so the caller is never told the
                            // reload did not start.
                            k_2.a().execute(ReloadTask(5))
                        } catch (e: Exception) {
                            // the task is skipped when it cannot be scheduled
                        }
                    }
                }
            }

            8 -> {
                run {
                    if (enabled) {
                        // Initialization and the preferences assignment happen before the task is
                        // queued. If they were moved after execute, the task could run before they
                        // are set.
                        CoroutineLauncher.ensureInitialized()
                        ModelStore.preferences = k_2.h.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val reloadTask = ReloadTask(7)
                        try {
                            k_2.a().execute(reloadTask)
                        } catch (e: Exception) {
                            // the task is skipped when it cannot be scheduled
                        }
                    }
                }
            }

            9 -> {
                run {
                    // The flag follows enabled in both directions, so calling with false turns
                    // collection off again.
                    if (enabled) { CollectionFlags.enabled.set(true) } else { CollectionFlags.enabled.set(false) }
                }
            }

            10 -> {
                run {
                    if (enabled) {
                        (ModelStore.models.get("DATA_DETECTION_ADDRESS") as DataDetectionTask).start(DelayedAction(this, 20))
                    }
                }
            }

            else -> {
                run {
                    if (enabled) {
                        if (b0_2.a()) {
                            val file = ReportStorage.getReportDirectory()
                            // When there is no report directory, an empty array is used so the
                            // loop and the send still run.
                            val files: Array<File> = if (file == null) {
                                arrayOf()
                            } else {
                                file.listFiles(ErrorReportFilter(2))
                            }
                            val list = ArrayList<ErrorPayload>()
                            for (file1 in files) {
                                val payload = ErrorPayload()
                                payload.filename = file1.name
                                val json = ReportStorage.readJson(payload.filename)
                                // If a report file cannot be read as JSON, its timestamp and
                                // message stay unset and the check below drops it.
                                if (json != null) {
                                    payload.timestamp = json.optLong("timestamp", 0L)
                                    // A missing error_message reads as null, and such reports are
                                    // excluded below. A missing timestamp becomes 0 and is kept.
                                    payload.errorMessage = json.optString("error_message", null)
                                }
                                if (payload.errorMessage != null && payload.timestamp != null) {
                                    list.add(payload)
                                }
                            }
                            // Sorting comes before the cap, so the comparator decides which
                            // reports fit into the 1000 that are sent.
                            Collections.sort(list, NutritionComparator(7))
                            // at most 1000 reports are sent
                            val array = JSONArray()
                            var i = 0
                            while (i < list.size && i < 1000) {
                                array.put(list[i])
                                i++
                            }
                            // The callback gets the whole filtered list, not only the entries put
                            // in the array. With no valid reports an empty array is still sent.
                            ReportStorage.sendReports("error_reports", array, ReportCallback(list, 1))
                        }
                    }
                }
            }
        }
    }

    override fun onProfileError(exception: g_2) {
        // The error is only logged and is not passed on to any caller.
        Log.e("Profile", "Got unexpected exception: $exception")
    }

    /**
     * With no WHERE clause, every row of the chosen table is flagged for update and marked
     * unsynced. After this, loadPendingRecords returns the whole table.
     */
    fun resetSyncFlags() {
        when (count) {
            17 -> {
                val application = CaloryApplication.getInstance()
                val sqLiteDatabase = application.databaseManager.writableDatabase
                val query = "UPDATE " + application.databaseManager.mealTypeTable + " SET  " + application.databaseManager.mealIsCloudkitUpdate + " = 1 , " + application.databaseManager.mealIsCloudKitSync + " = 0"
                // The statement is compiled from column and table names only. No user values are
                // inserted into it.
                val statement = sqLiteDatabase.compileStatement(query)
                statement.execute()
            }

            18 -> {
                val application = CaloryApplication.getInstance()
                val sqLiteDatabase = application.databaseManager.writableDatabase
                val query = "UPDATE " + application.databaseManager.plateFoodTable + " SET  " + application.databaseManager.logFoodIsCloudKitUpdate + " = 1 , " + application.databaseManager.logFoodIsCloudKitSync + " = 0"
                val statement = sqLiteDatabase.compileStatement(query)
                statement.execute()
            }

            else -> {
                val application = CaloryApplication.getInstance()
                val sqLiteDatabase = application.databaseManager.writableDatabase
                val query = "UPDATE " + application.databaseManager.reminderTable + " SET  " + application.databaseManager.reminderIsCloudKitUpdate + " = 1 , " + application.databaseManager.reminderIsCloudKitSync + " = 0"
                val statement = sqLiteDatabase.compileStatement(query)
                statement.execute()
            }
        }
    }

    fun listMonthsInYear(date: String): ArrayList<String> {
        val year = getDateField(AppConstants.sortSecond, date)

        val cal = Calendar.getInstance()
        val formatDate: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Unlike listDaysInMonth, the calendar is not cleared here, so the time of day comes from
        // now. Only the yyyy-MM-dd part is kept, so that time does not show in the output.
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = 0
        cal[Calendar.DAY_OF_MONTH] = 1
        // get start of the month
        val monthArray = ArrayList<String>()
        for (i in 0..11) {

            // The first eleven entries are the 1st of January through November. The twelfth is
            // moved to the 31st, so the list ends on the last day of December.
            if (i == 11) {
                cal[Calendar.DAY_OF_MONTH] = 31
            }
            monthArray.add(formatDate.format(cal.time))
            // Adding a month keeps day 1, so no month overflows. Only the final entry uses day 31,
            // and it is set while the month is December.
            cal.add(Calendar.MONTH, 1)
        }
        return monthArray
    }

    /**
     * A row is pending when its sync flag is 0 or its update flag is 1, which matches the values
     * resetSyncFlags writes. The list element type depends on count: MealTypeFirebase,
     * PlateFoodFirebase or ReminderModelFirebase.
     */
    fun loadPendingRecords(context: CaloryApplication): ArrayList<*> {
        var mArray: ArrayList<Any>
        when (count) {
            17 -> {
                val sqLiteDatabase = context.databaseManager.writableDatabase
                val query =
                    "SELECT  * FROM " + context.databaseManager.mealTypeTable + " WHERE " + context.databaseManager.mealIsCloudKitSync + " = 0 OR " + context.databaseManager.mealIsCloudkitUpdate + " = 1"
                mArray = ArrayList()
                val cursor = sqLiteDatabase!!.rawQuery(query, null)
                // The count check keeps the do-while from reading an empty cursor. When no rows
                // match, an empty list is returned.
                if (cursor != null && cursor.count > 0) {
                    // A new cursor sits before the first row, so it must be moved before the first
                    // read.
                    cursor.moveToFirst()
                    do {
                        val activity = MealTypeFirebase()
                        activity.meal_uniqueId =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.mealUniqueId))
                        activity.meal_recordName =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.mealRecordName))
                        activity.meal_lastUpdatedDate =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.mealLastUpdatedDate))

                        activity.meal_title =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.mealTitle))
                        activity.meal_category =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.mealCategory))
                        activity.meal_startTime =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.mealStartTime))
                        activity.meal_endTime =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.mealEndTime))
                        activity.meal_isSystem =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.mealIsSystem)) == 1
                        activity.mael_isActive =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.mealIsActive)) == 1
                        activity.meal_isarchived =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.mealIsArchived)) == 1
                        activity.meal_sortedOrder =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.mealSortOrder))
                        mArray.add(activity)
                    } while (cursor.moveToNext())
                }
                // The cursor is closed once every row has been copied, because the returned
                // objects no longer depend on it.
                cursor?.close()
            }

            18 -> {
                mArray = ArrayList()
                val sqLiteDatabase = context.databaseManager.writableDatabase
                val query =
                    "SELECT  * FROM " + context.databaseManager.plateFoodTable + " WHERE " + context.databaseManager.logFoodIsCloudKitSync + " = 0 OR " +
                            context.databaseManager.logFoodIsCloudKitUpdate + " = 1"

                val cursor = sqLiteDatabase!!.rawQuery(query, null)
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val activity_log = PlateFoodFirebase()
                        // Every nutrient column is read with getDouble, so an SQL NULL comes back
                        // as 0.0 and cannot be told apart from a stored zero.
                        activity_log.caloryType =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.logFoodCaloryType))

                        activity_log.field_caffeine =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCaffeine))
                        activity_log.field_calcium =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCalcium))
                        activity_log.field_carbs =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCarbs))
                        activity_log.calory_size =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCaloryUnit))
                        activity_log.field_cholesterol =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCholesterol))
                        activity_log.field_energy =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodEnergy))
                        activity_log.field_fat =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodFat))
                        activity_log.field_fatty_acids_monounsaturated = cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodFattyAcidsMonounsaturated))
                        activity_log.field_fatty_acids_polyunsaturated = cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodFattyAcidsPolyunsaturated))
                        activity_log.field_fatty_acids_saturated = cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodFattyAcidsSaturated))
                        activity_log.field_fatty_acids_total_trans = cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodFattyAcidsTotalTrans))
                        activity_log.field_fibre =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodFibre))
                        activity_log.field_folate =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodFolate))
                        activity_log.field_iron =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodIron))
                        activity_log.field_magnesium =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodMagnesium))
                        activity_log.field_niacin =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodNiacin))
                        activity_log.field_phosphorus =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodPhosphorus))
                        activity_log.field_potassium =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodPotassium))
                        activity_log.field_protein =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodProtein))
                        activity_log.field_riboflavin =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodRiboflavin))
                        activity_log.field_sodium =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodSodium))
                        activity_log.field_sugar =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodSugar))
                        activity_log.field_added_sugars =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodAddedSugars))
                        activity_log.field_thiamin =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodThiamin))
                        activity_log.field_vitamin_E =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminE))
                        activity_log.field_vitaminA =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminA))
                        activity_log.field_vitaminA_IU =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminAIu))
                        activity_log.field_vitaminB6 =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminB6))
                        activity_log.field_vitaminB12 =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminB12))
                        activity_log.field_vitaminC =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminC))
                        activity_log.field_vitaminD =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminD))
                        activity_log.field_vitaminD_D2_plus_D3 = cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminDD2Plus))
                        activity_log.field_vitaminK =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodVitaminK))
                        activity_log.field_water =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodWater))
                        activity_log.field_zinc =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodZinc))

                        activity_log.food_name =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodName))
                        activity_log.iconName =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodIconName))
                        activity_log.foodType =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.logFoodType))
                        activity_log.ndbno =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodNdbno))
                        activity_log.plate_uniqueId =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodPlateUniqueId))
                        activity_log.servingSize =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodServingSize))
                        activity_log.servingSize_eqv =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodServingSizeEqv))
                        activity_log.servingSize_eunit =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodServingSizeEunit))
                        activity_log.servingSize_qty =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodServingSizeQty))
                        activity_log.uniqueId =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodUniqueId))
                        activity_log.usedQuantity =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodUsedQuantity))
                        activity_log.lastUpdatedDate =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodLastUpdatedDate))
                        activity_log.archived =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.logFoodIsArchived)) == 1
                        activity_log.addedSugarsMigrated =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.logFoodIsAddedSugarsMigrated)) == 1

                        activity_log.record_id =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodRecordId))

                        mArray.add(activity_log)
                    } while (cursor.moveToNext())
                }
                cursor?.close()
            }

            else -> {
                val sqLiteDatabase = context.databaseManager.writableDatabase
                val query =
                    "SELECT  * FROM " + context.databaseManager.reminderTable + " WHERE " + context.databaseManager.reminderIsCloudKitSync + " = 0 OR " + context.databaseManager.reminderIsCloudKitUpdate + " = 1"
                mArray = ArrayList()
                val cursor = sqLiteDatabase!!.rawQuery(query, null)
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val reminderModel = ReminderModelFirebase()
                        reminderModel.uniqueId =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.reminderUniqueId))
                        reminderModel.recordName =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.reminderRecordName))
                        // keyId is read as an int, and any stored value is truncated to an int
                        // when it is read.
                        reminderModel.keyId =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.reminderKeyId))
                        reminderModel.lastUpdatedDate =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.reminderLastUpdatedDate))
                        reminderModel.reminderTime =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.reminderTime))
                        reminderModel.reminderTimeString =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.reminderTimeString))

                        reminderModel.archived =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.reminderIsArchived)) == 1
                        reminderModel.defaultReminder =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.reminderIsDefault)) == 1
                        reminderModel.enabled =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.reminderIsEnabled)) == 1
                        mArray.add(reminderModel)
                    } while (cursor.moveToNext())
                }
                cursor?.close()
            }
        }
        return mArray
    }
}
