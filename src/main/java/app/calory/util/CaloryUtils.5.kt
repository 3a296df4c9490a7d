package app.calory.util

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface

import com.ralvotia.calory.R
import com.ralvotia.calory.model.history.graphmodel.BarChartModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.plateFood.Food
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.widget.CaloryWidgetProvider
import com.ralvotia.calory.widget.RemainingCaloryWidgetProvider
import com.ralvotia.calory.widget.WaterWidgetProvider
import com.ralvotia.calory.widget.macro.MacroWidgetProvider
import com.ralvotia.calory.widget.plate.PlateWidgetProvider

import app.ui.layout.ProfileSaveAction

import app.data.CaloryDatabaseHelper
import app.data.SharedInstances
import app.coroutine.CoroutineUtils
import app.ui.font.FontLoader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Stateless helpers in the companion write food, meal-type and reminder rows, refresh home-screen
 * widgets, and map between stored English keys and localized labels.
 */
class CaloryUtils {

    @JvmField
    var kind: Int = 0

    companion object {

        /**
         * Overwrites every listed column of the food row whose foodUniqueId equals food.uniqueId.
         * Booleans are stored as 1/0. If no row matches, update() changes nothing and nothing is
         * inserted.
         */
        fun updateFood(application: CaloryApplication, food: Food) {
            val writableDatabase: SQLiteDatabase = application.dbManager.writableDatabase
            val values = ContentValues()
            values.put(application.dbManager.foodCaloryType, food.caloryType)
            values.put(application.dbManager.foodCaffeine, food.field_caffeine)
            values.put(application.dbManager.foodCalcium, food.field_calcium)
            values.put(application.dbManager.foodCarbs, food.field_carbs)
            values.put(application.dbManager.foodCholesterol, food.field_cholesterol)
            values.put(application.dbManager.foodEnergy, food.field_energy)
            values.put(application.dbManager.foodFat, food.field_fat)
            values.put(
                application.dbManager.foodFattyAcidsMonounsaturated,
                food.field_fatty_acids_monounsaturated
            )
            values.put(
                application.dbManager.foodFattyAcidsPolyunsaturated,
                food.field_fatty_acids_polyunsaturated
            )
            values.put(application.dbManager.foodFattyAcidsSaturated, food.field_fatty_acids_saturated)
            values.put(application.dbManager.foodFattyAcidsTotalTrans, food.field_fatty_acids_total_trans)
            values.put(application.dbManager.foodFibre, food.field_fibre)
            values.put(application.dbManager.foodFolate, food.field_folate)
            values.put(application.dbManager.foodIron, food.field_iron)
            values.put(application.dbManager.foodMagnesium, food.field_magnesium)
            values.put(application.dbManager.foodNiacin, food.field_niacin)
            values.put(application.dbManager.foodPhosphorus, food.field_phosphorus)
            values.put(application.dbManager.foodPotassium, food.field_potassium)
            values.put(application.dbManager.foodProtein, food.field_protein)
            values.put(application.dbManager.foodRiboflavin, food.field_riboflavin)
            values.put(application.dbManager.foodSodium, food.field_sodium)
            values.put(application.dbManager.foodSugar, food.field_sugar)
            values.put(application.dbManager.foodAddedSugars, food.field_added_sugars)
            values.put(application.dbManager.foodThiamin, food.field_thiamin)
            values.put(application.dbManager.foodCalorySize, food.calory_size)
            values.put(application.dbManager.foodVitaminE, food.field_vitamin_E)
            values.put(application.dbManager.foodVitaminA, food.field_vitaminA)
            values.put(application.dbManager.foodVitaminAIu, food.field_vitaminA_IU)
            values.put(application.dbManager.foodVitaminB6, food.field_vitaminB6)
            values.put(application.dbManager.foodVitaminB12, food.field_vitaminB12)
            values.put(application.dbManager.foodVitaminC, food.field_vitaminC)
            values.put(application.dbManager.foodVitaminD, food.field_vitaminD)
            values.put(application.dbManager.foodVitaminDD2PlusD3, food.field_vitaminD_D2_plus_D3)
            values.put(application.dbManager.foodVitaminK, food.field_vitaminK)
            values.put(application.dbManager.foodWater, food.field_water)
            values.put(application.dbManager.foodZinc, food.field_zinc)
            values.put(application.dbManager.foodName, food.food_name)
            values.put(application.dbManager.foodIconName, food.iconName)
            values.put(application.dbManager.foodType, food.foodType)
            values.put(application.dbManager.foodLastUpdatedDate, food.lastUpdatedDate)
            values.put(application.dbManager.foodNdbno, food.ndbno)
            values.put(application.dbManager.foodPlateUniqueId, food.plate_uniqueId)
            values.put(application.dbManager.foodRecordId, food.record_id)
            values.put(application.dbManager.foodRecordName, food.record_name)
            values.put(application.dbManager.foodServingSize, food.servingSize)
            values.put(application.dbManager.foodServingSizeEqv, food.servingSize_eqv)
            values.put(application.dbManager.foodServingSizeEunit, food.servingSize_eunit)
            values.put(application.dbManager.foodServingSizeQty, food.servingSize_qty)
            values.put(application.dbManager.foodUsedQuantity, food.usedQuantity)
            // Booleans are stored as integers because ContentValues rows here use 1 for true and 0
            // for false. The filter in queryRecordsFiltered relies on the same convention for
            // reminders.
            values.put(application.dbManager.foodIsArchived, if (food.isArchived) 1 else 0)
            values.put(
                application.dbManager.foodIsAddedSugarsMigrated,
                if (food.isAddedSugarsMigrated) 1 else 0
            )
            values.put(application.dbManager.foodIsCloudKitSync, if (food.isCloudKitSync) 1 else 0)
            values.put(application.dbManager.foodIsCloudKitUpdate, if (food.isCloudKitUpdate) 1 else 0)
            writableDatabase.update(
                application.dbManager.foodTable,
                values,
                application.dbManager.foodUniqueId + " = ?",
                arrayOf(food.uniqueId)
            )
        }

        /**
         * Every nullable flag is asserted with !!, so a null flag throws NullPointerException
         * while the values are being built, before any write reaches the database.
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
            values.put(application.dbManager.mealIsCloudKitUpdate, if (type.isCloudKitUpdate!!) 1 else 0)
            values.put(application.dbManager.mealSortedOrder, type.meal_sortedOrder)
            // Matches on meal_uniqueId. A missing row is left absent and is not inserted.
            writableDatabase.update(
                application.dbManager.mealTypeTable,
                values,
                application.dbManager.mealUniqueId + " = ?",
                arrayOf(type.meal_uniqueId)
            )
        }

        /**
         * The unchecked cast only fails once iteration reaches an element that is not a
         * BarChartModel, which then throws ClassCastException. Each dtString must match
         * "yyyy-MM-dd", otherwise parse throws ParseException.
         */
        fun toMonthLabels(list: ArrayList<*>): ArrayList<String> {
            val chartModels = list as ArrayList<BarChartModel>

            val monthList = ArrayList<String>()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            for (model in chartModels) {
                val calendar = formatter.parse(model.dtString)

                // Locale.US keeps the labels as English three-letter abbreviations whatever the
                // device language is. Any date in March gives "Mar".
                val monthFormatter = SimpleDateFormat("MMM", Locale.US)
                val month = monthFormatter.format(calendar!!)

                monthList.add(month)
            }

            return monthList
        }

        /**
         * Accepted widget types are 0 plate, 1 macro, 2 calory, 3 water and 4 remaining calory.
         * Any other value leaves widgetClass null, and building the intent or component then fails
         * with NullPointerException.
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

            val context: Context = CaloryApplication.appInstance
            val intent = Intent(context, widgetClass)
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val mgr = AppWidgetManager.getInstance(context.applicationContext)
            // Collects the ids of every placed instance of that provider. The broadcast is still
            // sent when the array is empty.
            val ids =
                mgr.getAppWidgetIds(ComponentName(context.applicationContext, widgetClass!!))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            // ACTION_APPWIDGET_UPDATE with EXTRA_APPWIDGET_IDS makes the provider redraw exactly
            // those instances.
            context.sendBroadcast(intent)
        }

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
            // Calendar.DATE carries over month and year boundaries. After the loop, cal has moved
            // seven days past its starting day, which the caller sees.
            for (i in 0..6) {
                val formattedDate = formatter.format(cal.time)
                weekList.add(formattedDate)
                cal.add(Calendar.DATE, 1)
            }

            return weekList
        }

        fun runOnBackground(widgetType: Int, appData: CaloryApplication) {
            CoroutineUtils.runAsync(
                SharedInstances.preferences,
                ProfileSaveAction(appData, widgetType, 2)
            )
        }

        fun updateReminder(
            updateModel: ReminderModel,
            appData: CaloryApplication
        ) {
            // Uses the same 1/0 boolean convention as the food and meal updates. Only these
            // columns are rewritten, for the row whose reminderUniqueId matches.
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

        fun loadRegularTypeface(appdata: CaloryApplication): Typeface {
            val typeface = FontLoader.loadFont(appdata, R.font.sf_regular_xml)
            // Throws NullPointerException if FontLoader cannot load sf_regular_xml.
            return typeface!!
        }

        /**
         * Turns a stored English activity level into the label for the current locale. The match
         * is exact and case-sensitive, and unknown values are returned unchanged.
         */
        fun localizeActivityLevel(value: String): String {
            val ccalory = CaloryApplication
            val ctx = ccalory.appInstance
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
         * Works in the opposite direction to localizeActivityLevel. It takes a localized label and
         * returns the English key that is stored. Labels that match no resource are returned as
         * given.
         */
        fun localizeWeightGoal(weightGoalname: String): String {
            val calory = CaloryApplication
            val ctx = calory.appInstance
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

        /**
         * Archived reminders are always excluded. isDefault chooses between default and
         * user-created reminders. Only table and column names are concatenated into the SQL, and
         * the result list is whatever loadReminders builds from the query.
         */
        fun queryRecordsFiltered(
            appData: CaloryApplication,
            isDefault: Boolean
        ): ArrayList<*>? {
            val readableDB: SQLiteDatabase = appData.dbManager.writableDatabase
            val database: CaloryDatabaseHelper = appData.dbManager
            val sqlQuery: String = if (isDefault) {
                "SELECT * from " + database.reminderTable + " WHERE " + database.reminderIsDefault + " = 1 AND " + database.reminderIsArchived + " = 0"
            } else {
                "SELECT * from " + database.reminderTable + " WHERE " + database.reminderIsDefault + " = 0 AND " + database.reminderIsArchived + " = 0"
            }
            val rtnArrayList = loadReminders(readableDB, database, sqlQuery)
            return rtnArrayList
        }

    }
}
