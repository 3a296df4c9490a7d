package app.calory.util

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.plateFood.Food
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication
import app.data.CaloryDatabaseHelper
import app.data.MacroConstants
import unnamed.MealTitle
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Holds shared mutable state, so syncChanges depends on whatever syncEntity was last set to.
 * Callers must set it before each call.
 */
object CaloryUtils {
    // Entity type handled by syncChanges
    var syncEntity: Int = 0

    /**
     * These two ids select the syncChanges branch. Any other value of syncEntity falls through to
     * the reminder branch.
     */
    val getSyncEntityFood = 18
    val getSyncEntityCategory = 17


    /**
     * Unknown indices, including negatives and anything above 16, return an empty string. Index 8
     * is caffeine even though it is listed after 11.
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
     * Only the exact, case-sensitive strings "Manual Entry" and "Other" are translated. Every
     * other title is returned unchanged.
     */
    fun localizeMealName(manualEntry: String): String {
        val appData = CaloryApplication.instance
        return when {
            manualEntry.equals("Manual Entry") -> appData.getString(R.string.str_manual_entry)
            manualEntry.equals("Other") -> appData.getString(R.string.str_other)
            else -> manualEntry
        }
    }

    fun getResourceString(integerID: Int): String {
        val application = CaloryApplication.instance
        return application.resources.getString(integerID)
    }

    /**
     * Date.month counts from zero in the default time zone, so a January timestamp returns 1 and a
     * December one returns 12.
     */
    fun getMonthOfTime(longValue: Long): Int {
        val date = Date(longValue)
        return date.month + 1
    }

    /**
     * US symbols keep the comma as the grouping separator on every device locale. For example,
     * 1234567 becomes "1,234,567" and -1234 becomes "-1,234".
     */
    fun formatNumber(value: Int): String {
        val autoSuggestFormat = DecimalFormat("#,###,###", DecimalFormatSymbols(Locale.US))
        return autoSuggestFormat.format(value)
    }

    fun openSubscriptions(activity: BaseActivity) {
        val url = "https://play.google.com/store/account/subscriptions"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        activity.startActivity(i)
    }

