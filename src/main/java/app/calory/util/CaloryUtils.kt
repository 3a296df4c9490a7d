/*
 * Gathers the app's shared helpers: fixed-pattern date and time text, energy and weight parsing
 * and formatting, fonts and icon codes, and SQLite reads and writes for meal types, plate foods
 * and reminders. An instance's kind chooses the branch in applyFlag and in the table methods.
 * Cloud sync runs through two paths: loadPendingRecords collects rows whose sync flag is 0 or
 * whose update flag is 1 for upload, and syncItems stores the kind in the shared syncEntity before
 * syncChanges merges downloaded records. resetSyncFlags marks a whole table pending, so the next
 * loadPendingRecords returns every row. Many helpers read CaloryApplication.instance with !!, so
 * they throw until the application exists. The seeding helpers insert through methods that skip
 * ids already stored, so repeated calls add no rows.
 */
package app.calory.util

import android.database.Cursor
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import app.data.MacroConstants
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import app.billing.FatSecretUtils
import app.billing.PendingState
import app.data.CaloryDatabaseHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.model.history.graphmodel.BarChartModel
import com.ralvotia.calory.model.plateFood.Food
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import app.firebasesync.SettingsHolder
import app.healthconnect.HealthConnectSyncManager
import unnamed.CaloryUnit
import java.text.DateFormat
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.widget.CaloryWidgetProvider
import com.ralvotia.calory.widget.RemainingCaloryWidgetProvider
import com.ralvotia.calory.widget.WaterWidgetProvider
import com.ralvotia.calory.widget.macro.MacroWidgetProvider
import com.ralvotia.calory.widget.plate.PlateWidgetProvider
import app.ui.layout.ProfileSaveAction
import app.data.SharedInstances
import app.coroutine.CoroutineUtils
import java.util.ArrayList
import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import unnamed.MealPeriod
import android.animation.ObjectAnimator
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.view.animation.DecelerateInterpolator
import com.ralvotia.calory.model.caloryLog.CaloryLog
import nutrition.NutrientKey
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlin.math.floor
import android.net.Uri
import com.ralvotia.calory.activity.BaseActivity
import unnamed.MealPeriod as MealTitle
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import action.DelayedAction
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
import java.util.Collections

/**
 * The constructor's kind picks the branch taken by applyFlag, resetSyncFlags and
 * loadPendingRecords. For the table methods, 17 means meal types, 18 means plate food, and any
 * other value means reminders. For applyFlag, 5, 7, 8, 9 and 10 have their own branches and every
 * other value sends error reports.
 */
class CaloryUtils(@JvmField var kind: Int) : Reportable, Versioned {

        // Kinds 12..29 are kept as given, any other kind becomes 0; the second argument is not used.
        constructor(kind: Int, extra: Int) : this(if (kind in 12..29) kind else 0)

    /*
     * The date helpers, as callers reach them through the shared instance (DateHelper.dateHelper);
     * each is the companion's function of the same name.
     */
    @JvmName("formatIsoDateOf")
    fun formatIsoDate(date: Date): String = Companion.formatIsoDate(date)

    @JvmName("formatTimeOf")
    fun formatTime(timestamp: String, is24hr: Boolean): String = Companion.formatTime(timestamp, is24hr)

    @JvmName("parseIsoDateOf")
    fun parseIsoDate(dateStr: String): Date = Companion.parseIsoDate(dateStr)

    @JvmName("currentDateTimeStringOf")
    fun getCurrentDateTimeString(): String = Companion.getCurrentDateTimeString()

    @JvmName("monthOfTimeOf")
    fun getMonthOfTime(longValue: Long): Int = Companion.getMonthOfTime(longValue)

    /**
     * A property form of getCurrentDateTimeString that formats the clock on every read, so two
     * reads a second apart give different text.
     */
    val currentDateTimeString: String
        @JvmName("currentDateTimeStringValue") get() = Companion.getCurrentDateTimeString()

    /**
     * Reads one numeric field from a "yyyy-MM-dd" text, with dateType choosing the field through
     * the AppConstants sort values. Unknown dateType values return 0. parseIsoDate falls back to
     * the current moment on unreadable text, so a bad string gives fields of now rather than an
     * error.
     */
    fun getDateField(dateType: Int, dtString: String): Int {
        val c = Calendar.getInstance()
        if (dateType != AppConstants.sortThird && dateType != AppConstants.sortFifth) {
            c.time = parseIsoDate(dtString)
        }

        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives the usual 1 to 12; listDaysInMonth
        // subtracts it again before setting its calendar.
        val month = c.get(Calendar.MONTH) + 1
        val day_month = c.get(Calendar.DAY_OF_MONTH)
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        val second = c.get(Calendar.SECOND)
        val millisecond = c.get(Calendar.MILLISECOND)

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

    /**
     * Uses the application context, so helpers without an activity can show a short toast;
     * Toast.makeText still needs a thread with a Looper.
     */
    fun showToast(strMessage: String) {
        val mContext = CaloryApplication.instance!!
        Toast.makeText(mContext, strMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns every day of the month containing date as "yyyy-MM-dd", from the 1st through the
     * last day. cal.clear() drops the current time, so only year, month and day are set.
     * getActualMaximum then gives the real length: 29 strings for a February in a leap year and 31
     * for July.
     */
    fun listDaysInMonth(date: String): ArrayList<String> {
        val year = getDateField(AppConstants.sortSecond, date)
        val month = getDateField(AppConstants.sortFirst, date)

        val formatDate: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val cal = Calendar.getInstance()
        cal.clear()
        cal[year, month - 1] = 1
        val dateArray = ArrayList<String>()
        // Each pass formats first and then adds one day, so the list ends on the month's last day
        // and does not reach the next month.
        for (i in 0 until cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            dateArray.add(formatDate.format(cal.time))
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dateArray
    }

    /**
     * Builds a Profile from the id, first, middle and last name, full name and link fields of a
     * JSON object, then passes it to y_2.v().O together with true.
     */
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

    /**
     * Responds to a flag by kind. Every branch does nothing when enabled is false, except kind 9,
     * which stores the value in both cases.
     */
    override fun applyFlag(enabled: Boolean) {
        when (kind) {
            5 -> {
                run {
                    if (enabled) {
                        // Kind 5 registers two more listeners, under keys 12 and 13, when b0_2.a()
                        // holds. The CaloryUtils(11) registered here has a kind outside 5 and 7 to
                        // 10, so its own applyFlag later runs the error-report branch below.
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
                            // Kind 7 queues ReloadTask(5) on the executor that k_2.a() returns.
                            // Any exception from submitting it is swallowed, so changing the flag
                            // never throws from here.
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
                        CoroutineLauncher.ensureInitialized()
                        // ModelStore.preferences is set before ReloadTask(7) is queued, so the
                        // task finds it assigned whenever it starts. Mode 0 is
                        // Context.MODE_PRIVATE.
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
                    // Kind 9 copies the flag into the shared CollectionFlags.enabled whether it is
                    // true or false.
                    if (enabled) { CollectionFlags.enabled.set(true) } else { CollectionFlags.enabled.set(false) }
                }
            }

            10 -> {
                run {
                    // Kind 10 fetches the entry stored under "DATA_DETECTION_ADDRESS" and starts
                    // it with a DelayedAction bound to this instance. The cast throws if the entry
                    // is absent or has another type.
                    if (enabled) {
                        (ModelStore.models.get("DATA_DETECTION_ADDRESS") as DataDetectionTask).start(DelayedAction(this, 20))
                    }
                }
            }

            else -> {
                run {
                    if (enabled) {
                        // Every other kind gathers stored error reports. Each file that
                        // ErrorReportFilter(2) accepts becomes an ErrorPayload whose code is the
                        // file name, and the payload is filled from that file's JSON.
                        if (b0_2.a()) {
                            val file = ReportStorage.getReportDirectory()
                            // Without a report directory the array is empty, so the loop adds
                            // nothing and an empty JSONArray is still sent.
                            val files: Array<File> = if (file == null) {
                                arrayOf()
                            } else {
                                file.listFiles(ErrorReportFilter(2))
                            }
                            val list = ArrayList<ErrorPayload>()
                            for (file1 in files) {
                                val payload = ErrorPayload()
                                payload.code = file1.name
                                val json = ReportStorage.readJson(payload.code)
                                if (json != null) {
                                    // optLong defaults to 0, so a payload with readable JSON
                                    // always gets a timestamp. optString with a null default
                                    // leaves errorMessage null when the key is absent, and the
                                    // check below then drops that report.
                                    payload.timestamp = json.optLong("timestamp", 0L)
                                    payload.errorMessage = json.optString("error_message", null)
                                }
                                if (payload.errorMessage != null && payload.timestamp != null) {
                                    list.add(payload)
                                }
                            }
                            // Sorting happens before the cut at 1000, so NutritionComparator(7)
                            // decides which reports are sent.
                            Collections.sort(list, NutritionComparator(7))
                            // at most 1000 reports are sent
                            val array = JSONArray()
                            var i = 0
                            while (i < list.size && i < 1000) {
                                array.put(list[i])
                                i++
                            }
                            // ReportCallback gets the whole list, including any entries past the
                            // first 1000 that were not put into the array.
                            ReportStorage.sendReports("error_reports", array, ReportCallback(list, 1))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only logs the exception; nothing is retried and no state changes.
     */
    override fun onProfileError(exception: g_2) {
        Log.e("Profile", "Got unexpected exception: $exception")
    }

    /**
     * Marks every row of the kind's table as changed and not synced. The statement has no WHERE
     * clause, so the next loadPendingRecords returns the whole table for upload. Kind 17 targets
     * meal types, 18 plate foods and any other kind reminders. Each statement is compiled, run
     * once and closed.
     */
    fun resetSyncFlags() {
        when (kind) {
            17 -> {
                val application = CaloryApplication.instance!!
                val sqLiteDatabase = application.databaseManager.writableDatabase
                // Setting the update flag to 1 and the sync flag to 0 together matches both halves
                // of the OR in loadPendingRecords' query.
                val query = "UPDATE " + application.databaseManager.mealTypeTable + " SET  " + application.databaseManager.mealIsCloudkitUpdate + " = 1 , " + application.databaseManager.mealIsCloudKitSync + " = 0"
                val statement = sqLiteDatabase.compileStatement(query)
                statement.execute()
                statement.close()
            }

            18 -> {
                val application = CaloryApplication.instance!!
                val sqLiteDatabase = application.databaseManager.writableDatabase
                val query = "UPDATE " + application.databaseManager.plateFoodTable + " SET  " + application.databaseManager.logFoodIsCloudKitUpdate + " = 1 , " + application.databaseManager.logFoodIsCloudKitSync + " = 0"
                val statement = sqLiteDatabase.compileStatement(query)
                statement.execute()
                statement.close()
            }

            else -> {
                val application = CaloryApplication.instance!!
                val sqLiteDatabase = application.databaseManager.writableDatabase
                val query = "UPDATE " + application.databaseManager.reminderTable + " SET  " + application.databaseManager.reminderIsCloudKitUpdate + " = 1 , " + application.databaseManager.reminderIsCloudKitSync + " = 0"
                val statement = sqLiteDatabase.compileStatement(query)
                statement.execute()
                statement.close()
            }
        }
    }

    /**
     * Returns twelve "yyyy-MM-dd" strings for the year of date: the 1st of January through the 1st
     * of November, then the 31st of December. The calendar starts at the current moment; its time
     * of day remains but the pattern drops it.
     */
    fun listMonthsInYear(date: String): ArrayList<String> {
        val year = getDateField(AppConstants.sortSecond, date)

        val cal = Calendar.getInstance()
        val formatDate: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = 0
        cal[Calendar.DAY_OF_MONTH] = 1
        // get start of the month
        val monthArray = ArrayList<String>()
        for (i in 0..11) {

            if (i == 11) {
                // This runs only in the last pass, which is already on the 1st of December, so the
                // twelfth entry becomes the last day of the year instead of its first.
                cal[Calendar.DAY_OF_MONTH] = 31
            }
            monthArray.add(formatDate.format(cal.time))
            cal.add(Calendar.MONTH, 1)
        }
        return monthArray
    }

    /** The rows of this kind waiting for upload ([loadPendingRecords]), as the cloud sync names it. */
    fun getPendingItems(context: CaloryApplication): ArrayList<*> = loadPendingRecords(context)

    /** Merges records of this kind pulled from the cloud into their table (syncChanges for this kind). */
    fun syncItems(application: CaloryApplication, items: ArrayList<*>, hasMainView: Boolean) {
        // syncEntity is declared in the companion, so every instance shares it; it is written
        // immediately before syncChanges reads it to choose a table.
        syncEntity = kind
        syncChanges(application, items, hasMainView)
    }

    /**
     * Collects rows waiting for upload, meaning rows never synced (sync flag 0) or changed since
     * (update flag 1), as the cloud model of the kind: MealTypeFirebase for 17, PlateFoodFirebase
     * for 18 and ReminderModelFirebase otherwise. The method only reads, and the flags are not
     * cleared, so a second call returns the same rows until something rewrites them. With no
     * matches the result is an empty list.
     */
    fun loadPendingRecords(context: CaloryApplication): ArrayList<*> {
        var mArray: ArrayList<Any>
        when (kind) {
            17 -> {
                val sqLiteDatabase = context.databaseManager.writableDatabase
                // The OR catches both new rows (sync 0) and edited rows (update 1); a row with
                // sync 1 and update 0 is skipped.
                val query =
                    "SELECT  * FROM " + context.databaseManager.mealTypeTable + " WHERE " + context.databaseManager.mealIsCloudKitSync + " = 0 OR " + context.databaseManager.mealIsCloudkitUpdate + " = 1"
                mArray = ArrayList()
                val cursor = sqLiteDatabase!!.rawQuery(query, null)
                // The count check is needed because the do-while reads the first row before
                // calling moveToNext; an empty cursor would otherwise be read with no current row.
                if (cursor != null && cursor.count > 0) {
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
                        // Flags are stored as integers, so == 1 turns each column into a Boolean,
                        // and any other stored value reads as false.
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
                cursor?.close()
            }

            18 -> {
                mArray = ArrayList()
                val sqLiteDatabase = context.databaseManager.writableDatabase
                // Plate foods use the same two-flag rule as meal types, applied to their own
                // logFood sync and update columns.
                val query =
                    "SELECT  * FROM " + context.databaseManager.plateFoodTable + " WHERE " + context.databaseManager.logFoodIsCloudKitSync + " = 0 OR " +
                            context.databaseManager.logFoodIsCloudKitUpdate + " = 1"

                val cursor = sqLiteDatabase!!.rawQuery(query, null)
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val activity_log = PlateFoodFirebase()
                        activity_log.caloryType =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.logFoodCaloryType))

                        activity_log.field_caffeine =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCaffeine))
                        activity_log.field_calcium =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCalcium))
                        activity_log.field_carbs =
                            cursor.getDouble(cursor.getColumnIndex(context.databaseManager.logFoodCarbs))
                        // calory_size is filled from the logFoodCaloryUnit column. queryFoods,
                        // updateFood and insertFood use the same pairing, so both names refer to
                        // one stored value.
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
                        activity_log.isArchived =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.logFoodIsArchived)) == 1
                        activity_log.isAddedSugarsMigrated =
                            cursor.getInt(cursor.getColumnIndex(context.databaseManager.logFoodIsAddedSugarsMigrated)) == 1

                        // record_id is copied with the food; for reminders, saveReminder stores a
                        // record id, but neither this upload list nor loadReminders reads one.
                        activity_log.record_id =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.logFoodRecordId))

                        mArray.add(activity_log)
                    } while (cursor.moveToNext())
                }
                cursor?.close()
            }

            else -> {
                val sqLiteDatabase = context.databaseManager.writableDatabase
                // Reminders follow the same pending rule, using the reminder sync and update
                // columns.
                val query =
                    "SELECT  * FROM " + context.databaseManager.reminderTable + " WHERE " + context.databaseManager.reminderIsCloudKitSync + " = 0 OR " + context.databaseManager.reminderIsCloudKitUpdate + " = 1"
                mArray = ArrayList()
                val cursor = sqLiteDatabase!!.rawQuery(query, null)
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        // Unlike loadReminders, this branch puts no cloud flags on the model; only
                        // identity, times, keyId and the archived, default and enabled flags are
                        // sent.
                        val reminderModel = ReminderModelFirebase()
                        reminderModel.uniqueId =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.reminderUniqueId))
                        reminderModel.recordName =
                            cursor.getString(cursor.getColumnIndex(context.databaseManager.reminderRecordName))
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
        // Every branch assigns mArray before this point, so the method never returns null.
        return mArray
    }

        /**
         * Static helpers shared by the app. The companion also holds syncEntity and the
         * syncChanges merge further down, so that state exists once, not per CaloryUtils instance.
         */
        companion object {
            /**
             * Twenty-four zero-padded hour labels where the index equals the hour, so index 13 is
             * "13:00"; they suit hour axes and pickers.
             */
            @JvmStatic
            fun getHourLabels(): List<String> {
                return listOf(
                    "00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
                    "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
                    "12:00","13:00", "14:00", "15:00", "16:00", "17:00",
                    "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
                )
            }

        /**
         * All click feedback routed here uses Compose's LongPress type, so changing the type here
         * changes it for every caller.
         */
        @JvmStatic
        fun performHapticClick(hapticFeedback: HapticFeedback) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }


