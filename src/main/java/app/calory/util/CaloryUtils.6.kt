package app.calory.util

import android.content.ContentValues
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import app.billing.FatSecretUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.plateFood.Food
import com.ralvotia.calory.utils.CaloryApplication
import contracts.Reportable
import contracts.Versioned
import fonts.FontLoader
import unnamed.MealPeriod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CaloryUtils : Reportable, Versioned {

    @JvmField
    var COUNT = 0
    
    companion object {
        
        /**
         * Seeds the five built-in meal types with category and sort order equal to the loop index.
         * Because insertMealType skips existing uniqueIds, calling this more than once is
         * harmless.
         */
        @JvmStatic
        fun seedMealTypes(application: CaloryApplication) {
            for (i in 0 until 5) {
                when (i) {
                    0 -> {
                        val mealType = MealType()
                        mealType.meal_uniqueId = MealPeriod.BREAK_FAST.uniqueId()
                        mealType.meal_recordName = "MealType(${mealType.meal_uniqueId})"
                        mealType.meal_lastUpdatedDate = getCurrentDateTimeString()
                        mealType.meal_title = MealPeriod.BREAK_FAST.title()
                        mealType.meal_category = i
                        // The seeded windows run back to back from 06:00 to 22:00. Each end time
                        // equals the next period's start time, so keep them in step when editing.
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
                    // The fifth type is built by createDefaultMealType with index 4.
                    4 -> insertMealType(application, createDefaultMealType(i))
                }
            }
        }
        
        @JvmStatic
        fun loadSemiBoldTypeface(appdata: CaloryApplication): Typeface {
            // Throws if the loader returns null instead of a typeface.
            return FontLoader.load(appdata, R.font.sf_semi_bold_xml)!!
        }
        
        @JvmStatic
        fun localizeGoalName(goal: String): String {
            // Only the exact, case-sensitive keys "Lose", "Maintain" and "Gain" are translated.
            // Any other text is returned unchanged.
            val context = FatSecretUtils.getAppInstance()
            return when (goal) {
                "Lose" -> context.getString(R.string.str_lose)
                "Maintain" -> context.getString(R.string.str_maintain)
                "Gain" -> context.getString(R.string.str_gain)
                else -> goal
            }
        }
        
        @JvmStatic
        fun applyTabletMargins(view: View, application: CaloryApplication) {
            val screenLayout = application.resources.configuration.screenLayout
            val screenSize = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Applies to LARGE and XLARGE screens, because the size bits are compared after
            // masking out the rest of screenLayout.
            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                // The view's layout params must be FrameLayout.LayoutParams, or this cast throws.
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                val displayMetrics = application.resources.displayMetrics
                val widthPixels = displayMetrics.widthPixels
                // Uses a sixth of the screen width on each side. At 1200 px that is 200 px left
                // and right, leaving 800 px for content.
                val margin = widthPixels / 6
                layoutParams.setMargins(margin, 0, margin, 0)
                // The params are reassigned so the view picks up the new margins.
                view.layoutParams = layoutParams
            }
        }
        
        @JvmStatic
        fun formatTime(timestamp: String, is24hr: Boolean): String {
            try {
                val mainDateFormat = SimpleDateFormat()
                // Locale.US keeps the AM/PM marker and digits in English whatever the device
                // locale is. For 18:05 the 24-hour form gives "18:05" and the 12-hour form gives
                // "06:05 PM".
                val dateFormat = if (is24hr) {
                    SimpleDateFormat("HH:mm", Locale.US)
                } else {
                    SimpleDateFormat("hh:mm a", Locale.US)
                }
                // Date(String) parses with the legacy Date.parse rules. Anything it rejects
                // throws, and the catch turns that into an empty string.
                val date = Date(timestamp)
                return dateFormat.format(date)
            } catch (e: Exception) {
                return ""
            }
        }
        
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
                // Booleans are stored as 1/0. Each flag must be non-null here, since `!!` throws
                // on null. The seeding code never sets meal_isarchived, so that flag has to come
                // non-null from MealType itself.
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
            // Only a missing uniqueId leads to an insert. An existing row is left untouched, so
            // changed titles or times are never written over it, and running the seeding again
            // adds no duplicates.
            if (cursor == null || cursor.count <= 0) {
                // The uniqueId goes in only on the insert path, after the existence check, because
                // it is the lookup key.
                values.put(application.dbManager.mealUniqueId, mealType.meal_uniqueId)
                database.insert(application.dbManager.mealTypeTable, null, values)
            }
        }
        
        /**
         * tableName and fieldName are pasted into the SQL as they are, so they must be real
         * identifiers. Only the row count is used, but every matching row is still selected.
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
                // Boolean flags are stored as 1/0 to match how the other tables keep them.
                put(appdata.dbManager.logFoodIsArchived, if (plateFood.isArchived) 1 else 0)
                put(appdata.dbManager.logFoodIsAddedSugarsMigrated, if (plateFood.isAddedSugarsMigrated) 1 else 0)
                put(appdata.dbManager.logFoodIsCloudKitSync, if (plateFood.isCloudKitSync) 1 else 0)
                put(appdata.dbManager.logFoodIsCloudKitUpdate, if (plateFood.isCloudKitUpdate) 1 else 0)
            }
            database.insert(appdata.dbManager.plateFoodTable, null, values)
        }
        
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
    }
}
