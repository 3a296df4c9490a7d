/*
 * Implements the repository by delegating to the DatabaseManager helper objects, reached through
 * the shared CaloryApplication instance that holds the database manager. Most reads are direct
 * pass-throughs. getTodayLogs is the exception: it builds its own query filtered by today's date.
 * Both add methods build CaloryLog records field by field. Each record gets a fresh UUID and
 * timestamps, the default profile's calorie goal, the current macro values and nutrient values
 * copied from a food, and the records go to DatabaseManagerLog.saveLogs in one batch. getTodayLogs
 * compares the version column with the same DateConvertHelper.currentDate() value that the add
 * methods place in each log's version field.
 */
package com.ralvotia.calory.data.repository.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.ralvotia.calory.presentation.helper.MacroHelper
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerCreateTable
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerLog
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerMacro
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerMealType
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerPlate
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerPlateFood
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.model.CaloryLog
import com.ralvotia.calory.presentation.model.Food
import com.ralvotia.calory.presentation.model.MacroObject
import com.ralvotia.calory.presentation.model.MealType
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.DateConvertHelper
import com.ralvotia.calory.presentation.utils.MacroEnum
import java.util.Date
import java.util.UUID

class DatabaseRepositoryImpl(context: Context): DatabaseRepository {

    /**
     * Captured once at construction, so the application instance must already exist when the
     * repository is created; every method reaches the database through it.
     */
    private val appData: CaloryApplication = CaloryApplication.getInstance()

    override fun getMacros(): ArrayList<MacroObject> {
        // Queries macros with the flag false, whereas both add methods query with true.
        return DatabaseManagerMacro.queryMacros(appData, false)
    }

    /**
     * Returns the default profile's dailyCalorieGoal, not a separately stored weight value.
     */
    override fun getProfileWeight(): Double {
        // Falls back to 0.0 when there is no default profile.
        return DatabaseManagerProfile.getDefaultProfile()?.dailyCalorieGoal ?: 0.0
    }