            /**
             * Loads meal types by type: 0 active and not archived, 1 inactive and not archived, 2
             * every non-archived row, 3 every row. Each query orders by start time, and text
             * ordering matches time ordering because times are zero-padded "HH:mm". For types 0
             * and 2 the list is then reordered so the entry with the otherCategoryName id comes
             * last.
             */
            @JvmStatic
            fun loadMealTypes(type: Int, appData: CaloryApplication): ArrayList<MealType> {
                var arrayList = ArrayList<MealType>()
                var arrayList2 = ArrayList<MealType>()
                // Reads through writableDatabase. SQLiteOpenHelper opens the same database either
                // way and creates or upgrades it on first access.
                val readableDB = appData.dbManager.writableDatabase
                val caloryDataBase = appData.dbManager
                val str = caloryDataBase.mealIsActive
                val str2 = caloryDataBase.mealIsArchived
                val str3 = caloryDataBase.mealTypeTable
                val str4 = caloryDataBase.mealStartTime
                val rawQuery: Cursor? = readableDB.rawQuery(
                        when (type) {
                            0 -> "SELECT * from $str3 WHERE $str = 1  AND $str2 = 0 ORDER BY $str4 ASC"
                            1 -> "SELECT * from $str3 WHERE $str = 0 AND $str2 = 0 ORDER BY $str4 ASC"
                            2 -> "SELECT * from $str3 WHERE $str2 = 0 ORDER BY $str4 ASC"
                            3 -> "SELECT * from $str3 ORDER BY $str4 ASC"
                            else -> ""
                        },
                        null
                )

                if (rawQuery != null) {
                    if (rawQuery.count > 0) {
                        rawQuery.moveToFirst()
                        do {
                            val mealType = MealType()
                            mealType.meal_uniqueId =
                                rawQuery.getString(rawQuery.getColumnIndex(caloryDataBase.mealUniqueId))
                            mealType.meal_recordName =
                                rawQuery.getString(rawQuery.getColumnIndex(caloryDataBase.mealRecordName))
                            mealType.meal_lastUpdatedDate =
                                rawQuery.getString(rawQuery.getColumnIndex(caloryDataBase.mealLastUpdatedDate))
                            mealType.meal_title =
                                rawQuery.getString(rawQuery.getColumnIndex(caloryDataBase.mealTitle))
                            mealType.meal_category =
                                rawQuery.getInt(rawQuery.getColumnIndex(caloryDataBase.mealCategory))
                            mealType.meal_startTime =
                                rawQuery.getString(rawQuery.getColumnIndex(str4))
                            mealType.meal_endTime =
                                rawQuery.getString(rawQuery.getColumnIndex(caloryDataBase.mealEndTime))
                            mealType.meal_isSystem =
                                rawQuery.getInt(rawQuery.getColumnIndex(caloryDataBase.mealIsSystem)) == 1
                            mealType.mael_isActive =
                                rawQuery.getInt(rawQuery.getColumnIndex(str)) == 1
                            mealType.meal_isarchived =
                                rawQuery.getInt(rawQuery.getColumnIndex(str2)) == 1
                            // The two cloud flags are copied too, so a list from here can be
                            // passed to updateMealType without losing pending-upload state.
                            mealType.setCloudKitSync(
                                rawQuery.getInt(rawQuery.getColumnIndex(caloryDataBase.mealIsCloudKitSync)) == 1
                            )
                            mealType.setCloudKitUpdate(
                                rawQuery.getInt(rawQuery.getColumnIndex(caloryDataBase.mealIsCloudkitUpdate)) == 1
                            )
                            mealType.setMeal_sortedOrder(
                                rawQuery.getInt(rawQuery.getColumnIndex(caloryDataBase.mealSortOrder))
                            )
                            arrayList.add(mealType)
                        } while (rawQuery.moveToNext())
                    }
                    rawQuery.close()
                }

                // Only types 0 and 2 move the Other entry. Types 1 and 3 keep start-time order,
                // and an empty result is returned as it is, with no default added.
                if (type == 0 || type == 2) {
                    if (arrayList.size > 0) {
                        // Keep every meal type except the one whose id is otherCategoryName
                        arrayList2.addAll(arrayList.filterNot { it.meal_uniqueId == MacroConstants.otherCategoryName })

                        // Find the meal type with that id, if it exists
                        val mealType = arrayList.firstOrNull { it.meal_uniqueId == MacroConstants.otherCategoryName }

                        // Append it at the end if found, or a default meal type if not found
                        if (mealType != null) {
                            arrayList2.add(mealType)
                        } else {
                            // With no stored Other row, a default is appended whose category and
                            // sort order are one past the highest stored sort order; a highest
                            // order of 4 gives 5. The default exists only in the returned list and
                            // is not inserted.
                            arrayList2.add(createDefaultMealType(getMaxId(appData) + 1))
                        }

                        // Assign the updated list to the main arrayList
                        arrayList = arrayList2
                    }
                }
                return arrayList
            }

        /** Maps an icons8 icon name to its glyph code point in the icon font; unknown names get "0xf100". */
        @JvmStatic
        fun String.codepointOf(): String = when(this) {
            "icons8-apple" -> "0xf100"
            "icons8-banana" -> "0xf101"
            "icons8-orange" -> "0xf102"
            "icons8-strawberry" -> "0xf103"
            "icons8-food" -> "0xf104"
            "icons8-food-basket" -> "0xf105"
            "icons8-tomato" -> "0xf106"
            "icons8-cucumber" -> "0xf107"
            "icons8-bell-pepper" -> "0xf108"
            "icons8-soup-plate" -> "0xf109"
            "icons8-noodle-with-chopstick" -> "0xf10a"
            "icons8-bowl-with-spoon" -> "0xf10b"
            "icons8-vegetarian-food" -> "0xf10c"
            "icons8-organic-food" -> "0xf10d"
            "icons8-rice-bowl" -> "0xf10e"
            "icons8-cheese" -> "0xf10f"
            "icons8-citrus" -> "0xf110"
            "icons8-chocolate-bar" -> "0xf111"
            "icons8-eggs" -> "0xf112"
            "icons8-corn" -> "0xf113"
            "icons8-cherry" -> "0xf114"
            "icons8-leaf-outline" -> "0xf115"
            "icons8-whole-fish" -> "0xf116"
            "icons8-thanksgiving" -> "0xf117"
            "icons8-croissant" -> "0xf118"
            "icons8-pineapple" -> "0xf119"
            "icons8-pie" -> "0xf11a"
            "icons8-chili-pepper" -> "0xf11b"
            "icons8-nut" -> "0xf11c"
            "icons8-donut-outline" -> "0xf11d"
            "icons8-sunny-side-up-eggs" -> "0xf11e"
            "icons8-plum" -> "0xf11f"
            "icons8-pancake" -> "0xf120"
            "icons8-mushroom" -> "0xf121"
            "icons8-cabbage" -> "0xf122"
            "icons8-peas" -> "0xf123"
            "icons8-cookies" -> "0xf124"
            "icons8-avocado" -> "0xf125"
            "icons8-eggplant" -> "0xf126"
            "icons8-radish" -> "0xf127"
            "icons8-dragon-fruit" -> "0xf128"
            "icons8-peach" -> "0xf129"
            "icons8-honey-dipper" -> "0xf12a"
            "icons8-pomegranate" -> "0xf12b"
            "icons8-banana-split" -> "0xf12c"
            "icons8-asparagus" -> "0xf131"
            "icons8-bucket-of-popcorn" -> "0xf130"
            "icons8-olive" -> "0xf12d"
            "icons8-macaron" -> "0xf12e"
            "icons8-guacamole" -> "0xf12f"
            "icons8-sweet-potato" -> "0xf132"
            "icons8-apricot" -> "0xf133"
            "icons8-piece-of-lemon-cake" -> "0xf134"
            "icons8-omlette" -> "0xf135"
            "icons8-kebab" -> "0xf136"
            "icons8-ice-pop" -> "0xf137"
            "icons8-ice-cream-in-waffle-cone" -> "0xf139"
            "icons8-ice-cream-pink-cone" -> "0xf138"
            "icons8-cauliflower" -> "0xf13a"
            "icons8-salad" -> "0xf13b"
            "icons8-papaya" -> "0xf13c"
            "icons8-coconut" -> "0xf13d"
            "icons8-bacon" -> "0xf13e"
            "icons8-vegetarian-mark" -> "0xf13f"
            "icons8-onion" -> "0xf140"
            "icons8-nachos" -> "0xf141"
            "icons8-soda-water" -> "0xf142"
            "icons8-ketchup" -> "0xf143"
            "icons8-vegetarian-food-2" -> "0xf144"
            "icons8-food-plate" -> "0xf145"
            "icons8-wedding-cake" -> "0xf146"
            "icons8-blender" -> "0xf147"
            "icons8-cutlery" -> "0xf148"
            "icons8-burger" -> "0xf149"
            "icons8-mayonnaise" -> "0xf14a"
            "icons8-french-fries" -> "0xf14b"
            "icons8-bread" -> "0xf14c"
            "icons8-baguette" -> "0xf14d"
            "icons8-rack-of-lamb" -> "0xf14e"
            "icons8-steak" -> "0xf14f"
            "icons8-grapes" -> "0xf15d"
            "icons8-pizza" -> "0xf158"
            "icons8-fish-food" -> "0xf157"
            "icons8-porridge" -> "0xf15c"
            "icons8-sausage" -> "0xf155"
            "icons8-quesadilla" -> "0xf156"
            "icons8-hot-dog" -> "0xf154"
            "icons8-poultry-leg" -> "0xf153"
            "icons8-mexican-food" -> "0xf152"
            "icons8-grill" -> "0xf151"
            "icons8-ham" -> "0xf150"
            "icons8-organic-food-2" -> "0xf159"
            "icons8-beet" -> "0xf15a"
            "icons8-milk-bottle" -> "0xf15b"
            "icons8-pear" -> "0xf15e"
            "icons8-watermelon" -> "0xf15f"
            "icons8-carrot" -> "0xf160"
            "icons8-broccoli" -> "0xf161"
            "icons8-raspberry" -> "0xf162"
            "icons8-kiwi" -> "0xf163"
            "icons8-melon" -> "0xf164"
            "icons8-potato" -> "0xf165"
            "icons8-soy" -> "0xf166"
            "icons8-meat" -> "0xf167"
            "icons8-sandwich" -> "0xf168"
            "icons8-beer" -> "0xf169"
            "icons8-wine" -> "0xf16a"
            "icons8-champagne-bottle" -> "0xf16b"
            "icons8-water" -> "0xf16c"
            "icons8-coca-cola" -> "0xf16d"
            "icons8-yogurt" -> "0xf16e"
            "icons8-coffee" -> "0xf16f"
            "icons8-coffee-glass" -> "0xf170"
            "icons8-tea" -> "0xf171"
            "icons8-sugar-cubes" -> "0xf172"
            "icons8-milkshake" -> "0xf173"
            "icons8-slice-of-bread-outline" -> "0xf174"
            "icons8-bread-toaster" -> "0xf175"
            "icons8-taco" -> "0xf176"
            "icons8-sunny-side-up-eggs-2" -> "0xf177"
            "icons8-brezel" -> "0xf178"
            "icons8-barley" -> "0xf179"
            "icons8-beer-bottle" -> "0xf17a"
            "icons8-beer-can" -> "0xf17b"
            "icons8-mustard" -> "0xf17c"
            "icons8-shot-glass" -> "0xf17d"
            "icons8-beer-glass" -> "0xf17e"
            "icons8-topping" -> "0xf17f"
            "icons8-ice-cream-sundae" -> "0xf180"
            "icons8-ice-cream-cone" -> "0xf181"
            "icons8-cupcake" -> "0xf182"
            "icons8-orange-juice" -> "0xf183"
            "icons8-pancake-2" -> "0xf184"
            "icons8-almond" -> "0xf185"
            "icons8-dried-nuts" -> "0xf186"
            "icons8-wine-bottle-outline" -> "0xf187"
            "icons8-mineral-water-bottle" -> "0xf188"
            "icons8-espresso-cup" -> "0xf189"
            "icons8-milk" -> "0xf18a"
            "icons8-popcorn-maker" -> "0xf18b"
            "icons8-chinese-noodle" -> "0xf18c"
            "icons8-tin-can" -> "0xf18d"
            "icons8-tin-can-2" -> "0xf18e"
            "icons8-bento" -> "0xf18f"
            "icons8-salmon-sushi" -> "0xf191"
            "icons8-sushi" -> "0xf190"
            "icons8-sashimi" -> "0xf192"
            "icons8-spaghetti" -> "0xf193"
            "icons8-food-service" -> "0xf194"
            "icons8-soda-bottle" -> "0xf195"
            "icons8-pressure-cooker" -> "0xf196"
            "icons8-kitchen" -> "0xf197"
            "icons8-cooker" -> "0xf198"
            "icons8-cooking-book" -> "0xf199"
            "icons8-chef-toque" -> "0xf19a"
            "icons8-cooking-utensil" -> "0xf19b"
            "icons8-healthy-food" -> "0xf19c"
            "icons8-flour" -> "0xf19d"
            "icons8-cleaver" -> "0xf19e"
            "icons8-grain-and-cereal-products" -> "0xf19f"
            "icons8-paella" -> "0xf1a0"
            "icons8-biscuits" -> "0xf1a1"
            "icons8-snack" -> "0xf1a2"
            "icons8-sandwich-2" -> "0xf1a3"
            "icons8-sandwich-3" -> "0xf1a4"
            "icons8-sandwich-with-fried-egg" -> "0xf1a5"
            "icons8-sandwich-with-fried-egg-2" -> "0xf1a6"
            "icons8-dinner-plate" -> "0xf1a7"
            "icons8-dinner-plate-2" -> "0xf1a8"
            "icons8-restaurant-table" -> "0xf1a9"
            "icons8-french-press" -> "0xf1aa"
            "icons8-sausages" -> "0xf1ab"
            "icons8-salami" -> "0xf1ac"
            "icons8-prawn" -> "0xf1ad"
            "icons8-loading-bar" -> "0xf1ae"
            "icons8-chocolate-bar-2" -> "0xf1af"
            "icons8-ez-curl-bar" -> "0xf1b0"
            "icons8-barbell" -> "0xf1b1"
            "icons8-barcode" -> "0xf1b2"
            "icons8-barbecue" -> "0xf1b3"
            "icons8-cocktail-shaker" -> "0xf1b4"
            "icons8-bbq-grill" -> "0xf1b5"
            "icons8-western" -> "0xf1b6"
            "icons8-beer-glass-2" -> "0xf1b7"
            "icons8-shop" -> "0xf1b8"
            "icons8-shrimp-and-lobster" -> "0xf1b9"
            "icons8-sugar" -> "0xf1ba"
            "icons8-blueberry" -> "0xf1bc"
            "icons8-cookie" -> "0xf1bb"
            "icons8-food-truck" -> "0xf1bd"
            "icons8-street-food" -> "0xf1be"
            "icons8-vegetarian-food-3" -> "0xf1bf"
            "icons8-food-and-wine" -> "0xf1c0"
            "icons8-cheeseburger" -> "0xf1c1"
            "icons8-pears" -> "0xf1c3"
            "icons8-can-soup" -> "0xf1c4"
            "icons8-salami-pizza" -> "0xf1c5"
            "icons8-lemon" -> "0xf1c6"
            "icons8-potato-2" -> "0xf1c7"
            "icons8-chinese-fried-rice" -> "0xf1c9"
            "icons8-zucchini" -> "0xf1ca"
            else -> "0xf100"
        }

