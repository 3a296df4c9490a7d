/*
 * Turns batches of Wearable DataMap records from the paired device into the app's model objects
 * and merges them into the local database. Each method follows the same path. On an Anko
 * background thread it reads every field by a key name held on application.dbManager and builds a
 * model. It then loads the stored rows it compares against and sorts the incoming items into an
 * insert list and an update list. Items match stored rows on one key field per type, and an update
 * is chosen by comparing two parsed date strings. The methods keep no shared state of their own,
 * so they can be called in any order.
 */
package com.ralvotia.calory.presentation.helper.phone

import com.ralvotia.calory.presentation.helper.MacroHelper
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerCreateTable
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerFasting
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
import com.ralvotia.calory.presentation.model.ProfileModel
import com.ralvotia.calory.presentation.model.fasting.FastingLogDataModel
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.CaloryUnitEnum
import com.ralvotia.calory.presentation.utils.DateConvertHelper
import com.ralvotia.calory.presentation.utils.Gender
import com.ralvotia.calory.presentation.utils.HeightUnitEnum
import com.ralvotia.calory.presentation.utils.MacroEnum
import com.ralvotia.calory.presentation.utils.WeekStartEnum
import com.ralvotia.calory.presentation.utils.WeightGoal
import com.ralvotia.calory.presentation.utils.WeightUnitEnum
import com.google.android.gms.wearable.DataMap
import java.util.Calendar
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Holds no instance state; everything lives in the companion object.
 */
class DataMapHelper {