    /**
     * Builds one CaloryLog from the food and saves it as a single-element batch; the meal type's
     * order must be non-null, or the method throws before anything is saved.
     */
    override fun addFoodToLog(food: Food, type: MealType) {
        // date is read once, so createdBy and the month value below describe the same instant.
        val date = Date()
        val todayDate = DateConvertHelper.currentDate()
        val todayDateTime = DateConvertHelper.currentDateTime()

        val newLog = CaloryLog()
        // Macros are read once per call, and this one list feeds every MacroHelper lookup below.
        var macrosList = DatabaseManagerMacro.queryMacros(appData, true)
        newLog.category = ""
        // A random UUID keeps each log distinct; sourceName embeds it, giving for example
        // CaloryLog.(<uuid>!).
        newLog.modifiedBy = UUID.randomUUID().toString()
        newLog.sourceName = "CaloryLog." + "(${newLog.modifiedBy}!)"
        newLog.createdBy = date.toString()
        newLog.version = todayDate
        // java.util.Date.month is zero-based, so January stores 1 and December stores 12.
        newLog.mealType = Date(date.time).month + 1
        newLog.gramUnit = todayDateTime
        newLog.isFavorite = false

        newLog.logId = ""
        newLog.syncToken = ""
        // Uses the default profile's calorie goal, or 0.0 when there is no default profile, the
        // same fallback as getProfileWeight.
        newLog.water = DatabaseManagerProfile.getDefaultProfile()?.dailyCalorieGoal ?: 0.0
        // Each field from here to unitWeight receives the current value of one macro from
        // macrosList, looked up by its MacroEnum key.
        newLog.fasting = MacroHelper.getMacroValue(macrosList, MacroEnum.caffeine)
        newLog.weight = MacroHelper.getMacroValue(macrosList, MacroEnum.Calcium)
        newLog.height = MacroHelper.getMacroValue(macrosList, MacroEnum.carbohydrates)
        newLog.waist = MacroHelper.getMacroValue(macrosList, MacroEnum.fat)
        newLog.bmi = MacroHelper.getMacroValue(macrosList, MacroEnum.cholesterol)
        newLog.hip = MacroHelper.getMacroValue(macrosList, MacroEnum.fiber)
        newLog.neck = MacroHelper.getMacroValue(macrosList, MacroEnum.iron)
        newLog.muscleMass = MacroHelper.getMacroValue(macrosList, MacroEnum.netCarbohydrates)
        newLog.bodyFat = MacroHelper.getMacroValue(macrosList, MacroEnum.potassium)
        newLog.heartRate = MacroHelper.getMacroValue(macrosList, MacroEnum.proteins)
        newLog.userId = MacroHelper.getMacroValue(macrosList, MacroEnum.sodium)
        newLog.lastSyncTime = MacroHelper.getMacroValue(macrosList, MacroEnum.sugar)
        newLog.burnRate = MacroHelper.getMacroValue(macrosList, MacroEnum.VitaminC)
        newLog.quantity = MacroHelper.getMacroValue(macrosList, MacroEnum.VitaminD)
        newLog.unitWeight = MacroHelper.getMacroValue(macrosList, MacroEnum.water)
        newLog.isLocked = false
        newLog.deviceName = "AndroidWatch"
        newLog.serverId = "Calory"

        // From here on, nutrient values and labels are copied from the food unchanged.
        newLog.calorieType = food.calorieType
        newLog.magnesium = food.magnesium
        newLog.zincMg = food.zincMg
        newLog.phosphorus = food.phosphorus
        newLog.iodine = food.iodine
        newLog.selenium = food.selenium
        newLog.manganese = food.manganese
        newLog.copper = food.copper
        newLog.chromium = food.chromium
        newLog.molybdenum = food.molybdenum
        newLog.vitaminK = food.vitaminK
        newLog.cholesterolMg = food.cholesterolMg
        newLog.folate = food.folate
        newLog.calcium = food.calcium
        newLog.iron = food.iron
        newLog.vitaminC = food.vitaminC
        newLog.vitaminA = food.vitaminA
        newLog.potassium = food.potassium
        newLog.cholesterol = food.cholesterol
        newLog.saturatedFat = food.saturatedFat
        newLog.protein = food.protein
        newLog.energy = food.energy
        newLog.carbs = food.carbs
        newLog.calories = food.calories
        newLog.fat = food.fat
        newLog.fiber = food.fiber
        newLog.sugar = food.sugar
        newLog.transFat = food.transFat
        newLog.monoFat = food.monoFat
        newLog.polyFat = food.polyFat
        newLog.omega3 = food.omega3
        newLog.omega6 = food.omega6
        newLog.vitaminB = food.vitaminB
        newLog.vitaminD = food.vitaminD
        newLog.sodium = food.sodium
        newLog.dateLabel = food.dateLabel
        newLog.brand = food.brand
        newLog.mealName = food.mealName
        newLog.measureUnit = food.measureUnit
        newLog.goalKcal = food.goalKcal
        newLog.gramUnitLabel = food.gramUnitLabel
        newLog.servingSize = food.servingSize
        newLog.description = food.description
        newLog.burnedKcal = food.burnedKcal
        newLog.servingCount = food.servingCount.toInt()
        // The !! throws a NullPointerException when the meal type has no order, and no log is
        // saved in that case.
        newLog.sortOrder = type.order!!
        newLog.isHidden = false
        // isDeleted must stay false for the log to appear in getTodayLogs, which only selects rows
        // whose deleted column is 0.
        newLog.isSynced = true
        newLog.isDeleted = false
        newLog.isCustom = false
        newLog.barcode = food.barcode
        newLog.isPremium = false
        // saveLogs takes a list, so the single log is wrapped in one; the false flag matches the
        // one used in addPlateToLog.
        val newLogs = ArrayList<CaloryLog>()
        newLogs.add(newLog)
        DatabaseManagerLog.saveLogs(appData, newLogs, false)
    }

    override fun hasProfile(): Boolean {
        return DatabaseManagerProfile.hasDefaultProfile()
    }

    override fun getProfileName(): String {
        // Returns the label of the current unit from DatabaseManagerProfile, not a name field of
        // the profile.
        return DatabaseManagerProfile.getCurrentUnit().label
    }

    override fun getPlates(): ArrayList<Plate> {
        return DatabaseManagerPlate.queryPlates(appData, false)
    }