        /**
         * Reads lastUpdatedDate text in either the slash or the dash layout of "yyyy MM dd
         * HH:mm:ss". A null input throws at the !!, and unreadable text prints the stack trace and
         * returns null. syncChanges compares two results of this to decide whether the cloud or
         * the local copy wins.
         */
        @JvmStatic
        fun parseDateFlexible(dateString: String?): Date? {
            // Dates containing slashes, and the default creation date, use the slash pattern
            val pattern = if (dateString!!.contains(
                    "/",
                    false
                ) || dateString == "2001/01/01 00:00:00"
            ) {
                "yyyy/MM/dd HH:mm:ss"
            } else {
                "yyyy-MM-dd HH:mm:ss"
            }
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            return try {
                format.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Produces the "yyyy-MM-dd HH:mm:ss" text that parseDateTime and parseDateFlexible read
         * back; Locale.US keeps the output the same whatever the device locale.
         */
        @JvmStatic
        fun formatDate(date: Date): String {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
        }

        /**
         * Returns the seven dates of the week containing calendar, starting on the user's
         * week-start day. The stored week start plus 1 is used as a Calendar day constant, where
         * Sunday is 1, so a stored 1 means Monday. getWeekDates advances the caller's calendar, so
         * it ends seven days past the week start.
         */
        @JvmStatic
        fun getWeekDaysFor(calendar: Calendar, app: CaloryApplication): ArrayList<String> {
            val weekday = AppStore.getWeekStart(app)
            // firstDayOfWeek is set before field 7 (Calendar.DAY_OF_WEEK), so the move lands
            // inside the week that begins on the user's day rather than a Sunday-based week.
            calendar.firstDayOfWeek = weekday + 1
            calendar.set(7, weekday + 1)
            val weekDates = getWeekDates(calendar)
            return weekDates
        }

        /**
         * Turns each model's "yyyy-MM-dd" dtString into a short English weekday such as "Mon"; an
         * unreadable dtString throws instead of being skipped.
         */
        @JvmStatic
        fun getWeekdayLabels(list: ArrayList<BarChartModel>): ArrayList<String> {
            val output = ArrayList<String>()
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            for (m in list) {
                val date = fmt.parse(m.dtString)
                output.add(SimpleDateFormat("EEE", Locale.US).format(date!!))
            }
            return output
        }

        /**
         * The same walk as getWeekdayLabels, but yields two-digit days of the month, "05" for the
         * fifth.
         */
        @JvmStatic
        fun getDayOfMonthLabels(list: ArrayList<BarChartModel>): ArrayList<String> {
            val output = ArrayList<String>()
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            for (m in list) {
                val date = fmt.parse(m.dtString)
                output.add(SimpleDateFormat("dd", Locale.US).format(date!!))
            }
            return output
        }

        fun normalizeLabel(label: String): String {
            return when (label) {
                "1" -> "1"
                "2" -> "2"
                "3" -> "3"
                "4" -> "4"
                "5" -> "5"
                "6" -> "6"
                "7" -> "7"
                "8" -> "8"
                "9" -> "9"
                "10" -> "10"
                "11" -> "11"
                else -> label
            }
        }
        /** [formatEnergy] of a whole amount, as the home summary row hands it. */
        @JvmStatic
        fun formatEnergy(amount: Int, appData: CaloryApplication, isHtmlTag: Boolean): String =
            formatEnergy(amount.toDouble(), appData, isHtmlTag)

        /**
         * Converts an energy amount into the user's unit and rounds it up to a whole number. An
         * empty unit setting counts as kcal; any other value than kcal takes the kJ conversion.
         * With isHtmlTag true, formatNumber adds grouping, so a converted 1234.2 becomes "1,235";
         * with false it becomes "1235".
         */
        @JvmStatic
        fun formatEnergy(amount: Double, appData: CaloryApplication, isHtmlTag: Boolean): String {
            var finalCalory = amount
            val calorySize = AppStore.getCalorieUnit(appData)!!
            if (calorySize.isEmpty() || calorySize == CaloryUnit.kcal.toString()) {
                finalCalory = AppStore.convertCalories(
                    finalCalory,
                    CaloryUnit.kcal.toString()
                )
                // The value passes through Float before ceil, so rounding up happens at float
                // precision, and a Double only slightly above a whole number can stay on that
                // whole number.
                finalCalory =
                    ceil(finalCalory.toFloat().toDouble())
            } else {
                finalCalory = AppStore.convertCalories(
                    finalCalory,
                    CaloryUnit.kj.toString()
                )
                finalCalory =
                    ceil(finalCalory.toFloat().toDouble())
            }
            return if (isHtmlTag) {
                formatNumber(finalCalory.toInt())
            } else {
                finalCalory.toInt().toString()
            }
        }

        /**
         * Today in the default time zone as "yyyy-MM-dd", the form used in dtString fields and
         * read by the other ISO date helpers.
         */
        @JvmStatic
        fun getCurrentDateString(): String {
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return df.format(Date())
        }

        /** Today as "yyyy-MM-dd" ([getCurrentDateString]), as the date pickers name it. */
        @JvmStatic
        fun getCurrentDate(): String = getCurrentDateString()

        /** The epoch millis of a "yyyy-MM-dd HH:mm:ss" text ([parseDateTime]). */
        @JvmStatic
        fun toTimestamp(dateTime: String): Long = parseDateTime(dateTime).time

        /**
         * Parses "yyyy-MM-dd HH:mm:ss". On unreadable text it prints the stack trace and returns
         * the current moment, so callers cannot tell a failure from now.
         */
        @JvmStatic
        fun parseDateTime(dateStr: String): Date {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            var date = Date()
            try {
                date = df.parse(dateStr)!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date
        }

        /** Now as "yyyy-MM-dd HH:mm:ss" ([getCurrentDateTimeString]), as the log sheets name it. */
        @JvmStatic
        fun currentDateTime(): String = getCurrentDateTimeString()

        /** Now as "yyyy-MM-dd HH:mm:ss", read as a property. */
        val currentDateTimeString: String
            @JvmName("currentDateTimeText") get() = getCurrentDateTimeString()

        /** Today as "yyyy-MM-dd", read as a property. */
        val currentDateString: String
            @JvmName("currentDateText") get() = getCurrentDateString()

        /** Today as "yyyy-MM-dd" ([getCurrentDateString]). */
        @JvmStatic
        fun todayDate(): String = getCurrentDateString()

        /** The time now as "HH:mm" ([getCurrentTimeString]). */
        @JvmStatic
        fun currentTime(): String = getCurrentTimeString()

        /** A 12-hour time such as "3:05 PM" as "15:05"; text that is not one is kept as it is. */
        @JvmStatic
        fun to24HourTime(time: String): String = try {
            SimpleDateFormat("HH:mm", Locale.US).format(SimpleDateFormat("h:mm a", Locale.US).parse(time.trim())!!)
        } catch (e: ParseException) {
            time
        }

        /** The meal types of a kind ([loadMealTypes]). */
        @JvmStatic
        fun getMealTypes(type: Int, appData: CaloryApplication): ArrayList<MealType> = loadMealTypes(type, appData)

        /** An amount typed in the chosen energy unit, in kcal ([toKcal]). */
        @JvmStatic
        fun toCalories(value: Int): Double = toKcal(value.toDouble())

        /**
         * The timestamp text that seedMealTypes and createDefaultMealType write to
         * lastUpdatedDate; parseDateFlexible reads this dash form with its second pattern.
         */
        @JvmStatic
        fun getCurrentDateTimeString(): String {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            return df.format(Date())
        }

        /**
         * The current time as zero-padded "HH:mm", which compares correctly as text with meal
         * start and end times.
         */
        @JvmStatic
        fun getCurrentTimeString(): String {
            val df = SimpleDateFormat("HH:mm", Locale.US)
            return df.format(Date())
        }

        /** The parts of a "yyyy-MM-dd" date that getDateComponent reads; 0 is the day. */
        const val monthComponent: Int = 1
        const val yearComponent: Int = 2

        /** The preference set once the user was sent to allow exact alarms, so it is asked once. */
        const val sessionCount: String = "exactAlarmPermissionAsked"

        /** One part of a "yyyy-MM-dd" date as a number: 0 the day, monthComponent, yearComponent. */
        @JvmStatic
        fun getDateComponent(component: Int, date: String): Int = date.split("-")[2 - component].toInt()

        @JvmStatic
        fun parseAmountInput(text: AppCompatEditText?): Double {
            var amount = 0.0
            if (text!!.text!!.length > 0) {
                val enteredText =
                    text.text.toString().trim()
                val textLength = enteredText.length
                var containsDigit = false
                for (x in 0 until textLength) {
                    val temp = enteredText[x]
                    if (Character.isDigit(temp)) {
                        containsDigit = true
                        break
                    }
                }
                Log.d("Calory IsDigit: ", "" + containsDigit)
                if (containsDigit) {
                    PendingState.isPending = true
                    amount =
                        text.text.toString().toDouble()
                } else {
                    PendingState.isPending = true
                }
            }
            return amount
        }

        /**
         * Reads the text with the deprecated Date(String) parser, which accepts Date.parse's loose
         * formats, and rewrites it as "yyyy-MM-dd HH:mm:ss". Any failure returns an empty string.
         */
        @JvmStatic
        fun formatTimestamp(timestamp: String): String {
            return try {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                val netDate = Date(timestamp)
                sdf.format(netDate)
            } catch (e: Exception) {
                ""
            }
        }

        /** The profile's refresh broadcast (AppConstants.refreshProfileAction), as the profile screen names it. */
        val refreshProfileAction: String
            get() = AppConstants.refreshProfileAction

        /** A typed number with a decimal comma read as a decimal point (when decimal is true). */
        @JvmStatic
        fun normalizeNumber(text: String, decimal: Boolean): String =
            if (decimal) text.replace(',', '.') else text

        /**
         * Removes every character that is not a digit or a dot. Several dots all remain, so
         * "1.2.3kg" becomes "1.2.3", which parseWeight and parseWeight2 cannot convert.
         */
        fun stripNonNumeric(inString: String): String {
            val p = Pattern.compile("[^\\d.]")
            val m = p.matcher(inString)
            return m.replaceAll("")
        }

        @JvmStatic
        fun String.logWithTag(tag: String) {
            Log.d(tag, this)
        }

        /** The same log line for Kotlin callers that pass the message as the first argument. */
        @JvmName("logMessageWithTag")
        fun logWithTag(message: String, tag: String) = message.logWithTag(tag)

        /**
         * Every message goes out under the single tag "Calory: ", including the trailing colon and
         * space, so that exact text is the logcat filter.
         */
        @JvmStatic
        fun logMessage(message: String) {
            message.logWithTag("Calory: ")
        }

        /** The regular face, under the name the weight and history screens call. */
        @JvmStatic
        fun getRegularFont(appdata: CaloryApplication): Typeface = loadRegularTypeface(appdata)

        /** An icon's code by its name ([getIconCode]). */
        @JvmStatic
        fun iconByName(iconName: String): String = getIconCode(iconName)

        /** The icon font's glyph of a code ([decodeCharCode]). */
        @JvmStatic
        fun iconText(charCode: String): String = decodeCharCode(charCode)

        /**
         * Loads the bold face from font resources; the !! throws NullPointerException if getFont
         * returns null.
         */
        @JvmStatic
        fun getBoldTypeface(appdata: CaloryApplication): Typeface {
            val myTypeface: Typeface = ResourcesCompat.getFont(appdata, R.font.sf_bold_xml)!!
            return myTypeface
        }

        /**
         * Converts an amount typed in the user's unit back to kcal. For any unit other than kcal
         * it divides by 4.184 kJ per kcal, so 418.4 becomes 100.0; kcal amounts pass through
         * unchanged. The application comes from FatSecretUtils.getAppInstance(), not from a
         * parameter.
         */
        @JvmStatic
        fun toKcal(value: Double): Double {
            var finalCalory = value
            val calorySize: String = AppStore.getCalorieUnit(
                FatSecretUtils.getAppInstance()
            )
            if (calorySize != CaloryUnit.kcal.value) {
                finalCalory /= 4.184
            }
            return finalCalory
        }

        // Multiplier applied to the basal energy for the given activity level
        fun getActivityMultiplier(activityLevel: String, application: CaloryApplication): Double {
            // Labels must match the stored activity text exactly. "None" and unknown text give
            // 0.0, which makes calculateCalorieGoal's base 0 before the goal adjustment, for
            // example -500 for a Lose goal at pace 1.
            return when (activityLevel) {
                "Very Active" -> 1.725
                "Lightly Active" -> 1.375
                "Moderately Active" -> 1.55
                "None" -> 0.0
                "Sedentary" -> 1.2
                else -> 0.0
            }
        }

        /** Rounded to two decimals, half up (roundTo(2, value)). */
        @JvmStatic
        fun round(value: Double): Double = roundTo(2, value)

        /** Sends an analytics event by name for the application. */
        @JvmStatic
        fun logEvent(eventName: String, application: CaloryApplication) {
            // Logs the named event with no parameters; FirebaseAnalytics.getInstance returns the
            // shared instance for the application, so each call uses the same client.
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(application).logEvent(eventName, null)
        }

        /** A macro amount in grams, to one decimal, as the log rows' macro line shows it. */
        @JvmStatic
        fun formatDecimal(value: Double): String =
            java.text.DecimalFormat("#,##0.#", java.text.DecimalFormatSymbols(Locale.US)).format(value)

        /**
         * BigDecimal(value) keeps the exact binary value of the double, and HALF_UP rounds that
         * value. roundTo(2, 2.675) gives 2.67 because 2.675 is stored slightly below itself, while
         * roundTo(0, 2.5) gives 3.0.
         */
        @JvmStatic
        fun roundTo(scale: Int, value: Double): Double {
            return BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
        }

        // Cuts the value down to two decimals
        @JvmStatic
        fun roundToTwoDecimals(value: Double): Double? {
            // Going through toString uses the shortest decimal text, so 2.675 stays 2.675 and
            // floors to 2.67. ROUND_FLOOR moves toward negative infinity, so -1.234 becomes -1.24.
            // NaN text cannot build a BigDecimal and throws NumberFormatException.
            val shortV = BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_FLOOR)
            return shortV.toDouble()
        }

        /**
         * Normalises typed weight text before parsing. Empty text or a lone dot becomes "0.0f"
         * when isString is true and "0.0" otherwise, and commas become dots, so "72,5" gives
         * "72.5". Other text comes back unchanged; stripNonNumeric later removes the f from
         * "0.0f".
         */
        @JvmStatic
        fun formatWeightOrDefault(weight: String, isString: Boolean): String {
            var strWeight = weight
            strWeight =
                if (strWeight == "" || strWeight == ".") {
                    if (isString) "0.0f" else "0.0"
                } else if (strWeight.contains(",", false)) strWeight.replace(
                    ",",
                    "."
                ) else weight
            return strWeight
        }

        /**
         * Reads every row of the reminder table, archived ones included, through loadReminders,
         * and returns them as ReminderModel objects.
         */
        fun loadAllFoods(appData: CaloryApplication): ArrayList<ReminderModel> {
            val dbHelper: CaloryDatabaseHelper = appData.dbManager
            val database: SQLiteDatabase? = dbHelper.writableDatabase
            val selectQuery = "SELECT * from " + dbHelper.reminderTable
            return loadReminders(database!!, dbHelper, selectQuery)
        }

        /**
         * Runs a caller-built SELECT on the plate food table and maps each row into a Food,
         * including its cloud flags. The query must return every column read here, as SELECT *
         * does, because getColumnIndex gives -1 for an absent column. A null or empty cursor gives
         * an empty list. syncChanges uses this to load local copies of incoming foods.
         */
        @JvmStatic
        fun queryFoods(
            database: SQLiteDatabase?,
            dbHelper: CaloryDatabaseHelper,
            selectQuery: String
        ): ArrayList<Food> {
            val cursor = database!!.rawQuery(selectQuery, null)
            val foodList: ArrayList<Food> = ArrayList<Food>()
            if (cursor != null) {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val food = Food()
                        food.setCaloryType(
                            cursor.getInt(
                                cursor.getColumnIndex(dbHelper.logFoodCaloryType)
                            )
                        )
                        food.setField_caffeine(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodCaffeine
                                )
                            )
                        )
                        food.setField_calcium(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodCalcium
                                )
                            )
                        )
                        food.setField_carbs(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodCarbs
                                )
                            )
                        )
                        food.setCalory_size(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodCaloryUnit
                                )
                            )
                        )
                        food.setField_cholesterol(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodCholesterol
                                )
                            )
                        )
                        food.setField_energy(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodEnergy
                                )
                            )
                        )
                        food.setField_fat(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodFat
                                )
                            )
                        )
                        food.setField_fatty_acids_monounsaturated(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodFattyAcidsMonounsaturated
                                )
                            )
                        )
                        food.setField_fatty_acids_polyunsaturated(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodFattyAcidsPolyunsaturated
                                )
                            )
                        )
                        food.setField_fatty_acids_saturated(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodFattyAcidsSaturated
                                )
                            )
                        )
                        food.setField_fatty_acids_total_trans(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodFattyAcidsTotalTrans
                                )
                            )
                        )
                        food.setField_fibre(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodFibre
                                )
                            )
                        )
                        food.setField_folate(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodFolate
                                )
                            )
                        )
                        food.setField_iron(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodIron
                                )
                            )
                        )
                        food.setField_magnesium(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodMagnesium
                                )
                            )
                        )
                        food.setField_niacin(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodNiacin
                                )
                            )
                        )
                        food.setField_phosphorus(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodPhosphorus
                                )
                            )
                        )
                        food.setField_potassium(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodPotassium
                                )
                            )
                        )
                        food.setField_protein(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodProtein
                                )
                            )
                        )
                        food.setField_riboflavin(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodRiboflavin
                                )
                            )
                        )
                        food.setField_sodium(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodSodium
                                )
                            )
                        )
                        food.setField_sugar(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodSugar
                                )
                            )
                        )
                        food.setField_added_sugars(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodAddedSugars
                                )
                            )
                        )
                        food.setField_thiamin(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodThiamin
                                )
                            )
                        )
                        food.setField_vitamin_E(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminE
                                )
                            )
                        )
                        food.setField_vitaminA(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminA
                                )
                            )
                        )
                        food.setField_vitaminA_IU(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminAIu
                                )
                            )
                        )
                        food.setField_vitaminB6(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminB6
                                )
                            )
                        )
                        food.setField_vitaminB12(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminB12
                                )
                            )
                        )
                        food.setField_vitaminC(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminC
                                )
                            )
                        )
                        food.setField_vitaminD(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminD
                                )
                            )
                        )
                        food.setField_vitaminD_D2_plus_D3(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminDD2Plus
                                )
                            )
                        )
                        food.setField_vitaminK(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodVitaminK
                                )
                            )
                        )
                        food.setField_water(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodWater
                                )
                            )
                        )
                        food.setField_zinc(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodZinc
                                )
                            )
                        )
                        food.setFood_name(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodName
                                )
                            )
                        )
                        food.setIconName(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodIconName
                                )
                            )
                        )
                        food.setFoodType(
                            cursor.getInt(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodType
                                )
                            )
                        )
                        food.setNdbno(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodNdbno
                                )
                            )
                        )
                        food.setPlate_uniqueId(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodPlateUniqueId
                                )
                            )
                        )
                        food.setServingSize(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodServingSize
                                )
                            )
                        )
                        food.setServingSize_eqv(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodServingSizeEqv
                                )
                            )
                        )
                        food.setServingSize_eunit(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodServingSizeEunit
                                )
                            )
                        )
                        food.setServingSize_qty(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodServingSizeQty
                                )
                            )
                        )
                        food.setUniqueId(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodUniqueId
                                )
                            )
                        )
                        food.setUsedQuantity(
                            cursor.getDouble(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodUsedQuantity
                                )
                            )
                        )
                        food.setLastUpdatedDate(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodLastUpdatedDate
                                )
                            )
                        )
                        food.setArchived(
                            cursor.getInt(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodIsArchived
                                )
                            ) == 1
                        )
                        food.setAddedSugarsMigrated(
                            cursor.getInt(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodIsAddedSugarsMigrated
                                )
                            ) == 1
                        )
                        food.setRecord_id(
                            cursor.getString(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodRecordId
                                )
                            )
                        )
                        // The local sync and update flags are read here because syncChanges uses
                        // isCloudKitUpdate to decide whether the cloud copy may replace the local
                        // one.
                        food.setCloudKitSync(
                            cursor.getInt(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodIsCloudKitSync
                                )
                            ) == 1
                        )
                        food.setCloudKitUpdate(
                            cursor.getInt(
                                cursor.getColumnIndex(
                                    dbHelper.logFoodIsCloudKitUpdate
                                )
                            ) == 1
                        )
                        foodList.add(food)
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            return foodList
        }

        /**
         * Leaves the field untouched for zero or negative amounts, so an empty field stays empty
         * instead of showing "0.0". Positive values appear in Kotlin's default double text, so 3.0
         * shows as "3.0".
         */
        fun setAmountText(text: AppCompatEditText, amount: Double) {
            if (amount > 0) {
                text.setText("" + amount)
            }
        }

        /**
         * Creates a face from assets on every call, with no caching: 1 sf_regular, 2 sf_bold, 3
         * sf_semibold, 4 sf_medium, 6 caloryplateicon.ttf, and any other value, 5 included,
         * calory.ttf.
         */
        @JvmStatic
        fun getTypeface(context: Context, style: Int): Typeface {
            when (style) {
                1 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_regular.otf")
                }
                2 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_bold.otf")
                }
                3 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_semibold.otf")
                }
                4 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/sf_medium.otf")
                }
                6 -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/caloryplateicon.ttf")
                }
                else -> {
                    return Typeface.createFromAsset(context.assets,
                        "fonts/calory.ttf")
                }
            }
        }

        // Moves the given date to the configured day start time ("HH:mm").
        @JvmStatic
        fun getDayStart(date: Date): Date {
            val cal = Calendar.getInstance(Locale.US)
            val prefs: SharedPreferences = CaloryApplication.instance!!.prefs!!
            // The "dayStartAt" preference is split on its colon, so "05:30" moves date to 05:30:00
            // on the same calendar day. A value without a colon or with non-digit parts throws
            // when the hour and minute are parsed.
            val str: String = prefs.getString("dayStartAt", "00:00").toString()
            val times = str.split(":")
            val hour = Integer.parseInt(times[0])
            val mins = Integer.parseInt(times[1])

            cal.time = date
            cal[Calendar.HOUR_OF_DAY] = hour
            cal[Calendar.MINUTE] = mins
            cal[Calendar.SECOND] = 0
            return cal.time
        }

        /**
         * Turns a shown meal label back into its stored English key. The localized manual-entry
         * and other strings become "Manual Entry" and "Other", the reverse of localizeMealName.
         * Other text is kept as it is, and an empty field gives an empty string.
         */
        @JvmStatic
        fun getLabelText(text: AppCompatEditText?): String {
            if (text!!.text!!.length > 0) {
                var str: String = text.text.toString()
                if (str == CaloryApplication.instance!!.resources.getString(R.string.str_manual_entry)) {
                    str = "Manual Entry"
                } else if (str == CaloryApplication.instance!!.resources.getString(R.string.str_other)) {
                    str = "Other"
                }
                return str
            } else {
                return ""
            }
        }

        /**
         * Returns the literal "kcal" when the stored unit equals CaloryUnit.kcal's text, and the
         * text of CaloryUnit.kj for any other stored value.
         */
        fun getEnergyUnit(): String {
            val unit = if (AppStore.getCalorieUnit(CaloryApplication.instance!!) == CaloryUnit.kcal.toString()) "kcal" else CaloryUnit.kj.toString()
            return unit
        }

        /**
         * Finds the highest meal sort order with MAX(), aliased to the column's own name so
         * getColumnIndex finds it. The aggregate returns a single row, which the loop reads.
         * loadMealTypes adds 1 to this value for its default Other entry.
         */
        public fun getMaxId(appData: CaloryApplication) : Int {
            var maxId = 0

            val db: SQLiteDatabase? = appData.dbManager.writableDatabase

            val selectQuery = "SELECT MAX(" + appData.dbManager.mealSortOrder + ") AS " + appData.dbManager.mealSortOrder + " FROM " + appData.dbManager.mealTypeTable
            val c: Cursor? = db!!.rawQuery(selectQuery, null)
            if (c != null) {
                if (c.getCount() > 0)  {
                    c.moveToFirst()
                    do {
                        maxId = c.getInt(c.getColumnIndex(appData.dbManager.mealSortOrder))
                    } while (c.moveToNext())
                }
                c.close()
            }
            return maxId
        }

        @JvmStatic
        fun reloadWithDelay(refreshFirst: Boolean) {
            val application = CaloryApplication.instance!!
            if (refreshFirst) {
                application.refreshData()
            }
            // The reload runs on the main thread 500 ms later, whatever thread calls this; when
            // refreshFirst is true, refreshData runs first, on the calling thread.
            Handler(Looper.getMainLooper()).postDelayed(ReloadTask(9), 500L)
        }

        fun getMediumFont(appdata: CaloryApplication): Typeface {
            return ResourcesCompat.getFont(appdata, R.font.sf_medium_xml)!!
        }

        fun formatWithPattern(pattern: String, date: Date): String {
            return SimpleDateFormat(pattern, Locale.US).format(date)
        }

        /**
         * Maps interface icon names to codes from a separate table than codepointOf, and the same
         * name can map to a different code in each, as the apple entry shows. A code is therefore
         * only meaningful with the table it came from. Unknown names fall back to "0xf100", which
         * is also the add icon's code.
         */
        fun getIconCode(iconName : String): String {
            var value = "0xf100"
            when (iconName) {
                "icons8-broccoli"        -> value = "0xf15d"
                "icons8-circled-menu"    -> value = "0xf108"
                "icons8-xbox-menu"       -> value = "0xf109"
                "icons8-hamburger-menu"  -> value = "0xf105"
                "icons8-menu-vertical"   -> value = "0xf106"
                "icons8-menu-vertical-2" -> value = "0xf107"
                "icons8-checkmark"       -> value = "0xf12a"
                "icons8-ok"              -> value = "0xf149"
                "icons8-love"            -> value = "0xf10a"
                "icons8-settings"        -> value = "0xf10c"
                "icons8-color-palette"   -> value = "0xf12c"
                "icons8-lipids"          -> value = "0xf153"
                "icons8-global-recognition" -> value = "0xf101"
                "icons8-calendar"                 -> value = "0xf114"
                "icons8-fire"                     -> value = "0xf14c"
                "icons8-bar-chart"               -> value = "0xf102"
                "icons8-futures"                 -> value = "0xf103"
                "icons8-month-view"              -> value = "0xf104"
                "icons8-advance"                 -> value = "0xf10b"
                "icons8-restaurant-menu"         -> value = "0xf10d"
                "icons8-share-rounded"           -> value = "0xf10e"
                "icons8-microphone"              -> value = "0xf10f"
                "icons8-bell"                    -> value = "0xf112"
                "icons8-add"                     -> value = "0xf100"
                "icons8-circled-arrow-right"     -> value = "0xf111"
                "icons8-right-pointing-arrow"    -> value = "0xf110"
                "icons8-close-button"            -> value = "0xf11a"
                "icons8-circled-question-mark"   -> value = "0xf117"
                "icons8-contrast"                -> value = "0xf11c"
                "icons8-hotel-star-rating"       -> value = "0xf11e"
                "icons8-message"                 -> value = "0xf11f"
                "icons8-notification-center"     -> value = "0xf120"
                "icons8-repeat"                  -> value = "0xf121"
                "icons8-volume"                  -> value = "0xf122"
                "icons8-tag"                     -> value = "0xf124"
                "icons8-trash"                   -> value = "0xf123"
                "icons8-surface"                 -> value = "0xf125"
                "icons8-check-mark-symbol"       -> value = "0xf115"
                "icons8-check-mark-symbol-2"     -> value = "0xf116"
                "icons8-circled-question-mark-2" -> value = "0xf118"
                "icons8-add-2"                   -> value = "0xf113"
                "icons8-check-mark-symbol-3"     -> value = "0xf129"
                "icons8-table-of-content"        -> value = "0xf12b"
                "icons8-ios-app-icon-shape"      -> value = "0xf12e"
                "icons8-apple-watch"             -> value = "0xf12d"
                "icons8-dart-target"             -> value = "0xf12f"
                "icons8-caret-arrowhead-facing-down" -> value = "0xf130"
                "icons8-arrow-pointing-to-right"     -> value = "0xf132"
                "icons8-note"                        -> value = "0xf131"
                "icons8-good-morning"                -> value = "0xf133"
                "icons8-apple"                       -> value = "0xf134"
                "icons8-fork-and-knife-crossed"      -> value = "0xf135"
                "icons8-morning"                     -> value = "0xf136"
                "icons8-sunset"                      -> value = "0xf137"
                "icons8-food-plate-2"                -> value = "0xf13f"
                "icons8-protein"                     -> value = "0xf138"
                "icons8-three-circles-and-square"    -> value = "0xf13c"
                "icons8-barcode-scanner"             -> value = "0xf13d"
                "icons8-carbohydrates"               -> value = "0xf139"
                "icons8-instrument-of-measurement"   -> value = "0xf126"
                "icons8-food-plate"                  -> value = "0xf127"
                "icons8-layers-hierarchy"            -> value = "0xf13a"
                "icons8-registry-editor"             -> value = "0xf13b"
                "icons8-keyboard"                    -> value = "0xf13e"
                "icons8-profile-picture"             -> value = "0xf128"
                "icons8-brezel"                      -> value = "0xf140"
                "icons8-scale"                       -> value = "0xf142"
                "icons8-grayscale"                   -> value = "0xf143"
                "icons8-sidebar-menu"                -> value = "0xf145"
                "icons8-touchscreen"                 -> value = "0xf14a"
                "icons8-button"                      -> value = "0xf144"
                "icons8-reminder"                    -> value = "0xf141"
                "icons8-unlock"                      -> value = "0xf147"
                "icons8-search"                      -> value = "0xf148"
                "icons8-water"                       -> value = "0xf146"
                "icons8-cloud-sync"                  -> value = "0xf11b"
                "icons8-export-csv"                  -> value = "0xf11d"
                "icons8-dna-helix"                   -> value = "0xf15a"
                "icons8-low-cholesterol-food"        -> value = "0xf155"
                "icons8-sodium"                      -> value = "0xf154"
                "icons8-job"                         -> value = "0xf152"
                "icons8-fiber"                       -> value = "0xf156"
                "icons8-fill-color"                  -> value = "0xf15e"
                "icons8-sugar-cubes"                 -> value = "0xf157"
                "icons8-test-tube"                   -> value = "0xf15b"
                "icons8-cafe"                        -> value = "0xf158"
                "icons8-benzene-ring"                -> value = "0xf15c"
                "icons8-cooking-book"                -> value = "0xf14b"
                "icons8-star"                        -> value = "0xf14e"
                "icons8-states"                      -> value = "0xf159"
                "icons8-star-filled"                 -> value = "0xf14f"
                "icons8-confetti"                    -> value = "0xf150"
                "icons8-timer"                       -> value = "0xf14d"
            }

            return value
        }

        /**
         * Lazily creates the single HealthConnectSyncManager with an empty pageToken. Later calls
         * return the stored instance with whatever token it holds by then.
         */
        fun getStateInstance(): HealthConnectSyncManager? {
            if (HealthConnectSyncManager.instance == null) {
                HealthConnectSyncManager.instance = HealthConnectSyncManager()
                HealthConnectSyncManager.instance?.pageToken = ""
            }
            return HealthConnectSyncManager.instance
        }


        /**
         * Lazily creates and stores the one SettingsHolder; after the first call every caller gets
         * the same instance.
         */
        fun getSettingsHolder(): SettingsHolder? {
            val settingsHolder: SettingsHolder
            if (SettingsHolder.instance == null) {
                settingsHolder = SettingsHolder()
                SettingsHolder.instance = settingsHolder
            }
            return SettingsHolder.instance
        }

        /** The sync holder, as CaloryApplication.startSync and the sync screen reach it. */
        @JvmStatic
        fun getInstance(): SettingsHolder? = getSettingsHolder()

        /**
         * Parses "yyyy-MM-dd". Unreadable text prints a stack trace and yields now, so
         * getDateField and the list builders quietly fall back to the current month or year.
         */
        fun parseIsoDate(dateStr: String): Date {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                return format.parse(dateStr)!!
            } catch (e: ParseException) {
                e.printStackTrace()
                return Date()
            }
        }

        @JvmStatic
        fun formatIsoDate(date: Date): String {
            return formatWithPattern("yyyy-MM-dd", date)
        }

        /**
         * Rewrites "yyyy-MM-dd" as English "MMM dd, yyyy", so the fifth of March shows as "Mar
         * 05," followed by the year. Unreadable text returns null.
         */
        fun formatDisplayDate(dateStr: String?): String? {
            var dayStr: String? = null
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                val date = format.parse(dateStr)
                dayStr = SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date!!)
                return dayStr
            } catch (e: ParseException) {
                e.printStackTrace()
                return dayStr
            }
        }

        /**
         * Writes every stored field of food over the plate food row with the same uniqueId, which
         * serves only as the match key. When no row matches, nothing is updated and nothing
         * inserted, so new foods must go through insertFood. The cloud flags come from the object,
         * and syncChanges marks them synced before calling this.
         */
        @JvmStatic
        fun updateFood(application: CaloryApplication, food: Food) {
            val writableDatabase: SQLiteDatabase = application.dbManager.writableDatabase
            val values = ContentValues()
            values.put(application.dbManager.logFoodCaloryType, food.caloryType)
            values.put(application.dbManager.logFoodCaffeine, food.field_caffeine)
            values.put(application.dbManager.logFoodCalcium, food.field_calcium)
            values.put(application.dbManager.logFoodCarbs, food.field_carbs)
            values.put(application.dbManager.logFoodCholesterol, food.field_cholesterol)
            values.put(application.dbManager.logFoodEnergy, food.field_energy)
            values.put(application.dbManager.logFoodFat, food.field_fat)
            values.put(
                application.dbManager.logFoodFattyAcidsMonounsaturated,
                food.field_fatty_acids_monounsaturated
            )
            values.put(
                application.dbManager.logFoodFattyAcidsPolyunsaturated,
                food.field_fatty_acids_polyunsaturated
            )
            values.put(application.dbManager.logFoodFattyAcidsSaturated, food.field_fatty_acids_saturated)
            values.put(application.dbManager.logFoodFattyAcidsTotalTrans, food.field_fatty_acids_total_trans)
            values.put(application.dbManager.logFoodFibre, food.field_fibre)
            values.put(application.dbManager.logFoodFolate, food.field_folate)
            values.put(application.dbManager.logFoodIron, food.field_iron)
            values.put(application.dbManager.logFoodMagnesium, food.field_magnesium)
            values.put(application.dbManager.logFoodNiacin, food.field_niacin)
            values.put(application.dbManager.logFoodPhosphorus, food.field_phosphorus)
            values.put(application.dbManager.logFoodPotassium, food.field_potassium)
            values.put(application.dbManager.logFoodProtein, food.field_protein)
            values.put(application.dbManager.logFoodRiboflavin, food.field_riboflavin)
            values.put(application.dbManager.logFoodSodium, food.field_sodium)
            values.put(application.dbManager.logFoodSugar, food.field_sugar)
            values.put(application.dbManager.logFoodAddedSugars, food.field_added_sugars)
            values.put(application.dbManager.logFoodThiamin, food.field_thiamin)
            values.put(application.dbManager.logFoodCaloryUnit, food.calory_size)
            values.put(application.dbManager.logFoodVitaminE, food.field_vitamin_E)
            values.put(application.dbManager.logFoodVitaminA, food.field_vitaminA)
            values.put(application.dbManager.logFoodVitaminAIu, food.field_vitaminA_IU)
            values.put(application.dbManager.logFoodVitaminB6, food.field_vitaminB6)
            values.put(application.dbManager.logFoodVitaminB12, food.field_vitaminB12)
            values.put(application.dbManager.logFoodVitaminC, food.field_vitaminC)
            values.put(application.dbManager.logFoodVitaminD, food.field_vitaminD)
            values.put(application.dbManager.logFoodVitaminDD2Plus, food.field_vitaminD_D2_plus_D3)
            values.put(application.dbManager.logFoodVitaminK, food.field_vitaminK)
            values.put(application.dbManager.logFoodWater, food.field_water)
            values.put(application.dbManager.logFoodZinc, food.field_zinc)
            values.put(application.dbManager.logFoodName, food.food_name)
            values.put(application.dbManager.logFoodIconName, food.iconName)
            values.put(application.dbManager.logFoodType, food.foodType)
            values.put(application.dbManager.logFoodLastUpdatedDate, food.lastUpdatedDate)
            values.put(application.dbManager.logFoodNdbno, food.ndbno)
            values.put(application.dbManager.logFoodPlateUniqueId, food.plate_uniqueId)
            values.put(application.dbManager.logFoodRecordId, food.record_id)
            values.put(application.dbManager.logFoodRecordName, food.record_name)
            values.put(application.dbManager.logFoodServingSize, food.servingSize)
            values.put(application.dbManager.logFoodServingSizeEqv, food.servingSize_eqv)
            values.put(application.dbManager.logFoodServingSizeEunit, food.servingSize_eunit)
            values.put(application.dbManager.logFoodServingSizeQty, food.servingSize_qty)
            values.put(application.dbManager.logFoodUsedQuantity, food.usedQuantity)
            values.put(application.dbManager.logFoodIsArchived, if (food.isArchived) 1 else 0)
            values.put(
                application.dbManager.logFoodIsAddedSugarsMigrated,
                if (food.isAddedSugarsMigrated) 1 else 0
            )
            values.put(application.dbManager.logFoodIsCloudKitSync, if (food.isCloudKitSync) 1 else 0)
            values.put(application.dbManager.logFoodIsCloudKitUpdate, if (food.isCloudKitUpdate) 1 else 0)
            writableDatabase.update(
                application.dbManager.plateFoodTable,
                values,
                application.dbManager.logFoodUniqueId + " = ?",
                arrayOf(food.uniqueId)
            )
        }

        /**
         * Overwrites the meal type row that has the same meal_uniqueId. The Boolean fields are
         * nullable and read with !!, so a MealType lacking any of them throws before the update
         * runs.
         */
        fun updateMealType(application: CaloryApplication, type: MealType) {
            val writableDatabase: SQLiteDatabase = application.dbManager.writableDatabase
            val values = ContentValues()
            values.put(application.dbManager.mealRecordName, type.meal_recordName)
            values.put(application.dbManager.mealLastUpdatedDate, type.meal_lastUpdatedDate)
            values.put(application.dbManager.mealTitle, type.meal_title)
            values.put(application.dbManager.mealCategory, type.meal_category)
            values.put(application.dbManager.mealStartTime, type.meal_startTime)
            values.put(application.dbManager.mealEndTime, type.meal_endTime)
            values.put(application.dbManager.mealIsSystem, if (type.meal_isSystem!!) 1 else 0)
            values.put(application.dbManager.mealIsActive, if (type.mael_isActive!!) 1 else 0)
            values.put(application.dbManager.mealIsArchived, if (type.meal_isarchived!!) 1 else 0)
            values.put(application.dbManager.mealIsCloudKitSync, if (type.isCloudKitSync!!) 1 else 0)
            values.put(application.dbManager.mealIsCloudkitUpdate, if (type.isCloudKitUpdate!!) 1 else 0)
            values.put(application.dbManager.mealSortOrder, type.meal_sortedOrder)
            writableDatabase.update(
                application.dbManager.mealTypeTable,
                values,
                application.dbManager.mealUniqueId + " = ?",
                arrayOf(type.meal_uniqueId)
            )
        }

        /**
         * The cast is unchecked, so the list must hold BarChartModel items; each dtString becomes
         * a three-letter English month such as "Jan".
         */
        @JvmStatic
        fun toMonthLabels(list: ArrayList<*>): ArrayList<String> {
            val chartModels = list as ArrayList<BarChartModel>

            val monthList = ArrayList<String>()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            for (model in chartModels) {
                val calendar = formatter.parse(model.dtString)

                val monthFormatter = SimpleDateFormat("MMM", Locale.US)
                val month = monthFormatter.format(calendar!!)

                monthList.add(month)
            }

            return monthList
        }

        /**
         * Asks one widget provider to redraw every placed instance: 0 plate, 1 macro, 2 calory, 3
         * water, 4 remaining calories. Any other number leaves widgetClass null, and the !! below
         * throws.
         */
        fun sendWidgetUpdate(widgetType: Int) {
            var widgetClass: Class<*>? = null
            when (widgetType) {
                0 -> {
                    widgetClass = PlateWidgetProvider::class.java
                }
                1 -> {
                    widgetClass = MacroWidgetProvider::class.java
                }
                2 -> {
                    widgetClass = CaloryWidgetProvider::class.java
                }
                4 -> {
                    widgetClass = RemainingCaloryWidgetProvider::class.java
                }
                3 -> {
                    widgetClass = WaterWidgetProvider::class.java
                }
            }

            val context: Context = CaloryApplication.instance!!
            val intent = Intent(context, widgetClass)
            // The explicit component and ACTION_APPWIDGET_UPDATE make the broadcast reach only the
            // chosen provider; it carries all of that provider's widget ids, so every placed copy
            // refreshes.
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val mgr = AppWidgetManager.getInstance(context.applicationContext)
            val ids =
                mgr.getAppWidgetIds(ComponentName(context.applicationContext, widgetClass!!))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }

        /**
         * Turns typed weight text into a number. "72,5 kg" becomes "72.5 kg" through
         * formatWeightOrDefault, then "72.5" after stripNonNumeric, then 72.5. Empty text goes
         * through "0.0" to 0.0, and text with no digits gives 0.0. Text with two dots such as
         * "1.2.3" throws NumberFormatException.
         */
        @JvmStatic
        fun parseWeight(weight: String): Double {
            var rtnVal = 0.0

            val finalStr = formatWeightOrDefault(weight, false)
            if (finalStr.isNotEmpty()) {
                val strWeight = stripNonNumeric(finalStr)
                if (strWeight.isNotEmpty()) {
                    rtnVal = strWeight.toDouble()
                }
            }
            return rtnVal
        }

        // Seven consecutive days as "yyyy-MM-dd", starting at the given calendar, which is advanced
        fun getWeekDates(cal: Calendar): ArrayList<String> {
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val weekList = ArrayList<String>()
            for (i in 0..6) {
                val formattedDate = formatter.format(cal.time)
                weekList.add(formattedDate)
                cal.add(Calendar.DATE, 1)
            }

            return weekList
        }

        /**
         * Passes a ProfileSaveAction built from appData, widgetType and 2 to
         * CoroutineUtils.runAsync together with SharedInstances.preferences; the action decides
         * what work runs.
         */
        fun runOnBackground(widgetType: Int, appData: CaloryApplication) {
            CoroutineUtils.runAsync(
                SharedInstances.preferences,
                ProfileSaveAction(appData, widgetType, 2)
            )
        }

        /**
         * Writes flags, times and last-updated date over the reminder with the same uniqueId.
         * Record name and record id stay as stored, and nothing is inserted when no row matches.
         */
        fun updateReminder(
            updateModel: ReminderModel,
            appData: CaloryApplication
        ) {
            val writableDB: SQLiteDatabase = appData.dbManager.writableDatabase
            val database: CaloryDatabaseHelper = appData.dbManager
            val values = ContentValues()
            values.put(
                database.reminderIsCloudKitUpdate,
                if (updateModel.isCloudKitUpdate) 1 else 0
            )
            values.put(
                database.reminderIsCloudKitSync,
                if (updateModel.isCloudKitSync) 1 else 0
            )
            values.put(
                database.reminderIsArchived,
                if (updateModel.isArchived) 1 else 0
            )
            values.put(
                database.reminderIsDefault,
                if (updateModel.isDefaultReminder) 1 else 0
            )
            values.put(database.reminderTime, updateModel.reminderTime)
            values.put(
                database.reminderTimeString,
                updateModel.reminderTimeString
            )
            values.put(
                database.reminderIsEnabled,
                if (updateModel.isEnabled) 1 else 0
            )
            values.put(
                database.reminderLastUpdatedDate,
                updateModel.lastUpdatedDate
            )

            val selection = database.reminderUniqueId + " = ?"
            val selectionArgs = arrayOf(updateModel.uniqueId)
            writableDB.update(database.reminderTable, values, selection, selectionArgs)
        }

        @JvmStatic
        fun loadRegularTypeface(appdata: CaloryApplication): Typeface {
            val typeface = ResourcesCompat.getFont(appdata, R.font.sf_regular_xml)
            // Throws NullPointerException if getFont cannot load sf_regular_xml.
            return typeface!!
        }

        /**
         * Converts a stored English activity label into the device language; "None" and unknown
         * labels are returned unchanged.
         */
        fun localizeActivityLevel(value: String): String {
            val ccalory = CaloryApplication
            val ctx = ccalory.instance!!
            return when (value) {
                "Very Active" -> ctx.getString(R.string.str_activity_very_active)
                "Lightly Active" -> ctx.getString(R.string.str_activity_lightly_active)
                "Sedentary" -> ctx.getString(R.string.str_activity_sendentary)
                "Moderately Active" -> ctx.getString(
                    R.string.str_activity_moderately_active
                )
                else -> value
            }
        }

        /**
         * The reverse of localizeGoalName: maps a localized goal back to its stored English key
         * "Maintain", "Gain" or "Lose", and returns other text unchanged.
         */
        fun localizeWeightGoal(weightGoalname: String): String {
            val calory = CaloryApplication
            val ctx = calory.instance!!
            when {
                ctx.getString(R.string.str_maintain) == weightGoalname -> {
                    return "Maintain"
                }
                ctx.getString(R.string.str_gain) == weightGoalname -> {
                    return "Gain"
                }
                ctx.getString(R.string.str_lose) == weightGoalname -> {
                    return "Lose"
                }
                else -> return weightGoalname
            }
        }

        fun queryRecordsFiltered(
            appData: CaloryApplication,
            isDefault: Boolean
        ): ArrayList<*>? {
            val readableDB: SQLiteDatabase = appData.dbManager.writableDatabase
            val database: CaloryDatabaseHelper = appData.dbManager
            // Both queries exclude archived reminders; isDefault chooses between the built-in
            // reminders and the user's own. loadReminders always returns a list, so the result is
            // never null.
            val sqlQuery: String = if (isDefault) {
                "SELECT * from " + database.reminderTable + " WHERE " + database.reminderIsDefault + " = 1 AND " + database.reminderIsArchived + " = 0"
            } else {
                "SELECT * from " + database.reminderTable + " WHERE " + database.reminderIsDefault + " = 0 AND " + database.reminderIsArchived + " = 0"
            }
            val rtnArrayList = loadReminders(readableDB, database, sqlQuery)
            return rtnArrayList
        }

        /**
         * Inserts the five built-in meal types. Indices 0 to 3 get the windows 06:00–10:00,
         * 10:00–14:00, 14:00–17:00 and 17:00–22:00, and index 4 is the Other entry; category and
         * sort order equal the index. insertMealType skips ids already stored, so running this
         * again adds nothing and keeps user edits. Both cloud flags start false, so
         * loadPendingRecords offers these rows for the first upload.
         */
        @JvmStatic
        fun seedMealTypes(application: CaloryApplication) {
            for (i in 0 until 5) {
                when (i) {
                    0 -> {
                        val mealType = MealType()
                        mealType.meal_uniqueId = MealPeriod.BREAK_FAST.uniqueId()
                        // The record name embeds the unique id, in the same "MealType(id)" form
                        // that createDefaultMealType builds.
                        mealType.meal_recordName = "MealType(${mealType.meal_uniqueId})"
                        mealType.meal_lastUpdatedDate = getCurrentDateTimeString()
                        mealType.meal_title = MealPeriod.BREAK_FAST.title()
                        mealType.meal_category = i
                        mealType.meal_startTime = "06:00"
                        mealType.meal_endTime = "10:00"
                        mealType.meal_isSystem = true
                        mealType.mael_isActive = true
                        mealType.isCloudKitSync = false
                        mealType.isCloudKitUpdate = false
                        mealType.meal_sortedOrder = i
                        insertMealType(application, mealType)
                    }
                    1 -> {
                        val mealType = MealType()
                        mealType.meal_uniqueId = MealPeriod.Lunch.uniqueId()
                        mealType.meal_recordName = "MealType(${mealType.meal_uniqueId})"
                        mealType.meal_lastUpdatedDate = getCurrentDateTimeString()
                        mealType.meal_title = MealPeriod.Lunch.title()
                        mealType.meal_category = i
                        mealType.meal_startTime = "10:00"
                        mealType.meal_endTime = "14:00"
                        mealType.meal_isSystem = true
                        mealType.mael_isActive = true
                        mealType.isCloudKitSync = false
                        mealType.isCloudKitUpdate = false
                        mealType.meal_sortedOrder = i
                        insertMealType(application, mealType)
                    }
                    2 -> {
                        val mealType = MealType()
                        mealType.meal_uniqueId = MealPeriod.Snacks.uniqueId()
                        mealType.meal_recordName = "MealType(${mealType.meal_uniqueId})"
                        mealType.meal_lastUpdatedDate = getCurrentDateTimeString()
                        mealType.meal_title = MealPeriod.Snacks.title()
                        mealType.meal_category = i
                        mealType.meal_startTime = "14:00"
                        mealType.meal_endTime = "17:00"
                        mealType.meal_isSystem = true
                        mealType.mael_isActive = true
                        mealType.isCloudKitSync = false
                        mealType.isCloudKitUpdate = false
                        mealType.meal_sortedOrder = i
                        insertMealType(application, mealType)
                    }
                    3 -> {
                        val mealType = MealType()
                        mealType.meal_uniqueId = MealPeriod.Dinner.uniqueId()
                        mealType.meal_recordName = "MealType(${mealType.meal_uniqueId})"
                        mealType.meal_lastUpdatedDate = getCurrentDateTimeString()
                        mealType.meal_title = MealPeriod.Dinner.title()
                        mealType.meal_category = i
                        mealType.meal_startTime = "17:00"
                        mealType.meal_endTime = "22:00"
                        mealType.meal_isSystem = true
                        mealType.mael_isActive = true
                        mealType.isCloudKitSync = false
                        mealType.isCloudKitUpdate = false
                        mealType.meal_sortedOrder = i
                        insertMealType(application, mealType)
                    }
                    // The Other entry comes from createDefaultMealType with category and sort
                    // order 4 and 00:00 as both start and end.
                    4 -> insertMealType(application, createDefaultMealType(i))
                }
            }
        }
        
        @JvmStatic
        fun loadSemiBoldTypeface(appdata: CaloryApplication): Typeface {
            return ResourcesCompat.getFont(appdata, R.font.sf_semi_bold_xml)!!
        }
        
        /**
         * Shows a stored English goal key in the device language; unknown keys pass through
         * unchanged.
         */
        @JvmStatic
        fun localizeGoalName(goal: String): String {
            val context = FatSecretUtils.getAppInstance()
            return when (goal) {
                "Lose" -> context.getString(R.string.str_lose)
                "Maintain" -> context.getString(R.string.str_maintain)
                "Gain" -> context.getString(R.string.str_gain)
                else -> goal
            }
        }
        
        /**
         * On large and extra-large screens, indents the view by a sixth of the screen width on
         * each side, so a 1200 px wide screen gets 200 px margins and 800 px of content. The
         * view's layoutParams must be FrameLayout.LayoutParams or the cast throws. Smaller screens
         * are left as they are.
         */
        @JvmStatic
        fun applyTabletMargins(view: View, application: CaloryApplication) {
            val screenLayout = application.resources.configuration.screenLayout
            val screenSize = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                val displayMetrics = application.resources.displayMetrics
                val widthPixels = displayMetrics.widthPixels
                val margin = widthPixels / 6
                layoutParams.setMargins(margin, 0, margin, 0)
                view.layoutParams = layoutParams
            }
        }
        
        /**
         * Reads timestamp with the deprecated Date(String) parser and shows it as "HH:mm", or in
         * 12-hour mode as "hh:mm a", such as "03:05 PM". Anything it cannot read becomes an empty
         * string.
         */
        @JvmStatic
        fun formatTime(timestamp: String, is24hr: Boolean): String {
            try {
                val mainDateFormat = SimpleDateFormat()
                val dateFormat = if (is24hr) {
                    SimpleDateFormat("HH:mm", Locale.US)
                } else {
                    SimpleDateFormat("hh:mm a", Locale.US)
                }
                val date = Date(timestamp)
                return dateFormat.format(date)
            } catch (e: Exception) {
                return ""
            }
        }
        
        /**
         * Adds a meal type unless a row with its meal_uniqueId already exists. A duplicate is
         * skipped without touching the stored row, so changes to an existing type must go through
         * updateMealType. meal_uniqueId and every Boolean field must be non-null for the !! reads.
         */
        @JvmStatic
        fun insertMealType(application: CaloryApplication, mealType: MealType) {
            val database = application.dbManager.writableDatabase
            val values = ContentValues().apply {
                put(application.dbManager.mealRecordName, mealType.meal_recordName)
                put(application.dbManager.mealLastUpdatedDate, mealType.meal_lastUpdatedDate)
                put(application.dbManager.mealTitle, mealType.meal_title)
                put(application.dbManager.mealCategory, mealType.meal_category)
                put(application.dbManager.mealStartTime, mealType.meal_startTime)
                put(application.dbManager.mealEndTime, mealType.meal_endTime)
                put(application.dbManager.mealIsSystem, if (mealType.meal_isSystem!!) 1 else 0)
                put(application.dbManager.mealIsActive, if (mealType.mael_isActive!!) 1 else 0)
                put(application.dbManager.mealIsArchived, if (mealType.meal_isarchived!!) 1 else 0)
                put(application.dbManager.mealIsCloudKitSync, if (mealType.isCloudKitSync!!) 1 else 0)
                put(application.dbManager.mealIsCloudkitUpdate, if (mealType.isCloudKitUpdate!!) 1 else 0)
                put(application.dbManager.mealSortOrder, mealType.meal_sortedOrder)
            }
            
            // Check if meal with same uniqueId already exists
            val cursor: Cursor? = application.dbManager.writableDatabase.rawQuery(
                "SELECT * FROM ${application.dbManager.mealTypeTable} WHERE ${application.dbManager.mealUniqueId} = ?",
                arrayOf(mealType.meal_uniqueId!!)
            )
            val missing = cursor == null || cursor.count <= 0
            cursor?.close()
            if (missing) {
                // The id joins the values only when inserting; the shared values above hold every
                // column except the id.
                values.put(application.dbManager.mealUniqueId, mealType.meal_uniqueId)
                database.insert(application.dbManager.mealTypeTable, null, values)
            }
        }
        
        /**
         * Counts rows whose field is 0 by loading them and reading the cursor size. The table and
         * field names go into the SQL text as given, so they must be names from the database
         * helper.
         */
        @JvmStatic
        fun countRowsWithFieldZero(tableName: String, fieldName: String): Int {
            val appdata = FatSecretUtils.getAppInstance()
            val db = appdata.dbManager.writableDatabase
            val query = "SELECT  * FROM $tableName WHERE $fieldName = 0"
            val cursor = db.rawQuery(query, null)
            val rowCount = cursor.count
            cursor.close()
            return rowCount
        }
        
        /**
         * Inserts one plate food with all nutrient, serving and cloud flag columns. Unlike
         * insertMealType and saveReminder, it does not check for an existing uniqueId; syncChanges
         * sends only ids it did not find locally here.
         */
        @JvmStatic
        fun insertFood(appdata: CaloryApplication, plateFood: Food) {
            val database = appdata.dbManager.writableDatabase
            val values = ContentValues().apply {
                put(appdata.dbManager.logFoodCaloryType, plateFood.caloryType)
                put(appdata.dbManager.logFoodCaffeine, plateFood.field_caffeine)
                put(appdata.dbManager.logFoodCalcium, plateFood.field_calcium)
                put(appdata.dbManager.logFoodCarbs, plateFood.field_carbs)
                put(appdata.dbManager.logFoodCholesterol, plateFood.field_cholesterol)
                put(appdata.dbManager.logFoodEnergy, plateFood.field_energy)
                put(appdata.dbManager.logFoodFat, plateFood.field_fat)
                put(appdata.dbManager.logFoodFattyAcidsMonounsaturated, plateFood.field_fatty_acids_monounsaturated)
                put(appdata.dbManager.logFoodFattyAcidsPolyunsaturated, plateFood.field_fatty_acids_polyunsaturated)
                put(appdata.dbManager.logFoodFattyAcidsSaturated, plateFood.field_fatty_acids_saturated)
                put(appdata.dbManager.logFoodFattyAcidsTotalTrans, plateFood.field_fatty_acids_total_trans)
                put(appdata.dbManager.logFoodFibre, plateFood.field_fibre)
                put(appdata.dbManager.logFoodFolate, plateFood.field_folate)
                put(appdata.dbManager.logFoodIron, plateFood.field_iron)
                put(appdata.dbManager.logFoodMagnesium, plateFood.field_magnesium)
                put(appdata.dbManager.logFoodNiacin, plateFood.field_niacin)
                put(appdata.dbManager.logFoodPhosphorus, plateFood.field_phosphorus)
                put(appdata.dbManager.logFoodPotassium, plateFood.field_potassium)
                put(appdata.dbManager.logFoodProtein, plateFood.field_protein)
                put(appdata.dbManager.logFoodRiboflavin, plateFood.field_riboflavin)
                put(appdata.dbManager.logFoodSodium, plateFood.field_sodium)
                put(appdata.dbManager.logFoodSugar, plateFood.field_sugar)
                put(appdata.dbManager.logFoodAddedSugars, plateFood.field_added_sugars)
                put(appdata.dbManager.logFoodThiamin, plateFood.field_thiamin)
                put(appdata.dbManager.logFoodCaloryUnit, plateFood.calory_size)
                put(appdata.dbManager.logFoodVitaminE, plateFood.field_vitamin_E)
                put(appdata.dbManager.logFoodVitaminA, plateFood.field_vitaminA)
                put(appdata.dbManager.logFoodVitaminAIu, plateFood.field_vitaminA_IU)
                put(appdata.dbManager.logFoodVitaminB6, plateFood.field_vitaminB6)
                put(appdata.dbManager.logFoodVitaminB12, plateFood.field_vitaminB12)
                put(appdata.dbManager.logFoodVitaminC, plateFood.field_vitaminC)
                put(appdata.dbManager.logFoodVitaminD, plateFood.field_vitaminD)
                put(appdata.dbManager.logFoodVitaminDD2Plus, plateFood.field_vitaminD_D2_plus_D3)
                put(appdata.dbManager.logFoodVitaminK, plateFood.field_vitaminK)
                put(appdata.dbManager.logFoodWater, plateFood.field_water)
                put(appdata.dbManager.logFoodZinc, plateFood.field_zinc)
                put(appdata.dbManager.logFoodName, plateFood.food_name)
                put(appdata.dbManager.logFoodIconName, plateFood.iconName)
                put(appdata.dbManager.logFoodType, plateFood.foodType)
                put(appdata.dbManager.logFoodLastUpdatedDate, plateFood.lastUpdatedDate)
                put(appdata.dbManager.logFoodNdbno, plateFood.ndbno)
                put(appdata.dbManager.logFoodPlateUniqueId, plateFood.plate_uniqueId)
                put(appdata.dbManager.logFoodRecordId, plateFood.record_id)
                put(appdata.dbManager.logFoodRecordName, plateFood.record_name)
                put(appdata.dbManager.logFoodServingSize, plateFood.servingSize)
                put(appdata.dbManager.logFoodServingSizeEqv, plateFood.servingSize_eqv)
                put(appdata.dbManager.logFoodServingSizeEunit, plateFood.servingSize_eunit)
                put(appdata.dbManager.logFoodServingSizeQty, plateFood.servingSize_qty)
                put(appdata.dbManager.logFoodUniqueId, plateFood.uniqueId)
                put(appdata.dbManager.logFoodUsedQuantity, plateFood.usedQuantity)
                put(appdata.dbManager.logFoodIsArchived, if (plateFood.isArchived) 1 else 0)
                put(appdata.dbManager.logFoodIsAddedSugarsMigrated, if (plateFood.isAddedSugarsMigrated) 1 else 0)
                put(appdata.dbManager.logFoodIsCloudKitSync, if (plateFood.isCloudKitSync) 1 else 0)
                put(appdata.dbManager.logFoodIsCloudKitUpdate, if (plateFood.isCloudKitUpdate) 1 else 0)
            }
            database.insert(appdata.dbManager.plateFoodTable, null, values)
        }
        
        /**
         * Counts all rows of a table by loading them and reading the cursor size; the table name
         * is placed into the SQL as given.
         */
        @JvmStatic
        fun countRows(tableName: String): Int {
            val appdata = FatSecretUtils.getAppInstance()
            val db = appdata.dbManager.writableDatabase
            val query = "SELECT  * FROM $tableName"
            val cursor = db.rawQuery(query, null)
            val rowCount = cursor.count
            cursor.close()
            return rowCount
        }

        /**
         * Inserts a reminder with every column, record id and record name included, unless its
         * uniqueId is already stored; an existing row is left untouched. seedDefaultReminders and
         * syncChanges both insert through here, so seeding twice adds nothing.
         */
        fun saveReminder(reminderModel: ReminderModel, appData: CaloryApplication) {
            val writableDatabase: SQLiteDatabase? = appData.dbManager.writableDatabase
            val dbHelper: CaloryDatabaseHelper = appData.dbManager
            val values: ContentValues = ContentValues()
            values.put(dbHelper.reminderIsArchived, if (reminderModel.isArchived) 1 else 0)
            values.put(dbHelper.reminderIsCloudKitSync, if (reminderModel.isCloudKitSync) 1 else 0)
            values.put(dbHelper.reminderIsCloudKitUpdate, if (reminderModel.isCloudKitUpdate) 1 else 0)
            values.put(dbHelper.reminderIsDefault, if (reminderModel.isDefaultReminder) 1 else 0)
            values.put(dbHelper.reminderIsEnabled, if (reminderModel.isEnabled) 1 else 0)
            values.put(dbHelper.reminderLastUpdatedDate, reminderModel.lastUpdatedDate)
            values.put(dbHelper.reminderRecordId, reminderModel.recordId)
            values.put(dbHelper.reminderRecordName, reminderModel.recordName)
            values.put(dbHelper.reminderTime, reminderModel.reminderTime)
            values.put(dbHelper.reminderTimeString, reminderModel.reminderTimeString)
            values.put(dbHelper.reminderUniqueId, reminderModel.uniqueId)
            val uniqueId: String = reminderModel.uniqueId
            val db2: SQLiteDatabase? = appData.dbManager.writableDatabase
            val dbHelper2: CaloryDatabaseHelper = appData.dbManager
            // Skip the insert when a reminder with this unique id is already stored
            val selectQuery: String =
                "SELECT * FROM " + dbHelper2.reminderTable + " WHERE " + dbHelper2.reminderUniqueId + " = ?"
            // The existence check uses a bound argument, so the id is passed as a value rather
            // than spliced into the SQL text.
            val cursor: Cursor? = db2!!.rawQuery(selectQuery, arrayOf(uniqueId))
            if (cursor != null) {
                val exists = cursor.count > 0
                cursor.close()
                if (exists) return
            }
            writableDatabase!!.insert(dbHelper.reminderTable, null, values)
        }

        /**
         * Counts rows where field is 1. Together with countRowsWithFieldZero it gives the set and
         * unset totals of a flag column.
         */
        @JvmStatic
        fun countRowsWhere(tableName: String, fieldName: String): Int {
            val db: SQLiteDatabase? = FatSecretUtils.getAppInstance().dbManager.writableDatabase
            val countQuery: String = "SELECT  * FROM $tableName WHERE $fieldName = 1"
            val cursor: Cursor = db!!.rawQuery(countQuery, null)
            val count: Int = cursor.count
            cursor.close()
            return count
        }

        /**
         * Eighteen keys in a fixed order, energy first; callers that show or iterate nutrients see
         * them in this order.
         */
        @JvmStatic
        fun getNutrientKeys(): ArrayList<NutrientKey> {
            val keys = ArrayList<NutrientKey>()
            keys.add(NutrientKey.calory)
            keys.add(NutrientKey.totalFat)
            keys.add(NutrientKey.cholesterol)
            keys.add(NutrientKey.sodium)
            keys.add(NutrientKey.carbohydrate)
            keys.add(NutrientKey.sugar)
            keys.add(NutrientKey.protein)
            keys.add(NutrientKey.saturatedFat)
            keys.add(NutrientKey.transFat)
            keys.add(NutrientKey.polyunsaturatedFat)
            keys.add(NutrientKey.monounsaturatedFat)
            keys.add(NutrientKey.dietaryFiber)
            keys.add(NutrientKey.vitaminD)
            keys.add(NutrientKey.calcium)
            keys.add(NutrientKey.iron)
            keys.add(NutrientKey.potassium)
            keys.add(NutrientKey.vitaminA)
            keys.add(NutrientKey.vitaminC)
            return keys
        }

        /**
         * After filtering, keeps at most five digits before the dot and two after, so "123456.789"
         * becomes "12345.78" and "7.5kg" becomes "7.5". Text with no digits and no dot becomes an
         * empty string.
         */
        fun extractNumeric(text: String): String {
            val filtered = StringBuilder()
            // Keep digits and only the first dot of the text
            for ((index, c) in text.withIndex()) {
                if (c in "0123456789" || (c == '.' && index == text.indexOf('.'))) {
                    filtered.append(c)
                }
            }
            val result = filtered.toString()
            return if (result.contains('.')) {
                val beforeDot = result.substringBefore('.')
                val afterDot = result.substringAfter('.')
                "${beforeDot.take(5)}.${afterDot.take(2)}"
            } else {
                result.take(5)
            }
        }

        /**
         * Gives any animator the shared 350 ms decelerating motion and starts it at once.
         */
        @JvmStatic
        fun startAnimation(animator: ObjectAnimator) {
            animator.duration = 350L
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }


        /**
         * The Float form of parseWeight. formatWeightOrDefault(true) turns empty text into "0.0f",
         * stripNonNumeric removes the f, and the result parses as 0.0f.
         */
        @JvmStatic
        fun parseWeight2(weight: String): Float {
            val formatted = formatWeightOrDefault(weight, true)
            if (formatted.isNotEmpty()) {
                val numberOnly = stripNonNumeric(formatted)
                if (numberOnly.isNotEmpty()) {
                    return numberOnly.toFloat()
                }
            }
            return 0f
        }

        /**
         * Estimates a daily energy goal from stored height, weight, birth date, gender, activity
         * level, goal and pace. Height and weight are floored to whole numbers, and a basal figure
         * comes from gender-specific coefficients. It is then scaled by getActivityMultiplier and
         * moved by the pace amount for Lose or Gain. Any exception, from a null setting hit by !!,
         * an unreadable number or an empty age, makes the result 0.0.
         */
        fun calculateCalorieGoal(application: CaloryApplication): Double {
            return try {
                val heightCm = floor(AppStore.getHeight(application)!!.toFloat().toDouble()).toInt()
                val birthdayString: String? = AppStore.getBirthDate(application)
                val currentWeightKg = floor(AppStore.getWeight2(application)!!.toFloat().toDouble()).toInt()
                val genderString = AppStore.getGender(application)
                val activityLevel = AppStore.getActivityLevel(application)
                val goal = AppStore.getWeightGoal(application)

                // The stored pace index picks the daily adjustment: 0 gives 250, 1 gives 500, 2
                // gives 750 and any other number 1000. An empty pace gives 250, and a non-numeric
                // one throws and ends in 0.0.
                val paceIndex = if (AppStore.getPace(application)!!.isNotEmpty()) {
                    val paceText = AppStore.getPace(application)!!
                    when (paceText.toInt()) {
                        0 -> 250
                        1 -> 500
                        2 -> 750
                        else -> 1000
                    }
                } else 250

                // Without a birthday the age stays empty, its parse below fails and the goal is 0.0
                val age = if (!birthdayString.isNullOrEmpty()) {
                    // Age is computed from the separate birth_day, birth_month and birth_year
                    // preferences. birthdayString only decides whether age is computed at all.
                    val day = application.prefs!!.getInt("birth_day", 0)
                    val month = application.prefs!!.getInt("birth_month", 0) - 1
                    val year = application.prefs!!.getInt("birth_year", 0)
                    // The date pickers store birth_month one-based (1 is January), and Calendar
                    // counts months from 0. Missing prefs default to 0 for day, month and year.
                    val dob = Calendar.getInstance().apply { set(year, month, day) }
                    val now = Calendar.getInstance()
                    // One year is taken off while today's day of the year is before the
                    // birthday's, so a birthday later in the year than today has not yet added a
                    // year.
                    val years = now[Calendar.YEAR] - dob[Calendar.YEAR]
                    (if (now[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) years - 1 else years).toString()
                } else ""

                // Worked case for "Male": height 180, weight 80 and age 30 give 863.82 + 1071.76 -
                // 170.31 + 88.362 = 1853.632. With "Moderately Active" (1.55) that becomes
                // 2873.13, and a Lose goal at pace 1 gives 2373.13.
                val bmr = 4.799 * heightCm + 13.397 * currentWeightKg - age.toInt() * 5.677
                // The comparison is case-sensitive, so only exactly "Male" takes the first
                // formula; every other value, "male" included, uses the second.
                val bmrResult = if (genderString.equals("Male", ignoreCase = false)) {
                    bmr + 88.362
                } else {
                    heightCm * 3.098 + currentWeightKg * 9.247 - age.toInt() * 4.33 + 447.593
                }

                val calorieGoal = bmrResult * getActivityMultiplier(activityLevel!!, application)
                when (goal) {
                    "Lose" -> calorieGoal - paceIndex
                    "Gain" -> calorieGoal + paceIndex
                    else -> calorieGoal
                }
            } catch (e: Exception) {
                0.0
            }
        }

        /**
         * Parses text with any pattern under the US locale; on failure it prints the stack trace
         * and returns the current moment.
         */
        @JvmStatic
        fun parseDate(dateStr: String, dateFormat: String): Date {
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            return try {
                sdf.parse(dateStr)
            } catch (e: ParseException) {
                e.printStackTrace()
                Date()
            }
        }

        /**
         * Integer.decode reads the 0x prefix as hexadecimal, so "0xf100" becomes 61696, which
         * becomes a one-character string for the icon font to draw. Text that is not a number
         * throws NumberFormatException.
         */
        fun decodeCharCode(charCode: String): String {
            return Integer.decode(charCode).toChar().toString()
        }

        /**
         * A log with no Health Connect origin counts as created here. Otherwise the origin must
         * contain the same package prefix as the app's R class, so records written by other apps
         * read false.
         */
        @JvmStatic
        fun isFromThisApp(log: CaloryLog): Boolean {
            return if (log.healthConnectDataOrigin.isEmpty()) {
                true
            } else {
                log.healthConnectDataOrigin.contains("com.ralvotia.calory")
            }
        }

        /**
         * Parses English weekday-first text with a time zone name before the year; on failure it
         * prints the stack trace and returns now.
         */
        @JvmStatic
        fun parseDateStringEEE(dateStr: String): Date {
            val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US)
            return try {
                sdf.parse(dateStr)
            } catch (e: ParseException) {
                e.printStackTrace()
                Date()
            }
        }

        /**
         * True when both time1 and the current moment are later than time2; time1 is never
         * compared with now.
         */
        fun isAfterBoth(time1: ZonedDateTime, time2: ZonedDateTime): Boolean {
            val currentTime = ZonedDateTime.now()
            return time1.isAfter(time2) && currentTime.isAfter(time2)
        }

        /**
         * Turns "03:05 PM" into "15:05", and empty text into empty text. Unlike to24HourTime it
         * does not catch ParseException, so malformed text throws.
         */
        @JvmStatic
        fun convertTo24Hour(res: String): String {
            if (res.isNotEmpty()) {
                val input = SimpleDateFormat("hh:mm a", Locale.US)
                val output = SimpleDateFormat("HH:mm", Locale.US)
                val date = input.parse(res)
                return output.format(date)
            }
            return ""
        }

        /**
         * Reports whether a plate food row with this id exists and is not archived. The id is
         * compared with the food's uniqueId column, and archived rows count as absent.
         */
        @JvmStatic
        fun hasUnsyncedRecord(plateUniqueId: String, application: CaloryApplication): Boolean {

            val db = application.dbManager.writableDatabase
            val dbHelper = application.dbManager

            val selectQuery = StringBuilder()

            val tableName = dbHelper.plateFoodTable

            selectQuery.append("SELECT * FROM ").append(tableName).append(" WHERE ")
                .append(dbHelper.logFoodUniqueId).append(" = ? AND ")
                .append(dbHelper.logFoodIsArchived)
                .append(" = 0")

            val cursor = db!!.rawQuery(selectQuery.toString(), arrayOf(plateUniqueId))
            val found = cursor != null && cursor.count > 0
            cursor?.close()
            return found
        }

        /**
         * A null date gives an empty string instead of throwing.
         */
        @JvmStatic
        fun formatDate(pattern: String, date: Date?): String {
            return if (date != null) {
                SimpleDateFormat(pattern, Locale.US).format(date)
            } else ""
        }

        /**
         * True when the mobile or the Wi-Fi network is connected or connecting. Only those two
         * transports are checked, and any exception gives false.
         */
        @JvmStatic
        fun isNetworkAvailable(application: CaloryApplication): Boolean {
            return try {
                val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                val ni2 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                if ((ni == null || !ni.isConnectedOrConnecting) && (ni2 == null || !ni2.isConnectedOrConnecting)) {
                    false
                } else {
                    true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * DateFormat.parse reads from the start of the text and ignores whatever follows, so
         * "yyyy-MM-dd HH:mm:ss" input is cut to its date part. Text that does not start with a
         * date gives an empty string.
         */
        fun formatToIsoDate(dateTime: String): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return try {
                val date: Date? = sdf.parse(dateTime)
                sdf.format(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Checks only the active network. If querying it throws, the result is true, the opposite
         * default from isNetworkAvailable.
         */
        @JvmStatic
        fun isConnected(context: ContextWrapper): Boolean {
            return try {
                val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                true
            }
        }

        /**
         * A stored "yyyy-MM-dd HH:mm:ss" timestamp ending in 15:05:00 becomes "03:05 PM";
         * unreadable text gives an empty string.
         */
        fun formatTime12h(text: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.US)
            return try {
                val date = inputFormat.parse(text)
                outputFormat.format(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Reads "MM/dd/yyyy" when the text has a slash and "yyyy-MM-dd" otherwise, then compares
         * only the day with today in the default time zone. Any time after the date is ignored by
         * the parse, and unreadable text gives false.
         */
        fun isToday(text: String): Boolean {
            val today = Date()
            val isToday: Boolean = try {
                val dtFormat =
                    if (text.contains("/")) {
                        SimpleDateFormat("MM/dd/yyyy", Locale.US)
                    } else {
                        SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    }
                val parsedDate = dtFormat.parse(text)
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date1 = formatter.format(parsedDate)
                val cal1 = Calendar.getInstance()
                cal1.time = today
                val defaultTimeZone = TimeZone.getDefault()
                cal1.timeZone = defaultTimeZone
                var date2 = formatter.format(cal1.time)
                date1 == date2
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
            return isToday
        }

        /**
         * Seeds the three built-in reminders at 09:00, 13:00 and 18:00, enabled and marked as
         * defaults. The update flag is set and the sync flag cleared, so loadPendingRecords offers
         * them for upload. Their lastUpdatedDate is a fixed early slash-form timestamp that
         * parseDateFlexible reads, so in syncChanges any cloud copy with a later date replaces
         * them. saveReminder skips stored ids, so repeated seeding adds no rows.
         */
        fun seedDefaultReminders(appData: CaloryApplication) {
            val reminderModel = ReminderModel()
            reminderModel.uniqueId = "7EDCCCDD-07D3-4256-AC8D-AB0C1A236609-Default"
            reminderModel.recordName = "Reminder.7EDCCCDD-07D3-4256-AC8D-AB0C1A236609-Default"
            reminderModel.reminderTimeString = "09:00"
            reminderModel.reminderTime = "09:00"
            reminderModel.isArchived = false
            reminderModel.isCloudKitSync = false
            reminderModel.isCloudKitUpdate = true
            reminderModel.lastUpdatedDate = "2001/01/01 00:00:00"
            reminderModel.isDefaultReminder = true
            reminderModel.isEnabled = true
            saveReminder(reminderModel, appData)

            val reminderModel2 = ReminderModel()
            reminderModel2.uniqueId = "36BC4ED3-37C5-4F15-8834-75FFAAE181EC-Default"
            reminderModel2.recordName = "Reminder.36BC4ED3-37C5-4F15-8834-75FFAAE181EC-Default"
            reminderModel2.reminderTimeString = "13:00"
            reminderModel2.reminderTime = "13:00"
            reminderModel2.isArchived = false
            reminderModel2.isCloudKitSync = false
            reminderModel2.isCloudKitUpdate = true
            reminderModel2.lastUpdatedDate = "2001/01/01 00:00:00"
            reminderModel2.isDefaultReminder = true
            reminderModel2.isEnabled = true
            saveReminder(reminderModel2, appData)

            val reminderModel3 = ReminderModel()
            reminderModel3.uniqueId = "5D9D78BF-BCCB-4784-8064-F6CF04222A12-Default"
            reminderModel3.recordName = "Reminder.5D9D78BF-BCCB-4784-8064-F6CF04222A12-Default"
            reminderModel3.reminderTimeString = "18:00"
            reminderModel3.reminderTime = "18:00"
            reminderModel3.isArchived = false
            reminderModel3.isCloudKitSync = false
            reminderModel3.isCloudKitUpdate = true
            reminderModel3.lastUpdatedDate = "2001/01/01 00:00:00"
            reminderModel3.isDefaultReminder = true
            reminderModel3.isEnabled = true
            saveReminder(reminderModel3, appData)
        }

        /**
         * The same day comparison as isToday, against today plus one day, and only for
         * "yyyy-MM-dd" text; unreadable text gives false.
         */
        fun isTomorrow(text: String): Boolean {
            val endDate = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                val date = formatter.parse(text)
                val date1 = formatter.format(date)

                val cal1 = Calendar.getInstance()
                cal1.time = endDate
                cal1.timeZone = TimeZone.getDefault()
                cal1.add(Calendar.DAY_OF_MONTH, 1)
                val date2 = formatter.format(cal1.time)

                return date1.equals(date2)
            } catch (e: ParseException) {
                e.printStackTrace()
                return false
            }
        }

        /**
         * Converts an amount with convertCalories into the unit from getEnergyUnit and rounds it
         * up to a whole number. A converted 249.2 gives "250", or "250kcal" when withUnit is true,
         * since the unit is appended with no space. A NaN result gives "0.0", because that branch
         * turns a Double into text.
         */
        @JvmStatic
        fun formatCalorieValue(calories: Double, withUnit: Boolean): String {
            // Append the energy unit if requested
            val unit = if (withUnit) getEnergyUnit() else ""

            // Convert the value to the energy unit, then round it up
            val convertedCalories = AppStore.convertCalories(calories, getEnergyUnit())
            val result = if (convertedCalories.isNaN()) {
                roundTo(0, 0.0).toString()
            } else {
                roundTo(0, ceil(convertedCalories)).toInt().toString()
            }

            return result + unit
        }

        /**
         * Mirrors isTomorrow with the calendar moved back one day instead of forward; unreadable
         * text gives false.
         */
        fun isYesterday(text: String): Boolean {
            // Get today's date
            val endDate = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return try {
                // Parse the given text into a date
                val date = formatter.parse(text)
                val date1 = formatter.format(date)

                // Calculate yesterday's date
                val cal1 = Calendar.getInstance()
                cal1.time = endDate
                cal1.timeZone = TimeZone.getDefault()
                cal1.add(Calendar.DAY_OF_MONTH, -1)
                val date2 = formatter.format(cal1.time)

                // Compare and return true if it matches yesterday's date
                date1 == date2
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }

/**
 * Holds shared mutable state, so syncChanges depends on whatever syncEntity was last set to.
 * Callers must set it before each call.
 */
    // Entity type handled by syncChanges
    var syncEntity: Int = 0

    /**
     * Kind numbers for plate foods (18) and meal categories (17), the same values
     * loadPendingRecords and resetSyncFlags test; syncChanges matches syncEntity against them.
     */
    val getSyncEntityFood = 18
    val getSyncEntityCategory = 17


    /**
     * Maps a nutrient index to its localized label: 0 proteins, 1 carbs, 2 fat, 3 sodium, 4
     * cholesterol, 5 fibre, 6 net carbohydrates, 7 sugar, 8 caffeine, 9 calories, 10 water, 11
     * weight, 12 potassium, 13 iron, 14 vitamin C, 15 vitamin D, 16 calcium. Any other index gives
     * an empty string.
     */
    fun nutrientLabel(index: Int, appData: CaloryApplication): String {
        return when (index) {
            0 -> appData.getString(R.string.str_protiens)
            1 -> appData.getString(R.string.str_carbs)
            2 -> appData.getString(R.string.str_fat)
            3 -> appData.getString(R.string.str_sodium)
            4 -> appData.getString(R.string.str_cholesterol)
            5 -> appData.getString(R.string.str_fibre)
            6 -> appData.getString(R.string.str_net_carbohydrates)
            7 -> appData.getString(R.string.str_sugar)
            9 -> appData.getString(R.string.str_calories)
            10 -> appData.getString(R.string.str_water)
            11 -> appData.getString(R.string.str_weight)
            8 -> appData.getString(R.string.str_caffeine)
            12 -> appData.getString(R.string.str_potassium)
            13 -> appData.getString(R.string.str_iron)
            14 -> appData.getString(R.string.str_vitamin_c)
            15 -> appData.getString(R.string.str_vitamin_d_macro)
            16 -> appData.getString(R.string.str_calcium)
            else -> ""
        }
    }


    
    /**
     * Shows the stored keys "Manual Entry" and "Other" in the device language, the reverse of
     * getLabelText; other names pass through unchanged.
     */
    @JvmStatic
    fun localizeMealName(manualEntry: String): String {
        val appData = CaloryApplication.instance!!
        return when {
            manualEntry.equals("Manual Entry") -> appData.getString(R.string.str_manual_entry)
            manualEntry.equals("Other") -> appData.getString(R.string.str_other)
            else -> manualEntry
        }
    }

    /**
     * Reads a string resource from the application's resources; it throws if
     * CaloryApplication.instance is not set yet.
     */
    @JvmStatic
    fun getResourceString(integerID: Int): String {
        val application = CaloryApplication.instance!!
        return application.resources.getString(integerID)
    }

    /** [getResourceString] under the name the Compose cards call. */
    @JvmStatic
    fun getString(integerID: Int): String = getResourceString(integerID)

    /** [formatEnergy] under the name the Compose cards call. */
    @JvmStatic
    fun formatNumber(amount: Double, appData: CaloryApplication, isHtmlTag: Boolean): String =
        formatEnergy(amount, appData, isHtmlTag)

    /** The bold, regular and medium faces, under the names the Compose cards call. */
    @JvmStatic
    fun boldFont(appdata: CaloryApplication): Typeface = getBoldTypeface(appdata)

    @JvmStatic
    fun regularFont(appdata: CaloryApplication): Typeface = loadRegularTypeface(appdata)

    @JvmStatic
    fun mediumFont(appdata: CaloryApplication): Typeface = getMediumFont(appdata)

    /** The headings' face (semibold), as the premium sheets call it. */
    @JvmStatic
    fun fontFamily(appdata: CaloryApplication): Typeface = loadSemiBoldTypeface(appdata)

    /** The offer screens' faces, under the names they call: regular text and links regular, the trial and body lines medium, prices and the countdown bold. */
    @JvmStatic
    fun regularTypeface(appdata: CaloryApplication): Typeface = loadRegularTypeface(appdata)

    @JvmStatic
    fun linkFont(appdata: CaloryApplication): Typeface = loadRegularTypeface(appdata)

    @JvmStatic
    fun accentTypeface(appdata: CaloryApplication): Typeface = getMediumFont(appdata)

    @JvmStatic
    fun bodyFont(appdata: CaloryApplication): Typeface = getMediumFont(appdata)

    @JvmStatic
    fun priceFont(appdata: CaloryApplication): Typeface = getBoldTypeface(appdata)

    @JvmStatic
    fun highlightFont(appdata: CaloryApplication): Typeface = getBoldTypeface(appdata)

    /**
     * Date.month counts from 0, so adding 1 gives 1 for January; the month is taken in the default
     * time zone.
     */
    @JvmStatic
    fun getMonthOfTime(longValue: Long): Int {
        val date = Date(longValue)
        return date.month + 1
    }

    /**
     * Groups thousands with commas under US symbols whatever the device locale, so 1234567 gives
     * "1,234,567" and -1234 gives "-1,234".
     */
    @JvmStatic
    fun formatNumber(value: Int): String {
        val autoSuggestFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.US))
        return autoSuggestFormat.format(value)
    }

    /**
     * Opens the store's subscription management page with ACTION_VIEW; startActivity throws
     * ActivityNotFoundException when no app can handle it.
     */
    @JvmStatic
    fun openSubscriptions(activity: BaseActivity) {
        val url = "https://play.google.com/store/account/subscriptions"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        activity.startActivity(i)
    }

    /**
     * Shows a stored English gender key in the device language; unknown values pass through
     * unchanged.
     */
    fun localizeGender(gender: String): String {
        val appData = CaloryApplication.instance!!
        return when (gender) {
            "Male" -> appData.getString(R.string.str_male)
            "Female" -> appData.getString(R.string.str_female)
            "Other" -> appData.getString(R.string.str_other)
            else -> gender
        }
    }

    
    /**
     * Merges records downloaded from the cloud into the table chosen by syncEntity: 17 meal types,
     * 18 plate foods, anything else reminders. It loads the local rows whose ids appear in
     * newArray; an unknown id is inserted, a local copy without a pending update is replaced, and
     * a local copy with a pending update is replaced only when the incoming lastUpdatedDate is
     * later. Accepted records are marked synced before writing. Elements must have the branch's
     * model type or the casts throw.
     */
    fun syncChanges(application: CaloryApplication, newArray: ArrayList<*>, hasMainView: Boolean) {
        when (syncEntity) {
            CaloryUtils.getSyncEntityCategory -> {
                val unique_id = StringBuilder()
                unique_id.append("(")
                // An empty incoming list skips the whole branch, so no query with an empty IN list
                // is built and nothing is broadcast.
                if (newArray.size > 0) {
                    val cursorDataBase = CaloryApplication.instance!!.dbManager.writableDatabase
                    for (i in newArray.indices) {

                        if (i != 0) {
                            unique_id.append(",")
                        }
                        // Quotes are doubled so an id cannot break out of the SQL literal
                        unique_id.append("'").append((newArray[i] as MealType).meal_uniqueId?.replace("'", "''")).append("'")
                    }
                    unique_id.append(")")

                    val dbManager = CaloryApplication.instance!!.dbManager
                    // The IN list holds every incoming id, so a single query fetches all local
                    // counterparts at once.
                    val selectQuery =
                        "SELECT  * FROM " + dbManager.mealTypeTable + " WHERE " + dbManager.mealUniqueId + " in " + unique_id.toString()

                    val mealCategoryDBArray = ArrayList<MealType>()
                    var mealType: MealType

                    val cursor = cursorDataBase.rawQuery(selectQuery, null)

                    if (cursor != null && cursor.count > 0) {
                        cursor.moveToFirst()
                        do {
                            mealType = MealType()
                            mealType.meal_uniqueId = cursor.getString(cursor.getColumnIndex(dbManager.mealUniqueId))
                            mealType.meal_recordName = cursor.getString(cursor.getColumnIndex(dbManager.mealRecordName))
                            mealType.meal_lastUpdatedDate = cursor.getString(cursor.getColumnIndex(dbManager.mealLastUpdatedDate))
                            mealType.meal_title = cursor.getString(cursor.getColumnIndex(dbManager.mealTitle))
                            mealType.meal_category = cursor.getInt(cursor.getColumnIndex(dbManager.mealCategory))
                            mealType.meal_startTime = cursor.getString(cursor.getColumnIndex(dbManager.mealStartTime))
                            mealType.meal_endTime = cursor.getString(cursor.getColumnIndex(dbManager.mealEndTime))
                            mealType.meal_isSystem = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsSystem)) == 1
                            mealType.mael_isActive = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsActive)) == 1
                            mealType.meal_isarchived = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsArchived)) == 1
                            mealType.isCloudKitSync = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsActive)) == 1
                            mealType.isCloudKitUpdate =
                                cursor.getInt(cursor.getColumnIndex(dbManager.mealIsCloudkitUpdate)) == 1
                            mealType.meal_sortedOrder = cursor.getInt(cursor.getColumnIndex(dbManager.mealSortOrder))

                            mealCategoryDBArray.add(mealType)
                        } while (cursor.moveToNext())
                    }
                    cursor?.close()

                    val insertMealCatArray = ArrayList<MealType>()
                    val updateMealCatArray = ArrayList<MealType>()
                    var updateMealType: MealType

                    // When none of the incoming ids is stored locally, the matching loop is
                    // skipped and the whole list goes to the insert step as received.
                    if (mealCategoryDBArray.size != 0) {
                        for (obj in newArray) {
                            val mealCategoryObj = obj as MealType
                            var foundMealObj = false
                            for (i in mealCategoryDBArray.indices) {
                                
                                if (mealCategoryObj.meal_uniqueId == mealCategoryDBArray[i].meal_uniqueId) {
                                    foundMealObj = true

                                    updateMealType = mealCategoryDBArray[i]
                                    // A local row with no pending update is replaced by the cloud
                                    // copy outright, flagged as synced with no pending update.
                                    if (!updateMealType.isCloudKitUpdate!!) {
                                        mealCategoryObj.isCloudKitSync = true
                                        mealCategoryObj.isCloudKitUpdate = false
                                        updateMealCatArray.add(mealCategoryObj)
                                        // The break right after removeAt stops the index loop
                                        // before it can run over the shortened list; later
                                        // incoming records search fewer local rows.
                                        mealCategoryDBArray.removeAt(i)

                                    } else {
                                        // For a local row with pending changes, the later
                                        // lastUpdatedDate wins. The incoming date is read with !!,
                                        // so an unreadable one throws, and an equal date keeps the
                                        // local copy because after is false.
                                        val newDepartment: Date = parseDateFlexible(mealCategoryObj.meal_lastUpdatedDate)!!
                                        val oldDepartment: Date? =
                                            parseDateFlexible(updateMealType.meal_lastUpdatedDate)

                                        if (newDepartment.after(oldDepartment)) {
                                            mealCategoryObj.isCloudKitSync = true
                                            mealCategoryObj.isCloudKitUpdate = false
                                            updateMealCatArray.add(mealCategoryObj)
                                            mealCategoryDBArray.removeAt(i)
                                        }
                                    }
                                    break
                                }
                            }


                            if (!foundMealObj) {
                                mealCategoryObj.isCloudKitSync = true
                                mealCategoryObj.isCloudKitUpdate = false
                                insertMealCatArray.add(mealCategoryObj)
                            }

                        }
                    } else {
                        insertMealCatArray.clear()
                        insertMealCatArray.addAll(newArray as ArrayList<MealType>)
                    }

                    // isSync records whether anything was inserted; with no inserts and no updates
                    // the method returns before broadcasting.
                    var isSync = false
                    if (insertMealCatArray.size > 0) {
                        for (obj in insertMealCatArray) {
                            val newMealType = obj as MealType
                            insertMealType(application, newMealType)
                        }
                        isSync = true
                    }

                    if (updateMealCatArray.size > 0) {
                        for (obj in updateMealCatArray) {
                            val updateMealcatObj = obj
                            updateMealType(application, updateMealcatObj)
                        }
                    } else {
                        if (!isSync) {
                            // The early return skips the refresh broadcast when the merge changed
                            // nothing.
                            return
                        }
                    }

                    // When hasMainView is true and something changed, the meal type and reminder
                    // branches send a "refresh_data" intent through n6.b_2; the food branch sends
                    // none.
                    if (hasMainView) {
                        val intent = Intent("refresh_data")
                        n6.b_2.a(application).c(intent)
                    }
                }
            }
            CaloryUtils.getSyncEntityFood -> {
                val unique_id = StringBuilder()
                unique_id.append("(")
                if (newArray.size > 0) {
                    val cursorDataBase = CaloryApplication.instance!!.dbManager.writableDatabase

                    for (i in newArray.indices) {

                        if (i != 0) {
                            unique_id.append(",")
                        }
                        // Quotes are doubled so an id cannot break out of the SQL literal
                        unique_id.append("'").append((newArray[i] as Food).uniqueId?.replace("'", "''")).append("'")
                    }
                    unique_id.append(")")

                    val dbManager = CaloryApplication.instance!!.dbManager
                    val selectQuery =
                        "SELECT  * FROM " + dbManager.plateFoodTable + " WHERE " + dbManager.logFoodUniqueId + " in " + unique_id.toString()
                    // queryFoods also reads each local food's cloud flags, which the loop below
                    // needs to decide which copy wins.
                    val mainFoodArray = queryFoods(
                        cursorDataBase,dbManager,
                        selectQuery
                    )

                    val insertFoodArray = ArrayList<Food>()
                    val updateFoodArray = ArrayList<Food>()
                    var updateFood: Food

                    if (mainFoodArray.size != 0) {
                        for (obj in newArray) {
                            val foodObj = obj as Food

                            var foundFoodObj = false
                            for (i in mainFoodArray.indices) {
                                if (foodObj.uniqueId == mainFoodArray[i].uniqueId) {
                                    foundFoodObj = true

                                    updateFood = mainFoodArray[i]
                                    if (!updateFood.isCloudKitUpdate) {
                                        foodObj.isCloudKitSync = true
                                        foodObj.isCloudKitUpdate = false
                                        updateFoodArray.add(foodObj)
                                        mainFoodArray.removeAt(i)

                                    } else {
                                        val newDepartment: Date = parseDateFlexible(foodObj.lastUpdatedDate)!!
                                        val oldDepartment: Date? = parseDateFlexible(updateFood.lastUpdatedDate)

                                        if (newDepartment.after(oldDepartment)) {
                                            foodObj.isCloudKitSync = true
                                            foodObj.isCloudKitUpdate = false
                                            updateFoodArray.add(foodObj)
                                            mainFoodArray.removeAt(i)
                                        }
                                    }
                                    break
                                }
                            }


                            if (!foundFoodObj) {
                                foodObj.isCloudKitSync = true
                                foodObj.isCloudKitUpdate = false
                                insertFoodArray.add(foodObj)
                            }
                        }
                    } else {
                        insertFoodArray.clear()
                        insertFoodArray.addAll(newArray as ArrayList<Food>)
                    }

                    // Unlike the other two branches, the food branch has no early return and no
                    // broadcast; it always runs through both write steps.
                    if (insertFoodArray.size > 0) {
                        for (obj in insertFoodArray) {
                            val newFood = obj as Food
                            insertFood(application, newFood)
                        }
                    }

                    if (updateFoodArray.size > 0) {
                        for (obj in updateFoodArray) {
                            val updateFoodObj = obj
                            updateFood(application, updateFoodObj)
                        }
                    }
                }
            }
            else -> {
                val unique_id = StringBuilder()
                unique_id.append("(")
                if (newArray.size > 0) {
                    val cursorDataBase = CaloryApplication.instance!!.dbManager.writableDatabase
                    for (i in newArray.indices) {

                        if (i != 0) {
                            unique_id.append(",")
                        }
                        // Quotes are doubled so an id cannot break out of the SQL literal
                        unique_id.append("'").append((newArray[i] as ReminderModel).uniqueId?.replace("'", "''")).append("'")
                    }
                    unique_id.append(")")

                    val dbManager = CaloryApplication.instance!!.dbManager
                    val selectQuery =
                        "SELECT  * FROM " + dbManager.reminderTable + " WHERE " + dbManager.reminderUniqueId + " in " + unique_id.toString()
                    // loadReminders reads the local cloud flags, so the loop can see which local
                    // reminders have pending updates.
                    val reminderDBArray =

                        loadReminders(
                            cursorDataBase,
                            dbManager,
                            selectQuery
                        )
                    val insertReminderArray = ArrayList<ReminderModel>()
                    val updateReminderArray = ArrayList<ReminderModel>()
                    var updateReminder: ReminderModel

                    if (reminderDBArray.size != 0) {
                        for (obj in newArray) {
                            val reminderObj = obj as ReminderModel

                            var foundTemplateObj = false
                            for (i in reminderDBArray.indices) {
                                if (reminderObj.uniqueId == reminderDBArray[i].uniqueId) {
                                    foundTemplateObj = true

                                    updateReminder = reminderDBArray[i]
                                    if (!updateReminder.isCloudKitUpdate) {
                                        reminderObj.cloudKitSync = true
                                        reminderObj.isCloudKitUpdate = false
                                        updateReminderArray.add(reminderObj)
                                        reminderDBArray.removeAt(i)

                                    } else {
                                        val newDepartment: Date = parseDateFlexible(reminderObj.lastUpdatedDate)!!
                                        val oldDepartment: Date? = parseDateFlexible(updateReminder.lastUpdatedDate)

                                        if (newDepartment.after(oldDepartment)) {
                                            reminderObj.cloudKitSync = true
                                            reminderObj.isCloudKitUpdate = false
                                            updateReminderArray.add(reminderObj)
                                            reminderDBArray.removeAt(i)
                                        }
                                    }
                                    break
                                }
                            }


                            if (!foundTemplateObj) {
                                reminderObj.cloudKitSync = true
                                reminderObj.isCloudKitUpdate = false
                                insertReminderArray.add(reminderObj)
                            }
                        }
                    } else {
                        insertReminderArray.clear()
                        insertReminderArray.addAll(newArray as ArrayList<ReminderModel>)
                    }

                    var isSync = false
                    if (insertReminderArray.size > 0) {
                        for (obj in insertReminderArray) {
                            // saveReminder skips ids that are already stored, so an insert here
                            // never duplicates a reminder.
                            saveReminder(obj, application)
                        }
                        isSync = true
                    }

                    if (updateReminderArray.size > 0) {
                        for (obj in updateReminderArray) {
                            val updateReminderObj = obj
                            updateReminder(updateReminderObj, application)
                        }
                    } else {
                        if (!isSync) {
                            // As in the meal type branch, returning here skips the refresh
                            // broadcast when no reminder was written.
                            return
                        }
                    }

                    if (hasMainView) {
                        val intent = Intent("refresh_data")
                        n6.b_2.a(application).c(intent)
                    }
                }
            }
        }
    }

    /**
     * Builds, without storing, the Other meal type: the fixed id MacroConstants.otherCategoryName,
     * category and sort order both set to category, 00:00 to 00:00, active and system. Both cloud
     * flags are false, so once stored the row is pending upload. Because the id is fixed,
     * insertMealType stores it at most once.
     */
    fun  createDefaultMealType(category:Int): MealType {
        val dbData = MealType()
        dbData.meal_uniqueId = MacroConstants.otherCategoryName
        dbData.meal_recordName = "MealType(" + dbData.meal_uniqueId + ")"
        dbData.meal_lastUpdatedDate = getCurrentDateTimeString()
        dbData.meal_title = MealTitle.Other.title()
        dbData.meal_category = category
        dbData.meal_startTime = "00:00"
        dbData.meal_endTime = "00:00"
        dbData.meal_isSystem = true
        dbData.mael_isActive = true
        dbData.isCloudKitSync = false
        dbData.isCloudKitUpdate = false
        dbData.meal_sortedOrder = category
        return dbData

    }


    /**
     * Runs a caller-built SELECT on the reminder table and maps each row to a ReminderModel with
     * its cloud flags. The query must return every column read here. A null or empty cursor gives
     * an empty list. syncChanges, loadAllFoods and queryRecordsFiltered read reminders through it.
     */
    fun loadReminders(
        cursorDataBase: SQLiteDatabase,
        dbManager: CaloryDatabaseHelper,
        selectQuery: String
    ): ArrayList<ReminderModel> {
        val reminderArray = ArrayList<ReminderModel>()
        var reminderDBModel: ReminderModel
        val cursor = cursorDataBase.rawQuery(selectQuery, null)
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            do {
                reminderDBModel = ReminderModel()

                val uniqueID = cursor.getString(cursor.getColumnIndex(dbManager.reminderUniqueId))
                reminderDBModel.uniqueId = uniqueID

                val recordNameID = cursor.getString(cursor.getColumnIndex(dbManager.reminderRecordName))
                reminderDBModel.recordName = recordNameID

                val keyId = cursor.getInt(cursor.getColumnIndex(dbManager.reminderKeyId))
                reminderDBModel.keyId = keyId

                val lastUpdateDate = cursor.getString(cursor.getColumnIndex(dbManager.reminderLastUpdatedDate))
                reminderDBModel.lastUpdatedDate = lastUpdateDate

                val reminderTime = cursor.getString(cursor.getColumnIndex(dbManager.reminderTime))
                reminderDBModel.reminderTime = reminderTime

                val reminderTimeSring = cursor.getString(cursor.getColumnIndex(dbManager.reminderTimeString))
                reminderDBModel.reminderTimeString = reminderTimeSring

                val isArchive = cursor.getInt(cursor.getColumnIndex(dbManager.reminderIsArchived))
                reminderDBModel.archived = isArchive == 1


                val isDefault = cursor.getInt(cursor.getColumnIndex(dbManager.reminderIsDefault))
                reminderDBModel.defaultReminder = isDefault == 1


                val isSync = cursor.getInt(cursor.getColumnIndex(dbManager.reminderIsCloudKitSync))
                reminderDBModel.cloudKitSync = isSync == 1

                val isUpdate = cursor.getInt(cursor.getColumnIndex(dbManager.reminderIsCloudKitUpdate))
                reminderDBModel.isCloudKitUpdate = isUpdate == 1

                val isEnable = cursor.getInt(cursor.getColumnIndex(dbManager.reminderIsEnabled))


                reminderDBModel.enabled = isEnable == 1
                reminderArray.add(reminderDBModel)
            } while (cursor.moveToNext())
        }
        cursor?.close()

        return reminderArray
    }


    }
}

// The app keeps its database helper as dbManager; this file reads it as databaseManager.
private val CaloryApplication.databaseManager: CaloryDatabaseHelper get() = dbManager
