package app.calory.util

import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.view.animation.DecelerateInterpolator
import app.billing.FatSecretUtils
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication
import contracts.Reportable
import contracts.Versioned
import app.data.CaloryDatabaseHelper
import nutrition.NutrientKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil
import kotlin.math.floor

class CaloryUtils : Reportable, Versioned {
    var count: Int = 0

    companion object {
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
            // The unique id is passed as a selection argument rather than spliced into the SQL. An
            // existing row is left unchanged and is never updated here.
            val cursor: Cursor? = db2!!.rawQuery(selectQuery, arrayOf(uniqueId))
            if (cursor != null) {
                val exists = cursor.count > 0
                cursor.close()
                if (exists) return
            }
            // This insert is reached only when no row has this unique id, or when the lookup
            // cursor is null.
            writableDatabase!!.insert(dbHelper.reminderTable, null, values)
        }

        fun countRowsWhere(tableName: String, fieldName: String): Int {
            val db: SQLiteDatabase? = FatSecretUtils.getAppInstance().dbManager.writableDatabase
            // The table and field names are placed directly into the SQL text, so they must be
            // column identifiers. The result is the number of rows whose flag equals 1.
            val countQuery: String = "SELECT  * FROM $tableName WHERE $fieldName = 1"
            val cursor: Cursor = db!!.rawQuery(countQuery, null)
            val count: Int = cursor.count
            cursor.close()
            return count
        }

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

        fun extractNumeric(text: String): String {
            val filtered = StringBuilder()
            // Keep digits and only the first dot of the text
            for ((index, c) in text.withIndex()) {
                // indexOf finds the first dot, so only that dot is kept and later dots, signs and
                // commas are dropped. For example "-12,345.678.9" filters to "12345.6789".
                if (c in "0123456789" || (c == '.' && index == text.indexOf('.'))) {
                    filtered.append(c)
                }
            }
            val result = filtered.toString()
            // The whole part is cut to 5 digits and the fraction to 2, with no rounding, so
            // "12345.6789" becomes "12345.67" and "1234567" becomes "12345".
            return if (result.contains('.')) {
                val beforeDot = result.substringBefore('.')
                val afterDot = result.substringAfter('.')
                "${beforeDot.take(5)}.${afterDot.take(2)}"
            } else {
                result.take(5)
            }
        }

        fun startAnimation(animator: ObjectAnimator) {
            // The animation runs for 350 ms and slows toward its end.
            animator.duration = 350L
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }


        fun parseWeight2(weight: String): Float {
            val formatted = formatWeightOrDefault(weight, true)
            if (formatted.isNotEmpty()) {
                val numberOnly = stripNonNumeric(formatted)
                // An input with no digits left gives 0f.
                if (numberOnly.isNotEmpty()) {
                    return numberOnly.toFloat()
                }
            }
            return 0f
        }