    override fun getMealTypes(): ArrayList<MealType> {
        // Queries meal types with 0 as the second argument.
        return DatabaseManagerMealType.queryMealTypes(appData, 0)
    }

    /**
     * Returns logs whose version column equals today's date string and whose deleted column is 0.
     */
    override fun getTodayLogs(): ArrayList<CaloryLog> {
        val currentDate: String = DateConvertHelper.currentDate()
        val dbManager = appData.dbManager
        val database = appData.dbManager.writableDatabase
        // For a date string D, the resulting condition reads version = 'D' AND deleted = 0; the
        // column names come from the database manager.
        val query = ("SELECT * from " + dbManager.logTableName + " WHERE  " + dbManager.versionColumn
                + " = '" + currentDate + "'" + " AND " + dbManager.isDeletedColumn + " = 0")
        return DatabaseManagerLog.setLogsArrayNetwork(database, dbManager, query)

    }

    /**
     * Copies every non-deleted food of the plate into its own CaloryLog and saves them all in one
     * saveLogs call; a plate with no foods leads to a call with an empty list.
     */
    override fun addPlateToLog(plate: Plate, type: MealType) {
        val date = Date()
        val todayDate = DateConvertHelper.currentDate()
        val todayDateTime = DateConvertHelper.currentDateTime()
        val plateId = plate.id
        val dbManager: DatabaseManagerCreateTable = CaloryApplication.getInstance().dbManager
        val database: SQLiteDatabase = dbManager.writableDatabase
        // Selects the plate's food rows by plate id and skips rows whose deleted column is
        // nonzero.
        val plateFoodQuery =
            "SELECT * FROM " + dbManager.plateFoodTableName + " WHERE " + dbManager.plateFoodPlateId + " = '" + plateId + "'" + " AND " + dbManager.plateFoodDeletedColumn + "= 0"
        val plateFoodList: ArrayList<Food> =
            DatabaseManagerPlateFood.queryPlateFoods(database, dbManager, plateFoodQuery)
        val newLogs: ArrayList<CaloryLog> = ArrayList<CaloryLog>()
        // Fetched once outside the loop, so every log from this plate carries the same macro
        // values.
        var macrosList = DatabaseManagerMacro.queryMacros(CaloryApplication.getInstance(), true)

        // The loop only builds logs in memory; nothing is written until the single saveLogs call
        // after it.
        for (plateFood in plateFoodList) {
            val newLog = CaloryLog()
            // Unlike addFoodToLog, which writes empty strings, category, logId and syncToken here
            // come from the plate, so each log refers back to it.
            newLog.category = plate.category
            // A fresh UUID per food keeps the logs from one plate distinct from each other.
            newLog.modifiedBy = UUID.randomUUID().toString()
            newLog.sourceName = "CaloryLog." + "(${newLog.modifiedBy}!)"
            // All logs from one plate share this createdBy value, because date is captured once
            // before the loop.
            newLog.createdBy = date.toString()
            newLog.version = todayDate
            // Zero-based Date.month plus one, so every log in this batch stores the same month
            // number from 1 to 12.
            newLog.mealType = Date(date.time).month + 1
            newLog.gramUnit = todayDateTime
            newLog.isFavorite = false

            newLog.logId = plate.logId
            newLog.syncToken = plate.syncToken

            // Read inside the loop, so the default profile is looked up once per food; it falls
            // back to 0.0 when no default profile exists.
            newLog.water = DatabaseManagerProfile.getDefaultProfile()?.dailyCalorieGoal ?: 0.0
            newLog.fasting = MacroHelper.getMacroValue(macrosList, MacroEnum.caffeine)
            newLog.weight = MacroHelper.getMacroValue(macrosList, MacroEnum.Calcium)
            newLog.height = MacroHelper.getMacroValue(macrosList, MacroEnum.carbohydrates)
            newLog.waist = MacroHelper.getMacroValue(macrosList, MacroEnum.fat)
            newLog.bmi = MacroHelper.getMacroValue(macrosList, MacroEnum.cholesterol)
            newLog.hip = MacroHelper.getMacroValue(macrosList, MacroEnum.fiber)
            newLog.neck = MacroHelper.getMacroValue(macrosList, MacroEnum.iron)
            newLog.muscleMass = MacroHelper.getMacroValue(macrosList, MacroEnum.netCarbohydrates)
            newLog.bodyFat = MacroHelper.getMacroValue(macrosList, MacroEnum.potassium)
            newLog.heartRate = MacroHelper.getMacroValue(macrosList, MacroEnum.proteins)
            newLog.userId = MacroHelper.getMacroValue(macrosList, MacroEnum.sodium)
            newLog.lastSyncTime = MacroHelper.getMacroValue(macrosList, MacroEnum.sugar)
            newLog.burnRate = MacroHelper.getMacroValue(macrosList, MacroEnum.VitaminC)
            newLog.quantity = MacroHelper.getMacroValue(macrosList, MacroEnum.VitaminD)
            newLog.unitWeight = MacroHelper.getMacroValue(macrosList, MacroEnum.water)
            newLog.isLocked = false
            newLog.deviceName = "AndroidWatch"
            newLog.serverId = "Calory"

            // From here on, nutrient values and labels are copied from the plate food unchanged.
            newLog.calorieType = plateFood.calorieType
            newLog.magnesium = plateFood.magnesium
            newLog.zincMg = plateFood.zincMg
            newLog.phosphorus = plateFood.phosphorus
            newLog.iodine = plateFood.iodine
            newLog.selenium = plateFood.selenium
            newLog.manganese = plateFood.manganese
            newLog.copper = plateFood.copper
            newLog.chromium = plateFood.chromium
            newLog.molybdenum = plateFood.molybdenum
            newLog.vitaminK = plateFood.vitaminK
            newLog.cholesterolMg = plateFood.cholesterolMg
            newLog.folate = plateFood.folate
            newLog.calcium = plateFood.calcium
            newLog.iron = plateFood.iron
            newLog.vitaminC = plateFood.vitaminC
            newLog.vitaminA = plateFood.vitaminA
            newLog.potassium = plateFood.potassium
            newLog.cholesterol = plateFood.cholesterol
            newLog.saturatedFat = plateFood.saturatedFat
            newLog.protein = plateFood.protein
            newLog.energy = plateFood.energy
            newLog.carbs = plateFood.carbs
            newLog.calories = plateFood.calories
            newLog.fat = plateFood.fat
            newLog.fiber = plateFood.fiber
            newLog.sugar = plateFood.sugar
            newLog.transFat = plateFood.transFat
            newLog.monoFat = plateFood.monoFat
            newLog.polyFat = plateFood.polyFat
            newLog.omega3 = plateFood.omega3
            newLog.omega6 = plateFood.omega6
            newLog.vitaminB = plateFood.vitaminB
            newLog.vitaminD = plateFood.vitaminD
            newLog.sodium = plateFood.sodium
            newLog.dateLabel = plateFood.dateLabel
            newLog.brand = plateFood.brand
            newLog.mealName = plateFood.mealName
            newLog.measureUnit = plateFood.measureUnit
            newLog.goalKcal = plateFood.goalKcal
            newLog.gramUnitLabel = plateFood.gramUnitLabel
            newLog.servingSize = plateFood.servingSize
            newLog.description = plateFood.description
            newLog.burnedKcal = plateFood.burnedKcal
            newLog.servingCount = plateFood.servingCount.toInt()
            // Evaluated per food, so a null order throws on the first food and no log from the
            // plate is saved; with an empty plate it is never evaluated.
            newLog.sortOrder = type.order!!
            newLog.isHidden = false
            newLog.isSynced = true
            newLog.isDeleted = false
            newLog.isCustom = false
            newLog.isPremium = false
            newLog.barcode = plateFood.barcode

            newLogs.add(newLog)
        }

        // Saves the whole batch at once, with the same false flag as addFoodToLog.
        DatabaseManagerLog.saveLogs(CaloryApplication.getInstance(), newLogs, false)
    }

    override fun getThemeColorName(): String {
        val model = DatabaseManagerProfile.getDefaultProfile()
        // Falls back to the name purple when there is no default profile or its themeColor is
        // null.
        return model?.themeColor ?: "purple"
    }

}
