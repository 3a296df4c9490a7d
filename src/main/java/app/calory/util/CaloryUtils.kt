package app.calory.util

import android.database.Cursor
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import contracts.Reportable
import contracts.Versioned
import app.data.MacroConstants

class CaloryUtils(@JvmField var kind: Int) : Reportable, Versioned {

        // Kinds 12..29 are kept as given, any other kind becomes 0; the second argument is not used.
        constructor(kind: Int, extra: Int) : this(if (kind in 12..29) kind else 0)

        companion object {
            @JvmStatic
            fun getHourLabels(): List<String> {
                // Holds 24 labels, so the index of each label is its hour of day.
                return listOf(
                    "00:00", "01:00", "02:00", "03:00", "04:00", "05:00",
                    "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
                    "12:00","13:00", "14:00", "15:00", "16:00", "17:00",
                    "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
                )
            }

        @JvmStatic
        fun performHapticClick(hapticFeedback: HapticFeedback) {
                // The LongPress feedback type serves as the click effect.
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }


            @JvmStatic
            fun loadMealTypes(type: Int, appData: CaloryApplication): ArrayList<MealType> {
                var arrayList = ArrayList<MealType>()
                var arrayList2 = ArrayList<MealType>()
                val readableDB = appData.getDBHelper().writableDatabase
                val caloryDataBase = appData.getDBHelper()
                val str = caloryDataBase.mealIsActive
                val str2 = caloryDataBase.mealIsArchived
                val str3 = caloryDataBase.mealTypeTable
                val str4 = caloryDataBase.mealStartTime
                // Type 0 selects active, non-archived rows; 1 inactive, non-archived; 2 all
                // non-archived; 3 every row. Each is sorted by start time ascending.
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
                    // The do-while reads the current row before moveToNext, so the cursor must
                    // first be placed on row one; with no rows nothing is read.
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
                            // Flag columns hold integers; only 1 maps to true, any other value to
                            // false.
                            mealType.meal_isSystem =
                                rawQuery.getInt(rawQuery.getColumnIndex(caloryDataBase.mealIsSystem)) == 1
                            mealType.mael_isActive =
                                rawQuery.getInt(rawQuery.getColumnIndex(str)) == 1
                            mealType.meal_isarchived =
                                rawQuery.getInt(rawQuery.getColumnIndex(str2)) == 1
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
                    // Closed once reading ends, whether or not rows were found.
                    rawQuery.close()
                }

                // For types 0 and 2 the entry whose id equals MacroConstants.otherCategoryName is
                // moved to the end, after the others in start-time order. If no row has that id, a
                // default meal type is appended instead. An empty result is returned as is.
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
                            // The new id is one above getMaxId, e.g. a max of 7 gives 8.
                            arrayList2.add(createDefaultMealType(getMaxId(appData) + 1))
                        }

                        // Assign the updated list to the main arrayList
                        arrayList = arrayList2
                    }
                }
                return arrayList
            }


    }
}