    /**
     * Only the exact English values are localized. Any other string, including an empty one, is
     * passed through.
     */
    fun localizeGender(gender: String): String {
        val appData = CaloryApplication.instance
        return when (gender) {
            "Male" -> appData.getString(R.string.str_male)
            "Female" -> appData.getString(R.string.str_female)
            "Other" -> appData.getString(R.string.str_other)
            else -> gender
        }
    }

    
    /**
     * Merges incoming records into the local table. Elements of newArray must match the type
     * chosen by syncEntity, or the casts throw. An empty newArray does nothing and sends no
     * broadcast.
     */
    fun syncChanges(application: CaloryApplication, newArray: ArrayList<*>, hasMainView: Boolean) {
        when (syncEntity) {
            CaloryUtils.getSyncEntityCategory -> {
                // Builds a SQL IN list such as ('a','b'). A null id is appended as the quoted text
                // null.
                val unique_id = StringBuilder()
                unique_id.append("(")
                if (newArray.size > 0) {
                    val cursorDataBase = CaloryApplication.instance.dbManager.writableDatabase
                    for (i in newArray.indices) {

                        if (i != 0) {
                            unique_id.append(",")
                        }
                        // Quotes are doubled so an id cannot break out of the SQL literal
                        unique_id.append("'").append((newArray[i] as MealType).meal_uniqueId?.replace("'", "''")).append("'")
                    }
                    unique_id.append(")")

                    val dbManager = CaloryApplication.instance.dbManager
                    val selectQuery =
                        "SELECT  * FROM " + dbManager.mealTypeTable + " WHERE " + dbManager.mealUniqueId + " in " + unique_id.toString()

                    val mealCategoryDBArray = ArrayList<MealType>()
                    var mealType: MealType

                    val cursor = cursorDataBase.rawQuery(selectQuery, null)

                    // No matching rows leaves mealCategoryDBArray empty, so every incoming item
                    // goes to the insert path.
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
                            // Only the integer 1 counts as true. Any other stored value reads as
                            // false.
                            mealType.meal_isSystem = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsSystem)) == 1
                            mealType.mael_isActive = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsActive)) == 1
                            mealType.meal_isarchived = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsArchived)) == 1
                            mealType.cloudKitSync = cursor.getInt(cursor.getColumnIndex(dbManager.mealIsActive)) == 1
                            mealType.isCloudKitUpdate =
                                cursor.getInt(cursor.getColumnIndex(dbManager.mealIsCloudkitUpdate)) == 1
                            mealType.meal_sortedOrder = cursor.getInt(cursor.getColumnIndex(dbManager.mealSortOrder))

                            mealCategoryDBArray.add(mealType)
                        } while (cursor.moveToNext())
                    }

                    val insertMealCatArray = ArrayList<MealType>()
                    val updateMealCatArray = ArrayList<MealType>()
                    var updateMealType: MealType

                    // Each incoming item is matched by unique id against the rows just read. A
                    // match is either queued for update or dropped; no match means insert.
                    if (mealCategoryDBArray.size != 0) {
                        for (obj in newArray) {
                            val mealCategoryObj = obj as MealType
                            var foundMealObj = false
                            for (i in mealCategoryDBArray.indices) {
                                
                                if (mealCategoryObj.meal_uniqueId == mealCategoryDBArray[i].meal_uniqueId) {
                                    foundMealObj = true

                                    updateMealType = mealCategoryDBArray[i]
                                    // The stored row has no pending local change, so the incoming
                                    // copy replaces it unconditionally.
                                    if (!updateMealType.isCloudKitUpdate!!) {
                                        mealCategoryObj.cloudKitSync = true
                                        mealCategoryObj.isCloudKitUpdate = false
                                        updateMealCatArray.add(mealCategoryObj)
                                        // The matched row is removed so a repeated id later in
                                        // newArray finds no match and is inserted instead. This
                                        // removal is safe only because the loop breaks right after
                                        // it.
                                        mealCategoryDBArray.removeAt(i)

                                    } else {
                                        // The incoming date must parse, or the !! fails.
                                        // Date.after also throws if the stored date is null.
                                        val newDepartment: Date = parseDateFlexible(mealCategoryObj.meal_lastUpdatedDate)!!
                                        val oldDepartment: Date? =
                                            parseDateFlexible(updateMealType.meal_lastUpdatedDate)

                                        // When there is a pending local change, the incoming copy
                                        // wins only if its date is strictly later. Equal or older
                                        // copies are discarded, neither inserted nor updated.
                                        if (newDepartment.after(oldDepartment)) {
                                            mealCategoryObj.cloudKitSync = true
                                            mealCategoryObj.isCloudKitUpdate = false
                                            updateMealCatArray.add(mealCategoryObj)
                                            mealCategoryDBArray.removeAt(i)
                                        }
                                    }
                                    // Stops at the first match, which also keeps the loop from
                                    // running over indices shifted by removeAt.
                                    break
                                }
                            }


                            // New items are marked as synced and not pending before insertion.
                            if (!foundMealObj) {
                                mealCategoryObj.cloudKitSync = true
                                mealCategoryObj.isCloudKitUpdate = false
                                insertMealCatArray.add(mealCategoryObj)
                            }

                        }
                    } else {
                        // On this path items are inserted with the sync flags they arrived with,
                        // unlike the matched path above.
                        insertMealCatArray.clear()
                        insertMealCatArray.addAll(newArray as ArrayList<MealType>)
                    }

                    // Tracks whether anything was written, so the refresh is skipped when neither
                    // inserts nor updates happened.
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
                        // Returns before the broadcast when no rows changed at all.
                        if (!isSync) {
                            return
                        }
                    }

                    // The refresh_data intent is sent only when the caller says a main view is
                    // present.
                    if (hasMainView) {
                        val intent = Intent("refresh_data")
                        n6.b_2.a(application).c(intent)
                    }
                }
            }
            // Same merge rules as the category branch. This branch sends no refresh_data intent.
            CaloryUtils.getSyncEntityFood -> {
                val unique_id = StringBuilder()
                unique_id.append("(")
                if (newArray.size > 0) {
                    val cursorDataBase = CaloryApplication.instance.dbManager.writableDatabase

                    for (i in newArray.indices) {

                        if (i != 0) {
                            unique_id.append(",")
                        }
                        // Quotes are doubled so an id cannot break out of the SQL literal
                        unique_id.append("'").append((newArray[i] as Food).uniqueId?.replace("'", "''")).append("'")
                    }
                    unique_id.append(")")

                    val dbManager = CaloryApplication.instance.dbManager
                    val selectQuery =
                        "SELECT  * FROM " + dbManager.plateFoodTable + " WHERE " + dbManager.logFoodUniqueId + " in " + unique_id.toString()
                    val mainFoodArray = queryFoods(
                        cursorDataBase,dbManager,
                        selectQuery
                    )

                    val insertFoodArray = ArrayList<Food>()
                    val updateFoodArray = ArrayList<Food>()
                    var updateFood: Food

                    // An empty result means none of the ids exist locally, so everything is
                    // inserted as received.
                    if (mainFoodArray.size != 0) {
                        for (obj in newArray) {
                            val foodObj = obj as Food

                            var foundFoodObj = false
                            for (i in mainFoodArray.indices) {
                                if (foodObj.uniqueId == mainFoodArray[i].uniqueId) {
                                    foundFoodObj = true

                                    updateFood = mainFoodArray[i]
                                    // Stored food has no pending local change, so the incoming
                                    // copy always replaces it.
                                    if (!updateFood.isCloudKitUpdate) {
                                        foodObj.cloudKitSync = true
                                        foodObj.isCloudKitUpdate = false
                                        updateFoodArray.add(foodObj)
                                        mainFoodArray.removeAt(i)

                                    } else {
                                        // Both dates must be parseable here. An unparseable
                                        // incoming date fails the !!.
                                        val newDepartment: Date = parseDateFlexible(foodObj.lastUpdatedDate)!!
                                        val oldDepartment: Date? = parseDateFlexible(updateFood.lastUpdatedDate)

                                        if (newDepartment.after(oldDepartment)) {
                                            foodObj.cloudKitSync = true
                                            foodObj.isCloudKitUpdate = false
                                            updateFoodArray.add(foodObj)
                                            mainFoodArray.removeAt(i)
                                        }
                                    }
                                    break
                                }
                            }


                            if (!foundFoodObj) {
                                foodObj.cloudKitSync = true
                                foodObj.isCloudKitUpdate = false
                                insertFoodArray.add(foodObj)
                            }
                        }
                    } else {
                        // Items inserted here keep their incoming cloudKitSync and
                        // isCloudKitUpdate values.
                        insertFoodArray.clear()
                        insertFoodArray.addAll(newArray as ArrayList<Food>)
                    }

                    // Inserts run before updates. Their order does not matter, because the two
                    // lists never share an id from the same match.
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
                // Every syncEntity other than 17 or 18 lands here and casts elements to
                // ReminderModel.
                val unique_id = StringBuilder()
                unique_id.append("(")
                if (newArray.size > 0) {
                    val cursorDataBase = CaloryApplication.instance.dbManager.writableDatabase
                    for (i in newArray.indices) {

                        if (i != 0) {
                            unique_id.append(",")
                        }
                        // Quotes are doubled so an id cannot break out of the SQL literal
                        unique_id.append("'").append((newArray[i] as ReminderModel).uniqueId?.replace("'", "''")).append("'")
                    }
                    unique_id.append(")")

                    val dbManager = CaloryApplication.instance.dbManager
                    val selectQuery =
                        "SELECT  * FROM " + dbManager.reminderTable + " WHERE " + dbManager.reminderUniqueId + " in " + unique_id.toString()
                    val reminderDBArray =

                        loadReminders(
                            cursorDataBase,
                            dbManager,
                            selectQuery
                        )
                    val insertReminderArray = ArrayList<ReminderModel>()
                    val updateReminderArray = ArrayList<ReminderModel>()
                    var updateReminder: ReminderModel

                    // Same merge rules as the other entities: no pending local change means
                    // overwrite, a pending change means a strictly newer date is required, and no
                    // match means insert.
                    if (reminderDBArray.size != 0) {
                        for (obj in newArray) {
                            val reminderObj = obj as ReminderModel

                            var foundTemplateObj = false
                            for (i in reminderDBArray.indices) {
                                if (reminderObj.uniqueId == reminderDBArray[i].uniqueId) {
                                    foundTemplateObj = true

                                    updateReminder = reminderDBArray[i]
                                    // The stored reminder has no pending change, so the incoming
                                    // reminder replaces it.
                                    if (!updateReminder.isCloudKitUpdate) {
                                        reminderObj.cloudKitSync = true
                                        reminderObj.isCloudKitUpdate = false
                                        updateReminderArray.add(reminderObj)
                                        reminderDBArray.removeAt(i)

                                    } else {
                                        // The incoming date must parse. A null stored date makes
                                        // after() throw.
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
                        // Reminders inserted here keep their incoming sync flags.
                        insertReminderArray.clear()
                        insertReminderArray.addAll(newArray as ArrayList<ReminderModel>)
                    }

                    // The early return below depends on this flag when there are no updates.
                    var isSync = false
                    if (insertReminderArray.size > 0) {
                        for (obj in insertReminderArray) {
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
                            return
                        }
                    }

                    // The refresh_data intent is sent only when the caller says a main view is
                    // present.
                    if (hasMainView) {
                        val intent = Intent("refresh_data")
                        n6.b_2.a(application).c(intent)
                    }
                }
            }
        }
    }

    /**
     * Every call produces the same unique id, so repeated calls describe the same record rather
     * than new ones.
     */
    fun  createDefaultMealType(category:Int): MealType {
        val dbData = MealType()
        // The fixed id ties this default entry to MacroConstants.otherCategoryName, and the record
        // name wraps it, giving MealType(<id>).
        dbData.meal_uniqueId = MacroConstants.otherCategoryName
        dbData.meal_recordName = "MealType(" + dbData.meal_uniqueId + ")"
        dbData.meal_lastUpdatedDate = getCurrentDateTimeString()
        dbData.meal_title = MealTitle.Other.title()
        dbData.meal_category = category
        // A start and end of "00:00" give this default entry no time window.
        dbData.meal_startTime = "00:00"
        dbData.meal_endTime = "00:00"
        dbData.meal_isSystem = true
        dbData.mael_isActive = true
        // Marked as not synced and not pending, so a sync treats it as unchanged local data.
        dbData.cloudKitSync = false
        dbData.isCloudKitUpdate = false
        // The sort order reuses the category number, so category 3 sorts at position 3.
        dbData.meal_sortedOrder = category
        return dbData

    }


    /**
     * Runs selectQuery and maps each row to a ReminderModel. An empty result returns an empty
     * list.
     */
    fun loadReminders(
        cursorDataBase: SQLiteDatabase,
        dbManager: CaloryDatabaseHelper,
        selectQuery: String
    ): ArrayList<ReminderModel> {
        val reminderArray = ArrayList<ReminderModel>()
        var reminderDBModel: ReminderModel
        val cursor = cursorDataBase.rawQuery(selectQuery, null)
        // A cursor with zero rows skips the loop, because moveToFirst would fail on it.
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
                // Flags are stored as integers, and only 1 maps to true.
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

        return reminderArray
    }



}
