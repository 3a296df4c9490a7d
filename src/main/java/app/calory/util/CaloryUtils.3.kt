package app.calory.util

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
import com.ralvotia.calory.utils.CaloryApplication
import core.Reportable
import core.Versioned
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil

class CaloryUtils : Reportable, Versioned {
    @JvmField
    var value = 0

    companion object {
        /**
         * A null argument throws at dateString!!. Any string containing a slash is parsed as
         * yyyy/MM/dd HH:mm:ss, anything else as yyyy-MM-dd HH:mm:ss. Text that fails to parse
         * gives null instead of throwing.
         */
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
            // Uses the device locale, unlike the other formatters here, which pin Locale.US.
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            return try {
                format.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun formatDate(date: Date): String {
            // Locale.US keeps ASCII digits and the Gregorian calendar whatever the device locale.
            // That keeps stored strings readable by the yyyy-MM-dd HH:mm:ss parsers. A new
            // formatter per call is needed because SimpleDateFormat is not thread-safe.
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
        }

        fun getWeekDaysFor(calendar: Calendar, app: CaloryApplication): ArrayList<Date> {
            val weekday = AppStore.getWeekStart(app)
            // Adds 1 to the stored week start to get Calendar's 1-based day constants, so a stored
            // 0 becomes Calendar.SUNDAY (1) and a stored 1 becomes MONDAY (2).
            calendar.firstDayOfWeek = weekday + 1
            // Field 7 is Calendar.DAY_OF_WEEK. This moves the caller's calendar back or forward to
            // the first day of its week. The passed calendar is changed in place, not copied.
            calendar.set(7, weekday + 1)
            val weekDates = getWeekDates(calendar)
            return weekDates
        }

        fun getWeekdayLabels(list: ArrayList<BarChartModel>): ArrayList<String> {
            val output = ArrayList<String>()
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            for (m in list) {
                // dtString must be yyyy-MM-dd. Anything else makes parse throw ParseException.
                val date = fmt.parse(m.dtString)
                // Locale.US gives English abbreviations such as "Mon", whatever the device
                // language.
                output.add(SimpleDateFormat("EEE", Locale.US).format(date!!))
            }
            return output
        }

        fun getDayOfMonthLabels(list: ArrayList<BarChartModel>): ArrayList<String> {
            val output = ArrayList<String>()
            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            for (m in list) {
                val date = fmt.parse(m.dtString)
                // Two-digit day of month, so the 5th is labelled "05".
                output.add(SimpleDateFormat("dd", Locale.US).format(date!!))
            }
            return output
        }

        fun normalizeLabel(label: String): String {
            // Every branch returns its own input, so the result always equals label.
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
        fun formatEnergy(amount: Double, appData: CaloryApplication, isHtmlTag: Boolean): String {
            var finalCalory = amount
            val calorySize = AppStore.getCalorieUnit(appData)!!
            // An empty unit setting is treated as kcal; any other value that is not kcal is shown
            // in kJ.
            if (calorySize.isEmpty() || calorySize == CaloryUnit.kcal.toString()) {
                finalCalory = AppStore.convertCalories(
                    finalCalory,
                    CaloryUnit.kcal.toString()
                )
                // Narrowing to Float first drops tiny floating residue before rounding up, so
                // 100.0000001 becomes 100.0 and ceils to 100, not 101; a real fraction still
                // rounds up, so 99.2 shows as 100.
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
                // Only the html-tag path goes through formatNumber; the other path gives the bare
                // integer text.
                formatNumber(finalCalory.toInt())
            } else {
                finalCalory.toInt().toString()
            }
        }

        fun getCurrentDateString(): String {
            // Date only, yyyy-MM-dd, in the device's current time zone.
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return df.format(Date())
        }

        fun parseDateTime(dateStr: String): Date {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            var date = Date()
            try {
                // On a ParseException the current time is returned in place of the stored date, so
                // bad input never yields null.
                date = df.parse(dateStr)!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date
        }

        fun getCurrentDateTimeString(): String {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            return df.format(Date())
        }

        fun getCurrentTimeString(): String {
            // 24-hour clock, so 3:05 pm gives "15:05".
            val df = SimpleDateFormat("HH:mm", Locale.US)
            return df.format(Date())
        }

        fun parseAmountInput(text: AppCompatEditText?): Double {
            var amount = 0.0
            // A null field throws. An empty field, or one with no digit at all, returns 0.0.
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
                    PendingState.pendingFlag = true
                    // Once a single digit is found, the whole untrimmed text is parsed. Text such
                    // as "12 g" contains a digit but throws NumberFormatException.
                    amount =
                        text.text.toString().toDouble()
                } else {
                    PendingState.pendingFlag = true
                }
            }
            return amount
        }

        fun formatTimestamp(timestamp: String): String {
            return try {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // Date(String) throws IllegalArgumentException on text it cannot read. That, and
                // any other failure, becomes an empty string.
                val netDate = Date(timestamp)
                sdf.format(netDate)
            } catch (e: Exception) {
                ""
            }
        }

        fun stripNonNumeric(inString: String): String {
            // Keeps only digits and dots, so "-12.5kg" becomes "12.5". Several dots all survive,
            // so "1.2.3" stays "1.2.3" and the result may still not parse.
            val p = Pattern.compile("[^\\d.]")
            val m = p.matcher(inString)
            return m.replaceAll("")
        }

        fun String.logWithTag(tag: String) {
            Log.d(tag, this)
        }

        fun logMessage(message: String) {
            message.logWithTag("Calory: ")
        }

        fun getBoldTypeface(appdata: CaloryApplication): Typeface {
            // getFont returns null when the font cannot be loaded, and the !! then throws instead
            // of falling back to a default typeface.
            val myTypeface: Typeface = ResourcesCompat.getFont(appdata, R.font.sf_bold_xml)!!
            return myTypeface
        }

        fun toKcal(value: Double): Double {
            var finalCalory = value
            val calorySize: String = AppStore.getCalorieUnit(
                FatSecretUtils.getAppInstance()
            )
            if (calorySize != CaloryUnit.kcal.value) {
                // Divides by 4.184 kJ per kcal whenever the stored unit is not kcal, so 418.4
                // becomes 100.0.
                finalCalory /= 4.184
            }
            return finalCalory
        }

        // Multiplier applied to the basal energy for the given activity level
        fun getActivityMultiplier(activityLevel: String, application: CaloryApplication): Double {
            // "None" and any unrecognised level give 0.0, so anything multiplied by the result
            // becomes zero. The names must match exactly, including case.
            return when (activityLevel) {
                "Very Active" -> 1.725
                "Lightly Active" -> 1.375
                "Moderately Active" -> 1.55
                "None" -> 0.0
                "Sedentary" -> 1.2
                else -> 0.0
            }
        }

        @JvmStatic
        fun roundTo(scale: Int, value: Double): Double {
            // BigDecimal(Double) keeps the exact binary value, so roundTo(2, 1.005) gives 1.0,
            // because 1.005 is stored as slightly less than 1.005.
            return BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
        }

        // Cuts the value down to two decimals
        @JvmStatic
        fun roundToTwoDecimals(value: Double): Double? {
            // Going through toString() rounds the decimal text the user would see, not the binary
            // value. ROUND_FLOOR moves toward negative infinity, so 2.679 gives 2.67 and -2.671
            // gives -2.68. The result is never null.
            val shortV = BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_FLOOR)
            return shortV.toDouble()
        }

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

        fun loadAllFoods(appData: CaloryApplication): ArrayList<Food> {
            val dbHelper: CaloryDatabaseHelper = appData.dbManager
            val database: SQLiteDatabase? = dbHelper.writableDatabase
            // Builds a select over every row of dbHelper.reminderTable and passes it to
            // loadReminders.
            val selectQuery = "SELECT * from " + dbHelper.reminderTable
            return loadReminders(database!!, dbHelper, selectQuery)
        }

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
                    // do/while is valid here only because count > 0 guarantees that moveToFirst
                    // landed on a row.
                    do {
                        val food = Food()
                        // Every column named below must be present in selectQuery's result. A
                        // missing column makes getColumnIndex return -1, and reading that index
                        // throws.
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
                        // Flags are stored as integers. Only 1 reads as true; 0, NULL or any other
                        // value reads as false.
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
                    cursor.close()
                }
            }
            return foodList
        }

        fun setAmountText(text: AppCompatEditText, amount: Double) {
            // Zero and negative amounts leave the field's current text unchanged. A positive
            // amount is written in Double form, so 2 shows as "2.0".
            if (amount > 0) {
                text.setText("" + amount)
            }
        }
    }

}