        fun calculateCalorieGoal(application: CaloryApplication): Double {
            return try {
                // floor truncates a stored height such as "172.9" to 172. A null or non-numeric
                // value throws and makes the goal 0.0, and the same holds for weight.
                val heightCm = floor(AppStore.getHeight(application)!!.toFloat().toDouble()).toInt()
                val birthdayString: String? = AppStore.getBirthDate(application)
                val currentWeightKg = floor(AppStore.getWeight2(application)!!.toFloat().toDouble()).toInt()
                val genderString = AppStore.getGender(application)
                val activityLevel = AppStore.getActivityLevel(application)
                val goal = AppStore.getWeightGoal(application)

                // Pace "0", "1" and "2" map to 250, 500 and 750, and any other integer maps to
                // 1000. An empty pace gives 250, while a non-numeric pace throws and the whole
                // goal becomes 0.0.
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
                    val day = application.prefs!!.getInt("birth_day", 0)
                    val month = application.prefs!!.getInt("birth_month", 0)
                    val year = application.prefs!!.getInt("birth_year", 0)
                    // Calendar months are zero-based, so the stored birth_month is read with 0 as
                    // January. Missing prefs default to 0 for day, month and year.
                    val dob = Calendar.getInstance().apply { set(year, month, day) }
                    val now = Calendar.getInstance()
                    val years = now[Calendar.YEAR] - dob[Calendar.YEAR]
                    (if (now[Calendar.DAY_OF_YEAR] < dob[Calendar.DAY_OF_YEAR]) years - 1 else years).toString()
                } else ""

                // Male base for the goal. With 180 cm, 80 kg and age 30 it gives 863.82 + 1071.76
                // - 170.31 = 1765.27, and adding 88.362 makes 1853.632 before the activity
                // multiplier.
                val bmr = 4.799 * heightCm + 13.397 * currentWeightKg - age.toInt() * 5.677
                val bmrResult = if (genderString.equals("Male", ignoreCase = false)) {
                    bmr + 88.362
                } else {
                    // Used for any gender value other than the exact, case-sensitive "Male". With
                    // 165 cm, 60 kg and age 30 it gives 511.17 + 554.82 - 129.9 + 447.593 =
                    // 1383.683.
                    heightCm * 3.098 + currentWeightKg * 9.247 - age.toInt() * 4.33 + 447.593
                }

                val calorieGoal = bmrResult * getActivityMultiplier(activityLevel!!, application)
                // This branch is the value of the try. "Lose" subtracts the pace and "Gain" adds
                // it, while any other goal, including null, keeps the maintenance value.
                when (goal) {
                    "Lose" -> calorieGoal - paceIndex
                    "Gain" -> calorieGoal + paceIndex
                    else -> calorieGoal
                }
            } catch (e: Exception) {
                0.0
            }
        }

        fun parseDate(dateStr: String, dateFormat: String): Date {
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            // An unparseable string returns the current date, never null.
            return try {
                sdf.parse(dateStr)
            } catch (e: ParseException) {
                e.printStackTrace()
                Date()
            }
        }

        fun decodeCharCode(charCode: String): String {
            // Integer.decode accepts decimal, "0x" or "#" hex and leading-zero octal, so "0x41"
            // gives "A". Values are cut to 16 bits by toChar, and non-numeric text throws
            // NumberFormatException.
            return Integer.decode(charCode).toChar().toString()
        }

        fun CaloryUtils.parseIsoDate(date: String): Date =
            parseDate(date, "yyyy-MM-dd")

        @JvmStatic
        fun isFromThisApp(log: CaloryLog): Boolean {
            // A log with no Health Connect origin counts as created by this app.
            return if (log.healthConnectDataOrigin.isEmpty()) {
                true
            } else {
                log.healthConnectDataOrigin.contains("com.ralvotia.calory")
            }
        }

        fun parseDateStringEEE(dateStr: String): Date {
            val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US)
            return try {
                sdf.parse(dateStr)
            } catch (e: ParseException) {
                e.printStackTrace()
                Date()
            }
        }

        fun isAfterBoth(time1: ZonedDateTime, time2: ZonedDateTime): Boolean {
            val currentTime = ZonedDateTime.now()
            // Only time1 and now are each compared with time2. time1 and now are never compared
            // with each other.
            return time1.isAfter(time2) && currentTime.isAfter(time2)
        }

        fun convertTo24Hour(res: String): String {
            if (res.isNotEmpty()) {
                val input = SimpleDateFormat("hh:mm a", Locale.US)
                val output = SimpleDateFormat("HH:mm", Locale.US)
                // A value such as "01:30 PM" becomes "13:30". Unparseable text throws
                // ParseException to the caller.
                val date = input.parse(res)
                return output.format(date)
            }
            return ""
        }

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
            // This is true when at least one non-archived row in the plate food table has this
            // unique id.
            return cursor != null && cursor.count > 0
        }

        fun formatDate(pattern: String, date: Date?): String {
            return if (date != null) {
                SimpleDateFormat(pattern, Locale.US).format(date)
            } else ""
        }

        fun isNetworkAvailable(application: CaloryApplication): Boolean {
            return try {
                val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                val ni2 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                // This is false only when both mobile and Wi-Fi are missing or not connecting, and
                // other transports are not checked. An exception also gives false.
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

        fun isConnected(context: ContextWrapper): Boolean {
            return try {
                val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected) {
                    true
                } else {
                    false
                }
            } catch (e: Exception) {
                // Unlike isNetworkAvailable, a failure here reports the device as connected.
                true
            }
        }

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

        fun seedDefaultReminders(appData: CaloryApplication) {
            val reminderModel = ReminderModel()
            // saveReminder skips ids it already holds, so seeding again adds no duplicates. Three
            // enabled default reminders are stored, at 09:00, 13:00 and 18:00.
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

        fun isTomorrow(text: String): Boolean {
            val endDate = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            try {
                val date = formatter.parse(text)
                val date1 = formatter.format(date)

                val cal1 = Calendar.getInstance()
                cal1.time = endDate
                cal1.timeZone = TimeZone.getDefault()
                // Adding a day rolls over month and year ends.
                cal1.add(Calendar.DAY_OF_MONTH, 1)
                val date2 = formatter.format(cal1.time)

                return date1.equals(date2)
            } catch (e: ParseException) {
                e.printStackTrace()
                return false
            }
        }

        fun formatCalorieValue(calories: Double, withUnit: Boolean): String {
            // Append the energy unit if requested
            val unit = if (withUnit) getEnergyUnit() else ""

            // Convert the value to the energy unit, then round it up
            val convertedCalories = AppStore.convertCalories(calories, getEnergyUnit())
            // A NaN conversion takes its own branch and shows zero.
            val result = if (convertedCalories.isNaN()) {
                roundTo(0, 0.0).toString()
            } else {
                // ceil raises any fraction to the next whole value, so 120.2 is shown as 121.
                roundTo(0, ceil(convertedCalories)).toInt().toString()
            }

            return result + unit
        }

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
                // Subtracting a day rolls back across month and year starts.
                cal1.add(Calendar.DAY_OF_MONTH, -1)
                val date2 = formatter.format(cal1.time)

                // Compare and return true if it matches yesterday's date
                date1 == date2
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }
    }
}