    /**
     * The methods are called on the class itself, for example
     * DataMapHelper.processPlateData(application, maps), with no instance needed.
     */
    companion object {

        /**
         * Reads one profile from map and either inserts it or, when a profile with the same userId
         * is already stored, saves it again after a date check. A null map skips the whole body,
         * so nothing is saved. Unlike the list methods there is no uiThread step: the save also
         * runs on the background thread.
         */
        fun processProfileData(map: DataMap?, application: CaloryApplication) {
            // Created on the caller's thread but filled and saved only inside the background
            // block; each call works on a fresh instance.
            var profileData = ProfileModel()
            // doAsync moves the reading and the database calls off the caller's thread, so the
            // method returns before the profile is saved.
            doAsync {
                map?.let {
                    // dbManager supplies the key name for every field read below, so the sender
                    // must build its DataMap with the same keys.
                    val table = application.dbManager

                    // Unknown codes fall back to Male; for example 1 gives Female and 7 gives
                    // Male. A missing key reads as 0 in DataMap, which also gives Male.
                    profileData.gender = when (map.getInt(table.profileGender)) {
                        0,    // Male
                        -> Gender.Male
                        1,    // Female
                        -> Gender.Female
                        2,    // Other
                        -> Gender.Other
                        else -> Gender.Male
                    }
                    // The two-argument getString returns the given default when the key is absent,
                    // so these string fields become empty rather than null.
                    profileData.firstName = map.getString(table.profileFirstName, "")
                    profileData.lastName = map.getString(table.profileLastName, "")
                    // Missing numeric and boolean keys read as 0 or false, so an absent weight is
                    // stored as 0.
                    profileData.startWeight = map.getFloat(table.profileStartWeight)
                    profileData?.targetWeight = map.getFloat(table.profileTargetWeight)
                    // The default here is the ProfileModel's own userId, so a map without this key
                    // keeps that value; the stored-profile lookup on the next line depends on it.
                    profileData?.userId = map.getString(table.profileUserId, profileData.userId)
                    // Looked up before the remaining fields are read; whether profiles is empty
                    // decides below between an insert and a conditional save.
                    val profiles = DatabaseManagerProfile.queryProfiles(profileData.userId)
                    // valueOf needs the exact constant name; an empty or unknown string throws
                    // IllegalArgumentException, which ends the background block before any save.
                    // The same holds for heightUnit and calorieUnit.
                    profileData.weightUnit = WeightUnitEnum.valueOf(map.getString(table.profileWeightUnit, ""))
                    profileData.heightUnit = HeightUnitEnum.valueOf(map.getString(table.profileHeightUnit, ""))
                    // Codes outside 0..2 fall back to Maintain, but a missing key reads as 0 and
                    // therefore gives Lose.
                    profileData?.weightGoal = when (map.getInt(table.profileWeightGoal)) {
                        0,    // Lose
                        -> WeightGoal.Lose
                        1,    // Maintain
                        -> WeightGoal.Maintain
                        2,    // Gain
                        -> WeightGoal.Gain
                        else -> WeightGoal.Maintain
                    }
                    profileData.calorieUnit = CaloryUnitEnum.valueOf(map.getString(table.profileCalorieUnit, ""))
                    profileData.email = map.getString(table.profileEmail, "")
                    profileData.storageKey = map.getString(table.profileStorageKey, "")
                    profileData.phone = map.getString(table.profilePhone, "")
                    profileData?.dailyCalorieGoal = map.getDouble(table.profileDailyCalorieGoal)
                    profileData.waterGoal = map.getFloat(table.profileWaterGoal)
                    profileData.age = map.getInt(table.profileAge)
                    profileData.isPremium = map.getBoolean(table.profileIsPremium)
                    profileData.notificationsEnabled = map.getBoolean(table.profileNotificationsEnabled)
                    profileData.isOnboarded = map.getBoolean(table.profileIsOnboarded)
                    profileData?.photoUrl = map.getString(table.profilePhotoUrl, "")
                    profileData.hasSeenTutorial = map.getBoolean(table.profileHasSeenTutorial)
                    profileData?.heightCm = map.getDouble(table.profileHeightCm)
                    profileData.activityLevel = map.getInt(table.profileActivityLevel)
                    profileData.timeZone = map.getString(table.profileTimeZone, "")
                    profileData.language = map.getString(table.profileLanguage, "")
                    // Codes 0 to 6 map to the days in order starting with Sunday; for example 1
                    // gives Monday and 9 falls back to Sunday.
                    profileData.weekStart = when (map.getInt(table.profileWeekStart)) {
                        0,    // Sunday
                        -> WeekStartEnum.Sunday
                        1,    // Monday
                        -> WeekStartEnum.Monday
                        2,    // Tuesday
                        -> WeekStartEnum.Tuesday
                        3,    // Wednesday
                        -> WeekStartEnum.Wednesday
                        4,    // Thursday
                        -> WeekStartEnum.Thursday
                        5,    // Friday
                        -> WeekStartEnum.Friday
                        6,    // Saturday
                        -> WeekStartEnum.Saturday
                        else -> WeekStartEnum.Sunday
                    }
                    profileData?.isNotifyEnabled = map.getBoolean(table.profileIsNotifyEnabled)
                    profileData?.isDarkMode = map.getBoolean(table.profileIsDarkMode)

                    // Unlike the other strings, this one defaults to "purple" when the key is
                    // absent.
                    profileData.themeColor = map.getString(table.profileThemeColor, "purple")

                    // Only the first stored profile returned for this userId is compared; any
                    // further ones are not looked at.
                    if (profiles.size > 0) {
                        var profile = profiles[0]

                        // Stays null when the incoming language value does not parse, because
                        // newDate?.after then yields null and the save below is skipped.
                        var isUpdate: Boolean? = null
                        // The language strings of the stored and incoming profiles are parsed with
                        // DateConvertHelper.parseDate and compared. An empty incoming language
                        // skips the comparison and always saves. Example: an incoming value that
                        // parses to a later date than the stored one gives isUpdate true and the
                        // profile is saved.
                        if (profileData.language.length > 0) {
                            val oldDate = DateConvertHelper.parseDate(profile.language)
                            val newDate = DateConvertHelper.parseDate(profileData.language);
                            isUpdate = newDate?.after(oldDate)
                        } else {
                            isUpdate = true
                        }
                        if (isUpdate == true) {
                            // The third argument is true on this path, where a stored profile
                            // exists, and false on the path below, where none does.
                            DatabaseManagerProfile.saveProfile(application, profileData, true)
                        }
                    } else {
                        DatabaseManagerProfile.saveProfile(application, profileData, false)
                    }
                }
            }
        }

        /**
         * Converts each DataMap into a Food and compares it by id with every stored plate-food
         * row. Foods with no stored match are saved as new. Matched foods are saved as updates
         * only when the incoming notes value parses to a later date. Parsing and the table scan
         * happen in the background; both saves happen on the UI thread.
         */
        fun processPlateFoodData(application: CaloryApplication, foodItemData: ArrayList<DataMap>) {
            doAsync {
                // newFoods collects foods whose id was not found; updateFoods collects matched
                // foods that passed the date check. A matched food that fails the check ends up in
                // neither list and is not saved.
                val newFoods = ArrayList<Food>()
                val updateFoods = ArrayList<Food>()

                val table = application.dbManager
                val foodItems = ArrayList<Food>()
                // Every map is converted, including ones without an id; such a food gets an empty
                // id and matches any stored row whose id is also empty.
                foodItemData.forEach {
                    // A fresh Food per map. Missing keys leave strings empty and numbers 0 or
                    // false, so a partial map still produces a complete object.
                    var item = Food()
                    item.id = it.getString(table.foodId, "")
                    item.name = it.getString(table.foodName, "")
                    item.brand = it.getString(table.foodBrand, "")
                    item.barcode = it.getString(table.foodBarcode, "")
                    item.category = it.getString(table.foodCategory, "")
                    item.plateId = it.getString(table.foodPlateId, "")
                    item.servingDescription = it.getString(table.foodServingDescription, "")
                    item.updatedAt = it.getString(table.foodUpdatedAt, "")
                    item.createdAt = it.getString(table.foodCreatedAt, "")
                    item.lastSyncedAt = it.getString(table.foodLastSyncedAt, "")
                    item.notes = it.getString(table.foodNotes, "")
                    item.servingSize = it.getDouble(table.foodServingSize)
                    item.servingCount = it.getDouble(table.foodServingCount)
                    item.calories = it.getDouble(table.foodCalories)
                    item.energy = it.getDouble(table.foodEnergy)
                    item.protein = it.getDouble(table.foodProtein)
                    item.carbs = it.getDouble(table.foodCarbs)
                    item.fat = it.getDouble(table.foodFat)
                    item.fiber = it.getDouble(table.foodFiber)
                    item.sugar = it.getDouble(table.foodSugar)
                    item.sodium = it.getDouble(table.foodSodium)
                    item.cholesterol = it.getDouble(table.foodCholesterol)
                    item.potassium = it.getDouble(table.foodPotassium)
                    item.calcium = it.getDouble(table.foodCalcium)
                    item.iron = it.getDouble(table.foodIron)
                    item.magnesium = it.getDouble(table.foodMagnesium)
                    item.phosphorus = it.getDouble(table.foodPhosphorus)
                    item.zinc = it.getDouble(table.foodZinc)
                    item.selenium = it.getDouble(table.foodSelenium)
                    item.copper = it.getDouble(table.foodCopper)
                    item.manganese = it.getDouble(table.foodManganese)
                    item.iodine = it.getDouble(table.foodIodine)
                    item.chromium = it.getDouble(table.foodChromium)
                    item.molybdenum = it.getDouble(table.foodMolybdenum)
                    item.vitaminA = it.getDouble(table.foodVitaminA)
                    item.vitaminB = it.getDouble(table.foodVitaminB)
                    item.vitaminC = it.getDouble(table.foodVitaminC)
                    item.vitaminD = it.getDouble(table.foodVitaminD)
                    item.vitaminE = it.getDouble(table.foodVitaminE)
                    item.vitaminK = it.getDouble(table.foodVitaminK)
                    item.folate = it.getDouble(table.foodFolate)
                    item.saturatedFat = it.getDouble(table.foodSaturatedFat)
                    item.monoFat = it.getDouble(table.foodMonoFat)
                    item.polyFat = it.getDouble(table.foodPolyFat)
                    item.transFat = it.getDouble(table.foodTransFat)
                    item.netCarbs = it.getDouble(table.foodNetCarbs)
                    item.omega3 = it.getDouble(table.foodOmega3)
                    item.omega6 = it.getDouble(table.foodOmega6)
                    item.isFavorite = it.getBoolean(table.foodIsFavorite)
                    item.isCustom = it.getBoolean(table.foodIsCustom)
                    item.isHidden = it.getBoolean(table.foodIsHidden)
                    item.sortOrder = it.getInt(table.foodSortOrder)
                    item.servingType = it.getInt(table.foodServingType)
                    foodItems.add(item)
                }


                // Reads the whole plate-food table with a raw SELECT through
                // CaloryApplication.getInstance(). Every incoming food is then compared with every
                // stored row, so the work grows with incoming count times stored count.
                val existingFoods: ArrayList<Food> = DatabaseManagerPlateFood.queryPlateFoods(
                        CaloryApplication.getInstance().dbManager.writableDatabase,
                        CaloryApplication.getInstance().dbManager,
                        "SELECT  * FROM ${CaloryApplication.getInstance().dbManager.plateFoodTableName}"
                )

                // An empty table skips matching and treats the whole batch as new.
                if (existingFoods.isNotEmpty()) {
                    foodItems.forEach { newFood ->
                        var isAdded = false

                        // The scan continues after a match, so if two stored rows share an id, the
                        // same incoming food can be added to updateFoods twice.
                        existingFoods.forEach { oldFood ->
                            if (newFood.id == oldFood.id) {
                                isAdded = true
                                // oldDate is parsed from the incoming food's notes and newDate
                                // from the stored food's notes. The food is queued as an update
                                // only when the incoming value parses and is later. Example:
                                // incoming notes parsing to a later date than the stored notes go
                                // to updateFoods; an unparsable incoming value is dropped.
                                val oldDate = DateConvertHelper.parseDate(newFood.notes)
                                val newDate = DateConvertHelper.parseDate(oldFood.notes)
                                if (oldDate != null && oldDate.after(newDate)) {
                                    updateFoods.add(newFood)
                                }
                            }
                        }
                        // A food whose id matched no stored row is new, whatever its dates.
                        if (!isAdded) {
                            newFoods.add(newFood)
                        }
                    }
                } else {
                    newFoods.addAll(foodItems)
                }

                // Saving is posted to the UI thread after the background work. Inserts run before
                // updates, and both calls are made even when a list is empty.
                uiThread {
                    DatabaseManagerPlateFood.savePlateFoods(application, newFoods, false)
                    DatabaseManagerPlateFood.savePlateFoods(application, updateFoods, true)
                }

            }
        }

        /**
         * Same flow as processPlateFoodData, but for Plate records. It builds plates from the maps
         * and matches stored plates by id. A matched plate is taken as an update only when its
         * updatedAt parses to a later date than the stored plate's.
         */
        fun processPlateData(application: CaloryApplication, plateData: ArrayList<DataMap>) {
            doAsync {
                val newPlates = ArrayList<Plate>()
                val updatePlates = ArrayList<Plate>()
                val table = application.dbManager
                // Holds Plate objects despite its name; it is the whole incoming batch in input
                // order.
                val foodItems = ArrayList<Plate>()
                plateData.forEach {
                    var plate = Plate()
                    plate.id = it.getString(table.plateId, "")
                    plate.name = it.getString(table.plateName, "")
                    plate.description = it.getString(table.plateDescription, "")
                    plate.colorHex = it.getString(table.plateColorHex, "")
                    plate.imageUrl = it.getString(table.plateImageUrl, "")
                    plate.updatedAt = it.getString(table.plateUpdatedAt, "")
                    plate.isFavorite = it.getBoolean(table.plateIsFavorite)
                    plate.createdAt = it.getString(table.plateCreatedAt, "")
                    plate.notes = it.getString(table.plateNotes, "")
                    plate.serverId = it.getString(table.plateServerId, "")
                    plate.servings = it.getDouble(table.plateServings)
                    plate.rank = it.getInt(table.plateRank)
                    plate.sortKey = it.getString(table.plateSortKey, "")
                    plate.protein = it.getDouble(table.platePotein)
                    plate.carbs = it.getDouble(table.plateCarbs)
                    plate.fat = it.getDouble(table.plateFat)
                    plate.isHidden = it.getBoolean(table.plateIsHidden)
                    plate.isDeleted = it.getBoolean(table.plateIsDeleted)
                    plate.isSynced = it.getBoolean(table.plateIsSynced)
                    foodItems.add(plate)
                }


                // The stored plates come from DatabaseManagerPlate.queryPlates with the flag true.
                // Only plates that call returns are matched; any incoming id it does not return is
                // saved as new.
                val existingPlates: ArrayList<Plate> = DatabaseManagerPlate.queryPlates(application, true)

                if (existingPlates.isNotEmpty()) {
                    foodItems.forEach { newPlate ->
                        var isAdded = false
                        existingPlates.forEach { oldPlate ->
                            if (newPlate.id == oldPlate.id) {
                                isAdded = true

                                // The incoming updatedAt is parsed into oldDate and the stored one
                                // into newDate. The plate is updated only if the incoming date is
                                // non-null and later.
                                val oldDate = DateConvertHelper.parseDate(newPlate.updatedAt)
                                val newDate = DateConvertHelper.parseDate(oldPlate.updatedAt)
                                if (oldDate != null && oldDate.after(newDate)) {
                                    updatePlates.add(newPlate)
                                }
                            }
                        }
                        if (!isAdded) {
                            newPlates.add(newPlate)
                        }
                    }
                } else {
                    newPlates.addAll(foodItems)
                }

                // Inserts then updates on the UI thread, each called even for an empty list.
                uiThread {
                    DatabaseManagerPlate.savePlates(application, newPlates, false)
                    DatabaseManagerPlate.savePlates(application, updatePlates, true)
                }
            }

        }

        /**
         * Builds MealType records and merges them by title. An unmatched title is inserted. A
         * matched one is updated only when its code field parses to a later date than the stored
         * meal type's code.
         */
        fun processMealTypeData(application: CaloryApplication, mealTypeData: ArrayList<DataMap>) {
            doAsync {
                val newMeals = ArrayList<MealType>()
                val updateMeals = ArrayList<MealType>()

                val table = application.dbManager
                val mealItems = ArrayList<MealType>()
                // A map without a title gives an empty title, which matches any stored meal type
                // whose title is also empty.
                mealTypeData.forEach {
                    var mealType = MealType()
                    mealType.title = it.getString(table.mealTitle, "")
                    mealType.name = it.getString(table.mealName, "")
                    mealType.code = it.getString(table.mealCode, "")
                    mealType.subtitle = it.getString(table.mealSubtitle, "")
                    mealType.isActive = it.getBoolean(table.mealIsActive)
                    mealType.order = it.getInt(table.mealOrder)
                    mealType.iconKey = it.getString(table.mealIconKey, "")
                    mealType.colorKey = it.getString(table.mealColorKey, "")
                    mealType.isDefault = it.getBoolean(table.mealIsDefault)
                    mealType.isVisible = it.getBoolean(table.mealIsVisible)
                    mealType.isSelected = it.getBoolean(table.mealIsSelected)
                    mealType.isEditable = it.getBoolean(table.mealIsEditable)
                    mealType.count = it.getInt(table.mealCount)
                    mealItems.add(mealType)
                }

                // Stored meal types are fetched with the argument 3; only the rows that call
                // returns are candidates for matching.
                val existingMeals = DatabaseManagerMealType.queryMealTypes(
                        application, 3)

                if (existingMeals.isNotEmpty()) {
                    mealItems.forEach { newMeal ->
                        var isAdded = false

                        // Matching uses title, so two incoming meals with the same title both
                        // match the same stored row and can both be queued as updates.
                        existingMeals.forEach { oldMeal ->
                            if (newMeal.title == oldMeal.title) {
                                isAdded = true

                                // The code strings are parsed as dates: the incoming one into
                                // oldDate, the stored one into newDate.
                                val oldDate = DateConvertHelper.parseDate(newMeal.code)
                                val newDate = DateConvertHelper.parseDate(oldMeal.code)
                                if (oldDate != null && oldDate.after(newDate)) {
                                    updateMeals.add(newMeal)
                                }
                            }
                        }
                        if (!isAdded) {
                            newMeals.add(newMeal)
                        }
                    }
                } else {
                    newMeals.addAll(mealItems)
                }

                uiThread {
                    DatabaseManagerMealType.saveMealTypes(application, newMeals, false)
                    DatabaseManagerMealType.saveMealTypes(application, updateMeals, true)
                }
            }

        }

        /**
         * Builds MacroObject records and merges them by iconName. An incoming macro is taken as an
         * update when its title parses to a later date than the stored macro's title.
         */
        fun processMacroData(application: CaloryApplication, macroData: ArrayList<DataMap>) {
            doAsync {
                val newMacros = ArrayList<MacroObject>()
                val updateMacros = ArrayList<MacroObject>()

                val table = application.dbManager
                val macroItems = ArrayList<MacroObject>()
                macroData.forEach {
                    var macro = MacroObject()
                    macro.subtitle = it.getString(table.macroSubtitle, "")
                    macro.showGraph = it.getBoolean(table.macroShowGraph)
                    macro.enabled = it.getBoolean(table.macroEnabled)
                    macro.isPinned = it.getBoolean(table.macroIsPinned)
                    macro.showIcon = it.getBoolean(table.macroShowIcon)
                    macro.title = it.getString(table.macroTitle, "")
                    macro.unitLabel = it.getString(table.macroUnitLabel, "")
                    macro.summary = it.getString(table.macroSummary, "")
                    macro.order = it.getInt(table.macroOrder)
                    macro.rank = it.getInt(table.macroRank)
                    macro.targetValue = it.getDouble(table.macroTargetValue)
                    macro.iconName = it.getString(table.macroIconName, "")
                    macro.tag = it.getString(table.macroTag, "")
                    macro.colorHex = it.getString(table.macroColorHex, "")
                    macroItems.add(macro)
                }

                // queryMacros(application, true) supplies the stored macros; processLogData calls
                // it with the same arguments to fill its fallback values.
                val existingMarco = DatabaseManagerMacro.queryMacros(
                        application, true)

                if (existingMarco.isNotEmpty()) {
                    macroItems.forEach { newMacro ->
                        var isAdded = false

                        // iconName is the match key; an incoming macro with an empty iconName
                        // matches any stored macro whose iconName is also empty.
                        existingMarco.forEach { oldMarco ->
                            if (newMacro.iconName == oldMarco.iconName) {
                                isAdded = true

                                // Example: an incoming title parsing to a later date than the
                                // stored title puts the macro in updateMacros. If the incoming
                                // title does not parse, the matched macro is dropped and is
                                // neither inserted nor updated.
                                val oldDate = DateConvertHelper.parseDate(newMacro.title)
                                val newDate = DateConvertHelper.parseDate(oldMarco.title)
                                if (oldDate != null && oldDate.after(newDate)) {
                                    updateMacros.add(newMacro)
                                }
                            }
                        }
                        if (!isAdded) {
                            newMacros.add(newMacro)
                        }
                    }
                } else {
                    newMacros.addAll(macroItems)
                }

                uiThread {
                    DatabaseManagerMacro.saveMacros(application, newMacros, false)
                    DatabaseManagerMacro.saveMacros(application, updateMacros, true)
                }
            }
        }

        /**
         * Builds CaloryLog records and fills some numeric fields through MacroHelper, using values
         * from the stored macros. The batch is merged only against logs stored within the current
         * week. A log matches on modifiedBy and is updated when its gramUnit date is later, or
         * when the stored log's isPremium is false.
         */
        fun processLogData(application: CaloryApplication, logData: ArrayList<DataMap>) {
            doAsync {
                val newLogs = ArrayList<CaloryLog>()
                val updatedLogs = ArrayList<CaloryLog>()

                val table = application.dbManager
                val logItems = ArrayList<CaloryLog>()
                // Macros are read once before the loop, so every log in the batch uses the same
                // stored macro values.
                val macros = DatabaseManagerMacro.queryMacros(application, true)
                logData.forEach {
                    var item = CaloryLog()
                    item.deviceName = it.getString(table.logDeviceName, "")
                    item.logId = it.getString(table.logId, "")
                    item.mealType = it.getInt(table.logMealType)
                    item.version = it.getString(table.logVersion, "")
                    item.magnesium = it.getDouble(table.logMagnesium)
                    item.zincMg = it.getDouble(table.logZincMg)
                    item.phosphorus = it.getDouble(table.logPhosphorus)
                    item.iodine = it.getDouble(table.logIodine)
                    item.selenium = it.getDouble(table.logSelenium)
                    item.manganese = it.getDouble(table.logManganese)
                    item.copper = it.getDouble(table.logCopper)
                    item.chromium = it.getDouble(table.logChromium)
                    item.molybdenum = it.getDouble(table.logMolybdenum)
                    item.vitaminK = it.getDouble(table.logVitaminK)
                    item.cholesterolMg = it.getDouble(table.logCholesterolMg)
                    item.folate = it.getDouble(table.logFolate)
                    item.calcium = it.getDouble(table.logCalcium)
                    item.iron = it.getDouble(table.logIron)
                    item.vitaminC = it.getDouble(table.logVitaminC)
                    item.vitaminA = it.getDouble(table.logVitaminA)
                    item.potassium = it.getDouble(table.logPotassium)
                    item.cholesterol = it.getDouble(table.logCholesterol)
                    item.saturatedFat = it.getDouble(table.logSaturatedFat)
                    item.protein = it.getDouble(table.logProtein)
                    item.energy = it.getDouble(table.logEnergy)
                    item.calories = it.getDouble(table.logCalories)
                    item.carbs = it.getDouble(table.logCarbs)
                    item.fat = it.getDouble(table.logFat)
                    item.fiber = it.getDouble(table.logFiber)
                    item.sugar = it.getDouble(table.logSugar)
                    item.transFat = it.getDouble(table.logTransFat)
                    item.monoFat = it.getDouble(table.logMonoFat)
                    item.polyFat = it.getDouble(table.logPolyFat)
                    item.omega3 = it.getDouble(table.logOmega3)
                    item.omega6 = it.getDouble(table.logOmega6)
                    item.vitaminB = it.getDouble(table.logVitaminB)
                    item.vitaminD = it.getDouble(table.logVitaminD)
                    item.sodium = it.getDouble(table.logSodium)
                    item.water = it.getDouble(table.logWater)
                    // Each of these lines passes the DataMap value and the macro value for one
                    // fixed MacroEnum entry to MacroHelper.fallbackIfNonPositive. The pairing is
                    // set line by line, for example heartRate with proteins and weight with
                    // Calcium.
                    item.fasting = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logFasting), MacroHelper.getMacroValue(macros, MacroEnum.caffeine))
                    item.height = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logHeight), MacroHelper.getMacroValue(macros, MacroEnum.carbohydrates))
                    item.bmi = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logBmi), MacroHelper.getMacroValue(macros, MacroEnum.cholesterol))
                    item.waist = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logWaist), MacroHelper.getMacroValue(macros, MacroEnum.fat))
                    item.hip = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logHip), MacroHelper.getMacroValue(macros, MacroEnum.fiber))
                    item.neck = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logNeck), MacroHelper.getMacroValue(macros, MacroEnum.iron))
                    item.muscleMass = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logMuscleMass), MacroHelper.getMacroValue(macros, MacroEnum.netCarbohydrates))
                    item.bodyFat = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logBodyFat), MacroHelper.getMacroValue(macros, MacroEnum.potassium))
                    item.heartRate = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logHeartRate), MacroHelper.getMacroValue(macros, MacroEnum.proteins))
                    item.userId = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logUserId), MacroHelper.getMacroValue(macros, MacroEnum.sodium))
                    item.lastSyncTime = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logLastSyncTime), MacroHelper.getMacroValue(macros, MacroEnum.sugar))
                    item.burnRate = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logBurnRate), MacroHelper.getMacroValue(macros, MacroEnum.VitaminC))
                    item.quantity = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logQuantity), MacroHelper.getMacroValue(macros, MacroEnum.VitaminD))
                    item.unitWeight = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logUnitWeight), MacroHelper.getMacroValue(macros, MacroEnum.water))
                    item.weight = MacroHelper.fallbackIfNonPositive(it.getDouble(table.logWeight), MacroHelper.getMacroValue(macros, MacroEnum.Calcium))

                    item.dateLabel = it.getString(table.logDateLabel, "")
                    item.isDeleted = it.getBoolean(table.logIsDeleted)
                    item.userIdText = it.getString(table.logUserIdText, "")
                    item.brand = it.getString(table.logBrand, "")
                    item.servingCount = it.getInt(table.logServingCount)
                    item.imageUrl = it.getString(table.logImageUrl, "")
                    item.calorieType = it.getInt(table.logCalorieType)
                    item.syncToken = it.getString(table.logSyncToken, "")
                    item.isFavorite = it.getBoolean(table.logIsFavorite)
                    item.isHidden = it.getBoolean(table.logIsHidden)
                    item.isSynced = it.getBoolean(table.logIsSynced)
                    item.isCustom = it.getBoolean(table.logIsCustom)
                    item.isLocked = it.getBoolean(table.logIsLocked)
                    item.sortOrder = it.getInt(table.logSortOrder)
                    item.barcode = it.getString(table.logBarcode, "")
                    item.mealName = it.getString(table.logMealName, "")
                    item.category = it.getString(table.logCategory, "")
                    item.sourceId = it.getString(table.logSourceId, "")
                    item.sourceName = it.getString(table.logSourceName, "")
                    item.serverId = it.getString(table.logServerId, "")
                    item.createdBy = it.getString(table.logCreatedBy, "")
                    item.modifiedBy = it.getString(table.logModifiedBy, "")

                    item.description = it.getString(table.logDescription, "")
                    item.burnedKcal = it.getDouble(table.logBurnedKcal)
                    item.measureUnit = it.getString(table.logMeasureUnit, "")
                    item.goalKcal = it.getDouble(table.logGoalKcal)
                    item.gramUnitLabel = it.getString(table.logGramUnitLabel, "")
                    item.servingSize = it.getDouble(table.logServingSize)
                    item.gramUnit = it.getString(table.logGramUnit, "")
                    item.notes = it.getString(table.logNotes, "")
                    item.activityLevel = it.getInt(table.logActivityLevel)
                    item.ownerId = it.getString(table.logOwnerId, "")
                    // Every incoming log gets isPremium true whatever the map holds; the
                    // comparison below looks only at the stored log's flag.
                    item.isPremium = true

                    logItems.add(item)
                }

                // The week start comes from the default profile's weekStart, or Sunday when there
                // is no default profile. Its value and today's Calendar go to getWeekDates to pick
                // the dates of the current week.
                val weekStartEnum = DatabaseManagerProfile.getDefaultProfile()?.weekStart ?: WeekStartEnum.Sunday
                val todayDate = Calendar.getInstance()
                val weekDates = DateConvertHelper.getWeekDates(todayDate, weekStartEnum.value)

                // Only logs in the returned week range are compared. An incoming log whose
                // modifiedBy matches a log stored outside this week is therefore saved as new.
                val existingFoods: ArrayList<CaloryLog> = DatabaseManagerLog.getLogsByDateRange(application, weekDates, false)

                if (existingFoods.isNotEmpty()) {
                    logItems.forEach { newLog ->
                        var isAdded = false

                        // modifiedBy is the match key, so logs with an empty modifiedBy all match
                        // stored logs whose modifiedBy is also empty.
                        existingFoods.forEach { oldLog ->
                            if (newLog.modifiedBy == oldLog.modifiedBy) {
                                isAdded = true

                                // The gramUnit strings are parsed as dates: the incoming one into
                                // oldDate, the stored one into newDate.
                                val oldDate = DateConvertHelper.parseDate(newLog.gramUnit)
                                val newDate = DateConvertHelper.parseDate(oldLog.gramUnit)
                                // There are two ways to an update: the incoming date is non-null
                                // and later, or else the stored log has isPremium false. Example:
                                // a stored log with isPremium false is updated even when the
                                // incoming date is earlier. A stored log with isPremium true and
                                // an unparsable incoming date causes the incoming log to be
                                // dropped.
                                if (oldDate != null && oldDate.after(newDate)) {
                                    updatedLogs.add(newLog)
                                } else if (!oldLog.isPremium) {
                                    updatedLogs.add(newLog)
                                }
                            }
                        }
                        if (!isAdded) {
                            newLogs.add(newLog)
                        }
                    }
                } else {
                    newLogs.addAll(logItems)
                }

                // Saved on the UI thread, new logs first; both calls run even for empty lists.
                uiThread {
                    DatabaseManagerLog.saveLogs(application, newLogs, false)
                    DatabaseManagerLog.saveLogs(application, updatedLogs, true)
                }

            }
        }

        /**
         * Builds fasting logs from the maps, loads only the stored logs whose uniqueId appears in
         * the batch, and splits the batch into inserts and updates by lastUpdatedDate. Unlike the
         * other methods, it makes a save call only for a non-empty list.
         */
        fun processFastingLogData(application: CaloryApplication, objects: ArrayList<DataMap>) {
            doAsync {
                val logData = ArrayList<FastingLogDataModel>()
                // Used here only for key names; the query below goes through application.dbManager
                // directly.
                val databaseManager: DatabaseManagerCreateTable = application.dbManager

                objects.forEach {
                    var object1: FastingLogDataModel = FastingLogDataModel()
                    // An empty end-time string gives a null endTime. The other date fields are
                    // parsed even when empty, so their values depend on what parseDateTime returns
                    // for an empty string.
                    object1!!.endTime = if (it.getString(databaseManager.fastingEndTime, "").isEmpty()) null else DateConvertHelper.parseDateTime(it.getString(databaseManager.fastingEndTime, ""))
                    object1!!.fastDuration = it.getDouble(databaseManager.fastingDuration)
                    object1!!.isArchived = it.getBoolean(databaseManager.fastingIsArchived)
                    object1!!.isCloudKitSync = it.getBoolean(databaseManager.fastingIsCloudKitSync)
                    object1!!.isCloudKitUpdate = it.getBoolean(databaseManager.fastingIsCloudKitUpdate)
                    object1!!.lastUpdatedDate = DateConvertHelper.parseDateTime(it.getString(databaseManager.fastingLastUpdatedDate, ""))
                    object1!!.otherSettings = it.getString(databaseManager.fastingOtherSettings, "")
                    object1!!.planType = it.getInt(databaseManager.fastingPlanType)
                    object1!!.startTime = DateConvertHelper.parseDateTime(it.getString(databaseManager.fastingStartTime, ""))
                    object1!!.timeStamp = DateConvertHelper.parseDateTime(it.getString(databaseManager.fastingTimeStamp, ""))
                    object1!!.uniqueId = it.getString(databaseManager.fastingUniqueId, "")

                    logData.add(object1)
                }

                // Duplicate uniqueIds in the batch stay in this list and appear twice in the IN
                // clause, which does not change the rows returned.
                val selectedUniqueIds = logData.map { it.uniqueId }

                // Builds a quoted, comma-separated list. Example: ids a and b'c give ('a','b''c'),
                // and an empty batch gives ().
                var queryString = "("
                for (i in 0 until selectedUniqueIds.size) {
                    if (i != 0) {
                        queryString += ","
                    }
                    // quotes are doubled so an id cannot end the SQL string literal
                    queryString += "'" + selectedUniqueIds[i].replace("'", "''") + "'"
                }
                queryString += ")"

                // A writable handle is passed to the query helper together with dbManager.
                val databaseManger = application.dbManager.getWritableDatabase()

                // Filtering by the batch's uniqueIds means stored fasting logs outside the batch
                // are never loaded or compared.
                val existingLogs: ArrayList<FastingLogDataModel> = DatabaseManagerFasting.queryFastingLogs(
                        databaseManger,
                        application.dbManager,
                        "SELECT *  FROM ${application.dbManager.fastingTableName} WHERE ${application.dbManager.fastingUniqueId} in $queryString "
                )

                val newObjects = ArrayList<FastingLogDataModel>()
                val updateObjects = ArrayList<FastingLogDataModel>()

                // With no stored match at all, every incoming log is inserted.
                if (existingLogs.size > 0) {
                    logData.forEach {
                        var isAdded = false
                        existingLogs!!.forEach { item ->
                            if (it.uniqueId == item.uniqueId) {
                                isAdded = true
                                // lastUpdatedDate values are compared directly, with no parsing
                                // step here. A later incoming value queues an update; otherwise
                                // the matched log is dropped.
                                if (it.lastUpdatedDate.after(item.lastUpdatedDate)) {
                                    updateObjects.add(it)
                                }
                            }
                        }
                        // A uniqueId that matched no stored row is inserted.
                        if (!isAdded) {
                            newObjects.add(it)
                        }
                    }
                } else {
                    newObjects.addAll(logData)
                }

                // The size checks skip save calls for empty lists, and inserts still run before
                // updates.
                uiThread {
                    if (newObjects.size > 0) {
                        DatabaseManagerFasting.saveFastingLogs(application, newObjects, false)
                    }
                    if (updateObjects.size > 0) {
                        DatabaseManagerFasting.saveFastingLogs(application, updateObjects, true)
                    }
                }
            }

        }
    }
}
