/*
 * Defines the SQLite schema of the "Calory" database and opens it through SQLiteOpenHelper at
 * schema version 9. Every table and column name is a public final String field, and several blocks
 * repeat the same strings under the names other classes read them by, so SQL is built from these
 * fields rather than from literals. onCreate builds each table with its full column set. onUpgrade
 * creates the two later tables if they are absent, then adds each missing column by pairing a name
 * list with an ALTER list and probing with columnExists. getFoodModelsForPlate reads one plate's
 * unarchived food rows into FoodModel objects, and the trailing getters hand out the food log
 * table's column names.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvotia.calory.model.foodmodel.FoodModel;

import java.util.ArrayList;

/**
 * Every name is an instance field, not a static one, so a caller needs an instance to reach any
 * name. The first getWritableDatabase or getReadableDatabase call on an instance is what makes the
 * framework run onCreate or onUpgrade, based on the version stored in the file.
 */
public final class CaloryDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Table names used by every CREATE, ALTER and query in this class. onUpgrade never renames a
     * table, so changing one of these strings would point existing installs at a table they do not
     * have.
     */
    public final String userProfileTable = "UserProfile";
    public final String mealTypeTable = "MealType";
    public final String plateTable = "plateTable";
    public final String plateFoodTable = "plateFoodTable";
    /**
     * The table name is "loglfoodTable", spelled that way in the database. It holds the
     * log_-prefixed columns below. getLogFoodTableName and logItemTableName return this same
     * string.
     */
    public final String logFoodTable = "loglfoodTable";
    public final String reminderTable = "Reminder";
    /**
     * Weight history table. getWeightTable, weightLogTableName and the weight alias fields all
     * resolve to this name.
     */
    public final String weightLogTable = "weightLog";
    public final String recentLogTable = "recentLog";
    public final String waterPresetTable = "waterPreset";
    public final String macroObjectTable = "MacroObject";
    /**
     * myFoods is not created inline in onCreate. createMacroObjectTable builds it, both from
     * onCreate and from onUpgrade.
     */
    public final String myFoodsTable = "myFoods";
    /**
     * The table name is "fatingLog", spelled that way in the database. createWeightLogTable builds
     * it with the plan* columns, with plain CREATE TABLE on a new install and with IF NOT EXISTS
     * during an upgrade.
     */
    public final String fastingLogTable = "fatingLog";

    /**
     * UserProfile column names carry no prefix. "name", "weight", "uniqueId" and "timestamp" also
     * appear as column names in other tables, which SQLite allows because column names are scoped
     * per table.
     */
    public final String userActivityLevel = "activityLevel";
    public final String userAllowManual = "allowManual";
    public final String userBirthdate = "birthdate";
    /**
     * Like birthdate and waterTrackingStartDate, this DATETIME column defaults to the insert time
     * when a row omits it.
     */
    public final String userBurnedCaloryStartDate = "burnedCaloryStartDate";
    public final String userCaloryUnit = "caloryUnit";
    public final String userGender = "gender";
    public final String userHeight = "height";
    public final String userHeightUnit = "heightUnit";
    public final String userIsBurnedCalorie = "isBurnedCalorie";
    public final String userIsCloudkitSync = "isCloudkitSync";
    public final String userIsCloudkitUpdate = "isCloudkitUpdate";
    public final String userIsMacroEnabled = "isMacroEnabled";
    public final String userIsWaterTracking = "isWaterTracking";
    public final String userLastUpdatedDate = "lastUpdatedDate";
    public final String userName = "name";
    /**
     * userRecordId is a BLOB column. Every table here that has a record id column declares it
     * BLOB, except plateTable.
     */
    public final String userRecordId = "recordId";
    public final String userRecordName = "recordName";
    public final String userTimestamp = "timestamp";
    public final String userUniqueId = "uniqueId";
    public final String userUpdatedGoal = "updatedGoal";
    public final String userWaterGoal = "waterGoal";
    public final String userWaterTrackingStartDate = "waterTrackingStartDate";
    public final String userWaterUnit = "waterUnit";
    public final String userWeight = "weight";
    public final String userWeightGoalType = "weightGoalType";
    public final String userWeightPace = "weightPace";
    public final String userWeightTarget = "weightTarget";
    public final String userWeightUnit = "weightUnit";
    /**
     * Stored as an INTEGER. It is the only UserProfile column whose name uses an underscore.
     */
    public final String userWeekStart = "week_start";
    /**
     * "serverTimeStamp" is declared DATETIME with no default in every table except the fasting
     * table, so a row inserted without it holds NULL there.
     */
    public final String userServerTimeStamp = "serverTimeStamp";


    /**
     * MealType columns carry a meal_ prefix. The one exception is mealServerTimeStamp, which
     * reuses the plain serverTimeStamp name.
     */
    public final String mealUniqueId = "meal_uniqueId";
    public final String mealRecordName = "meal_recordName";
    public final String mealLastUpdatedDate = "meal_lastUpdatedDate";
    public final String mealTitle = "meal_title";
    public final String mealIsArchived = "meal_isarchived";
    public final String mealCategory = "meal_category";
    /**
     * Meal start and end times are declared TEXT, not DATETIME, so SQLite compares and sorts them
     * as text.
     */
    public final String mealStartTime = "meal_startTime";
    public final String mealEndTime = "meal_endTime";
    public final String mealIsSystem = "meal_isSystem";
    public final String mealIsActive = "meal_isActive";
    public final String mealIsCloudKitSync = "meal_isCloudKitSync";
    public final String mealIsCloudkitUpdate = "meal_isCloudkitUpdate";
    /**
     * Integer sort position that defaults to 0 when an insert omits it, so rows inserted without
     * it all tie at 0.
     */
    public final String mealSortOrder = "meal_sortOrder";
    public final String mealServerTimeStamp = "serverTimeStamp";



    /**
     * plateTable columns are unprefixed. getFoodModelsForPlate does not read this table; it
     * matches plateFoodTable's plate_uniqueId against the id it is given.
     */
    public final String plateUniqueId = "uniqueId";
    public final String plateRecordName = "recordName";
    /**
     * Stored as "record_id" and declared TEXT in plateTable, while the other tables with a record
     * id declare it BLOB.
     */
    public final String plateRecordId = "record_id";
    public final String plateCreationDate = "creationDate";
    /**
     * Stored under the name "deletetion_date". Like creationDate and lastUpdatedDate, it defaults
     * to the insert time, so a new plate row gets a value here even before it is archived.
     */
    public final String plateDeletionDate = "deletetion_date";
    public final String plateLastUpdatedDate = "lastUpdatedDate";
    public final String plateIsArchived = "isArchived";
    public final String plateColorName = "colorName";
    public final String plateIconName = "iconName";
    public final String plateIdentifier = "plateIdentifier";
    public final String plateSortOrder = "sortOrder";
    public final String plateName = "plateName";
    /**
     * Plate calorie size and macro totals are REAL columns with no default, so a plate inserted
     * without them holds NULL.
     */
    public final String plateCalorySize = "calorySize";
    public final String plateTotalFat = "totalFat";
    public final String plateTotalCarbs = "totalCarbs";
    public final String plateTotalProtein = "totalProtein";
    public final String plateIsCloudKitSync = "isCloudKitSync";
    public final String plateIsCloudKitUpdate = "isCloudKitUpdate";
    public final String plateIsDisplayName = "isDisplayName";
    public final String plateServerTimeStamp = "serverTimeStamp";

    /**
     * These field columns belong to plateFoodTable (see its CREATE statement and
     * getFoodModelsForPlate), not plateTable.
     */
    public final String logFoodCaffeine = "field_caffeine";
    public final String logFoodCalcium = "field_calcium";
    public final String logFoodCarbs = "field_carbs";
    public final String logFoodCholesterol = "field_cholesterol";
    public final String logFoodEnergy = "field_energy";
    public final String logFoodFat = "field_fat";
    public final String logFoodFattyAcidsMonounsaturated = "field_fatty_acids_monounsaturated";
    public final String logFoodFattyAcidsPolyunsaturated = "field_fatty_acids_polyunsaturated";
    public final String logFoodFattyAcidsSaturated = "field_fatty_acids_saturated";
    public final String logFoodFattyAcidsTotalTrans = "field_fatty_acids_total_trans";
    public final String logFoodFibre = "field_fibre";
    public final String logFoodFolate = "field_folate";
    public final String logFoodIron = "field_iron";
    public final String logFoodMagnesium = "field_magnesium";
    public final String logFoodNiacin = "field_niacin";
    public final String logFoodPhosphorus = "field_phosphorus";
    public final String logFoodPotassium = "field_potassium";
    public final String logFoodRiboflavin = "field_riboflavin";
    public final String logFoodSodium = "field_sodium";
    public final String logFoodSugar = "field_sugar";
    public final String logFoodAddedSugars = "field_added_sugars";
    public final String logFoodThiamin = "field_thiamin";
    public final String logFoodVitaminE = "field_vitamin_E";
    public final String logFoodVitaminA = "field_vitaminA";
    public final String logFoodVitaminAIu = "field_vitaminA_IU";
    public final String logFoodVitaminB6 = "field_vitaminB6";
    public final String logFoodVitaminB12 = "field_vitaminB12";
    public final String logFoodVitaminC = "field_vitaminC";
    public final String logFoodVitaminD = "field_vitaminD";
    public final String logFoodVitaminDD2Plus = "field_vitaminD_D2_plus_D3";
    public final String logFoodVitaminK = "field_vitaminK";
    public final String logFoodWater = "field_water";

    /**
     * Stored as "calory_size", a REAL column, and copied into FoodModel by setCalory_size in
     * getFoodModelsForPlate.
     */
    public final String logFoodCaloryUnit = "calory_size";
    public final String logFoodZinc = "field_zinc";
    public final String logFoodProtein = "field_protein";
    public final String logFoodName = "food_name";
    /**
     * Declared TEXT in plateFoodTable. It is read back as a string through setNdbno.
     */
    public final String logFoodNdbno = "ndbno";
    public final String logFoodServingSize = "servingSize";
    public final String logFoodServingSizeEqv = "servingSize_eqv";
    public final String logFoodServingSizeEunit = "servingSize_eunit";
    public final String logFoodServingSizeQty = "servingSize_qty";
    /**
     * The food row's own id in plateFoodTable. The plate the row belongs to is held separately in
     * logFoodPlateUniqueId.
     */
    public final String logFoodUniqueId = "uniqueId";
    /**
     * The first column of plateFoodTable and the only filter getFoodModelsForPlate applies besides
     * the archived flag.
     */
    public final String logFoodPlateUniqueId = "plate_uniqueId";
    /**
     * Declared REAL, the last column of plateFoodTable, and read into setUsedQuantity.
     */
    public final String logFoodUsedQuantity = "usedQuantity";
    public final String logFoodType = "foodType";
    public final String logFoodCaloryType = "caloryType";
    public final String logFoodIconName = "iconName";
    public final String logFoodIsArchived = "isArchived";
    /**
     * Added by onUpgrade with a default of 0 when an older plateFoodTable lacks it.
     * getFoodModelsForPlate turns it into a boolean by comparing it with 1.
     */
    public final String logFoodIsAddedSugarsMigrated = "isAddedSugarsMigrated";
    public final String logFoodIsCloudKitSync = "isCloudKitSync";
    public final String logFoodIsCloudKitUpdate = "isCloudKitUpdate";
    public final String logFoodLastUpdatedDate = "lastUpdatedDate";
    /**
     * plateFoodTable stores record_id as BLOB and record_name as TEXT. getFoodModelsForPlate
     * copies neither into the model.
     */
    public final String logFoodRecordId = "record_id";
    public final String logFoodRecordName = "record_name";
    public final String logFoodServerTimeStamp = "serverTimeStamp";

    /**
     * logFoodTable columns carry a log_ prefix, so log_field_carbs here and field_carbs in
     * plateFoodTable are different column names. The exceptions are logServerTimeStamp and the
     * three unprefixed health columns further down.
     */
    public final String logClient = "log_client";
    public final String logColorName = "log_color_name";
    public final String logDtMonth = "log_dtMonth";
    public final String logDtString = "log_dtString";
    /**
     * logFieldCaffeine is declared TEXT in logFoodTable, while the other log_field_ nutrient
     * columns are REAL.
     */
    public final String logFieldCaffeine = "log_field_caffeine";
    public final String logFieldCalcium = "log_field_calcium";
    public final String logFieldCarbs = "log_field_carbs";
    public final String logFieldCholesterol = "log_field_cholesterol";
    public final String logFieldEnergy = "log_field_energy";
    public final String logFieldFat = "log_field_fat";
    public final String logFieldFattyAcidsMonounsaturated = "log_field_fatty_acids_monounsaturated";
    public final String logFieldFattyAcidsPolyunsaturated = "log_field_fatty_acids_polyunsaturated";
    public final String logFieldFattyAcidsSaturated = "log_field_fatty_acids_saturated";
    public final String logFieldFattyAcidsTotalTrans = "log_field_fatty_acids_total_trans";
    public final String logFieldFibre = "log_field_fibre";
    public final String logFieldFolate = "log_field_folate";
    public final String logFieldIron = "log_field_iron";
    public final String logFieldMagnesium = "log_field_magnesium";
    public final String logFieldNiacin = "log_field_niacin";
    public final String logFieldPhosphorus = "log_field_phosphorus";
    public final String logFieldPotassium = "log_field_potassium";
    public final String logFieldRiboflavin = "log_field_riboflavin";
    public final String logFieldSodium = "log_field_sodium";
    public final String logFieldSugar = "log_field_sugar";
    /**
     * Created as REAL on new installs. onUpgrade adds it with DEFAULT 0.0 when an older
     * logFoodTable lacks it, so existing rows then read 0.0.
     */
    public final String logFieldAddedSugars = "log_field_added_sugars";
    public final String logFieldThiamin = "log_field_thiamin";
    public final String logFieldVitaminE = "log_field_vitamin_E";
    public final String logFieldVitaminA = "log_field_vitaminA";
    public final String logFieldVitaminAIu = "log_field_vitaminA_IU";
    public final String logFieldVitaminB6 = "log_field_vitaminB6";
    public final String logFieldVitaminB12 = "log_field_vitaminB12";
    public final String logFieldVitaminC = "log_field_vitaminC";
    public final String logFieldVitaminD = "log_field_vitaminD";
    public final String logFieldVitaminDD2Plus = "log_field_vitaminD_D2_plus_D3";
    public final String logFieldVitaminK = "log_field_vitaminK";
    public final String logFieldWater = "log_field_water";
    public final String logFieldZinc = "log_field_zinc";
    public final String logFieldProtein = "log_field_protein";
    public final String logFoodNameValue = "log_food_name";
    /**
     * The single log_goalValue column is part of every logFoodTable that onCreate builds. The
     * per-nutrient goal columns that follow are also added by onUpgrade when an older table lacks
     * them.
     */
    public final String logGoalValue = "log_goalValue";
    /**
     * The per-nutrient goal columns from caffeine through calcium are REAL with no default. Each
     * one appears in healthFieldNamesToCheck, in the same order as the matching ALTER statements
     * in onUpgrade.
     */
    public final String logGoalValueCaffeine = "log_goalValueCaffeine";
    public final String logGoalValueCarbs = "log_goalValueCarbs";
    public final String logGoalValueCholesterol = "log_goalValueCholesterol";
    public final String logGoalValueFat = "log_goalValueFat";
    public final String logGoalValueFiber = "log_goalValueFiber";
    public final String logGoalValueIron = "log_goalValueIron";
    public final String logGoalValueNetCarbs = "log_goalValueNetCarbs";
    public final String logGoalValuePotassium = "log_goalValuePotassium";
    public final String logGoalValueProteins = "log_goalValueProteins";
    public final String logGoalValueSodium = "log_goalValueSodium";
    public final String logGoalValueSugar = "log_goalValueSugar";
    public final String logGoalValueVitaminC = "log_goalValueVitaminC";
    public final String logGoalValueVitaminD = "log_goalValueVitaminD";
    public final String logGoalValueWater = "log_goalValueWater";
    public final String logGoalValueCalcium = "log_goalValueCalcium";
    /**
     * INTEGER DEFAULT 0 in logFoodTable, weightLog and recentLog, each under that table's own name
     * for it.
     */
    public final String logHealthKitSync = "log_healthKitSync";
    public final String logHealthUuid = "log_healthUUID";
    public final String logNdbno = "log_ndbno";
    public final String logFoodTypeValue = "log_foodType";
    public final String logNote = "log_note";
    public final String logCaloryType = "log_caloryType";
    public final String logIconName = "log_iconName";
    public final String logIsArchived = "log_isArchived";
    public final String logIsCloudKitSync = "log_isCloudKitSync";
    public final String logIsCloudKitUpdate = "log_isCloudKitUpdate";
    public final String logIsBurnedCalorie = "log_isBurnedCalorie";
    /**
     * INTEGER DEFAULT 0, so a log row inserted without it is stored as 0.
     */
    public final String logIsSummary = "log_isSummary";
    public final String logMealCategory = "log_mealCategory";
    /**
     * Declared only in logFoodTable; recentLog has no counterpart column.
     */
    public final String logNixItemId = "log_nix_item_id";
    public final String logPlateFoodUniqueId = "log_plateFoodUniqueId";
    public final String logPlateName = "log_plateName";
    public final String logRecordId = "log_record_id";
    public final String logRecordName = "log_record_name";
    public final String logSource = "log_source";
    /**
     * Defaults to the insert time in SQLite's text form when a row omits it.
     */
    public final String logTimestamp = "log_timestamp";
    public final String logUniqueId = "log_uniqueId";
    public final String logPlateUniqueId = "log_plate_uniqueId";
    public final String logUsedQuantity = "log_usedQuantity";
    public final String logServingSize = "log_servingSize";
    public final String logServingSizeEqv = "log_servingSize_eqv";
    public final String logServingSizeEunit = "log_servingSize_eunit";
    public final String logServingSizeQty = "log_servingSize_qty";
    public final String logLastUpdatedDate = "log_lastUpdatedDate";
    /**
     * Unprefixed even though the other log columns carry log_.
     */
    public final String logServerTimeStamp = "serverTimeStamp";

    /**
     * Unprefixed names shared by logFoodTable and, through the weightLog* copies, by weightLog.
     * Both tables declare the two text columns with a text default and the sync flag with a
     * default of 0. onUpgrade adds them to either table when they are absent.
     */
    public final String healthConnectUuid = "healthConnectUUID";
    public final String isHealthConnectSync = "isHealthConnectSync";
    public final String healthConnectDataOrigin = "healthConnectDataOrigin";


    /**
     * Reminder columns carry a reminder_ prefix, except reminderServerTimeStamp.
     */
    public final String reminderIsArchived = "reminder_isArchived";
    /**
     * The only column in this schema declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns
     * it on insert and does not reuse a value after a delete. The other tables declare no key and
     * no UNIQUE constraint on uniqueId, so the schema does not reject duplicate ids there.
     */
    public final String reminderKeyId = "reminder_KEY_ID";
    public final String reminderIsCloudKitUpdate = "reminder_isCloudKitUpdate";
    public final String reminderIsCloudKitSync = "reminder_isCloudKitSync";
    public final String reminderIsDefault = "reminder_isDefaultReminder";
    public final String reminderIsEnabled = "reminder_isEnabled";
    public final String reminderLastUpdatedDate = "reminder_lastUpdatedDate";
    public final String reminderRecordId = "reminder_recordId";
    public final String reminderRecordName = "reminder_recordName";
    /**
     * reminderTime is DATETIME with no default. reminderTimeString holds a separate TEXT form that
     * nothing here derives from it.
     */
    public final String reminderTime = "reminder_reminderTime";
    public final String reminderTimeString = "reminder_reminderTimeString";
    public final String reminderUniqueId = "reminder_uniqueId";
    public final String reminderServerTimeStamp = "serverTimeStamp";


    /**
     * Declared here, above the getters, because the alias field weightDtString further down copies
     * it by simple name.
     */
    public final String weightLogDtString = "dtString";

    /** weightLogTable and its columns under the names BaseActivity's weight sync reads. */
    public String getWeightTable() { return weightLogTable; }
    public String getDateColumn() { return weightLogDtString; }
    public String getIsDeletedColumn() { return weightLogIsArchived; }
    /**
     * Returns isHealthConnectSync, which is declared further down. A method may name a later
     * field; a field initializer may not.
     */
    public String getIsHealthDataColumn() { return weightLogIsHealthConnectSync; }
    public String getTimestampColumn() { return weightLogTimestamp; }

    /**
     * dtMonth is INTEGER and dtString is TEXT in weightLog; logFoodTable and recentLog have their
     * own dtMonth and dtString columns.
     */
    public final String weightLogDtMonth = "dtMonth";
    public final String weightLogHealthKitSync = "healthKitSync";
    public final String weightLogHealthKitUuid = "healthKitUUID";
    public final String weightLogIsArchived = "isArchived";
    public final String weightLogIsCloudKitSync = "isCloudKitSync";
    public final String weightLogIsCloudKitUpdate = "isCloudKitUpdate";
    public final String weightLogLastUpdatedDate = "lastUpdatedDate";
    public final String weightLogRecordId = "recordId";
    public final String weightLogRecordName = "recordName";
    /**
     * Defaults to the insert time. getTimestampColumn and weightTimestamp both resolve to this
     * column name.
     */
    public final String weightLogTimestamp = "timestamp";
    public final String weightLogUniqueId = "uniqueId";
    /**
     * Declared REAL, the last column of weightLog.
     */
    public final String weightLogWeight = "weight";
    public final String weightLogServerTimeStamp = "serverTimeStamp";

    /** weightLogTable's columns under the names AppStore's weight chart reads them by. */
    public final String weightTimestamp = weightLogTimestamp;
    /**
     * Each of these initializers copies an earlier field by simple name. Java rejects such a copy
     * placed above the field it reads, so these copies must stay below the weightLog*
     * declarations.
     */
    public final String weightArchived = weightLogIsArchived;
    public final String weightDtString = weightLogDtString;
    public final String weightValue = weightLogWeight;

    /**
     * Same strings as healthConnectUuid, isHealthConnectSync and healthConnectDataOrigin. onCreate
     * and the weightLog ALTER statements use these copies, and healthConnectColumnNames lists the
     * same names in origin, uuid, sync order.
     */
    public final String weightLogHealthConnectUuid = "healthConnectUUID";
    public final String weightLogIsHealthConnectSync = "isHealthConnectSync";
    public final String weightLogHealthConnectDataOrigin = "healthConnectDataOrigin";


    /**
     * recentLog columns are unprefixed. The field_ nutrient names are identical to those of
     * plateFoodTable and myFoods, so a column list built from one group also matches the other two
     * tables.
     */
    public final String recentLogClient = "client";
    public final String recentLogColorName = "color_name";
    public final String recentLogDtMonth = "dtMonth";
    public final String recentLogDtString = "dtString";
    public final String recentLogFieldCaffeine = "field_caffeine";
    public final String recentLogFieldCalcium = "field_calcium";
    public final String recentLogFieldCarbs = "field_carbs";
    public final String recentLogFieldCholesterol = "field_cholesterol";
    public final String recentLogFieldEnergy = "field_energy";
    public final String recentLogFieldFat = "field_fat";
    public final String recentLogFieldFattyAcidsMonounsaturated = "field_fatty_acids_monounsaturated";
    public final String recentLogFieldFattyAcidsPolyunsaturated = "field_fatty_acids_polyunsaturated";
    public final String recentLogFieldFattyAcidsSaturated = "field_fatty_acids_saturated";
    public final String recentLogFieldFattyAcidsTotalTrans = "field_fatty_acids_total_trans";
    public final String recentLogFieldFibre = "field_fibre";
    public final String recentLogFieldFolate = "field_folate";
    public final String recentLogFieldIron = "field_iron";
    public final String recentLogFieldMagnesium = "field_magnesium";
    public final String recentLogFieldNiacin = "field_niacin";
    public final String recentLogFieldPhosphorus = "field_phosphorus";
    public final String recentLogFieldPotassium = "field_potassium";
    public final String recentLogFieldRiboflavin = "field_riboflavin";
    public final String recentLogFieldSodium = "field_sodium";
    public final String recentLogFieldSugar = "field_sugar";
    public final String recentLogFieldAddedSugars = "field_added_sugars";
    public final String recentLogFieldThiamin = "field_thiamin";
    public final String recentLogFieldVitaminE = "field_vitamin_E";
    public final String recentLogFieldVitaminA = "field_vitaminA";
    public final String recentLogFieldVitaminAIu = "field_vitaminA_IU";
    public final String recentLogFieldVitaminB6 = "field_vitaminB6";
    public final String recentLogFieldVitaminB12 = "field_vitaminB12";
    public final String recentLogFieldVitaminC = "field_vitaminC";
    public final String recentLogFieldVitaminD = "field_vitaminD";
    public final String recentLogFieldVitaminDD2Plus = "field_vitaminD_D2_plus_D3";
    public final String recentLogFieldVitaminK = "field_vitaminK";
    public final String recentLogFieldWater = "field_water";
    public final String recentLogFieldZinc = "field_zinc";
    public final String recentLogFieldProtein = "field_protein";
    public final String recentLogFoodName = "food_name";
    /**
     * recentLog has a single goalValue column, with none of the per-nutrient goals that
     * logFoodTable carries.
     */
    public final String recentLogGoalValue = "goalValue";
    public final String recentLogHealthKitSync = "healthKitSync";
    public final String recentLogHealthUuid = "healthUUID";
    public final String recentLogNdbno = "ndbno";
    public final String recentLogFoodType = "foodType";
    public final String recentLogNote = "note";
    public final String recentLogCaloryType = "caloryType";
    public final String recentLogIconName = "iconName";
    public final String recentLogIsArchived = "isArchived";
    /**
     * INTEGER DEFAULT 0. onUpgrade adds it, together with field_added_sugars, when an older
     * recentLog lacks them.
     */
    public final String recentLogIsAddedSugarsMigrated = "isAddedSugarsMigrated";
    public final String recentLogIsCloudKitSync = "isCloudKitSync";
    public final String recentLogIsCloudKitUpdate = "isCloudKitUpdate";
    /**
     * Declared only in recentLog, as INTEGER DEFAULT 0.
     */
    public final String recentLogUsageCount = "usageCount";
    public final String recentLogIsSummary = "isSummary";
    public final String recentLogMealCategory = "mealCategory";
    public final String recentLogPlateFoodUniqueId = "plateFoodUniqueId";
    public final String recentLogPlateName = "plateName";
    public final String recentLogRecordId = "record_id";
    public final String recentLogRecordName = "record_name";
    public final String recentLogSource = "source";
    public final String recentLogTimestamp = "timestamp";
    public final String recentLogUniqueId = "uniqueId";
    public final String recentLogPlateUniqueId = "plate_uniqueId";
    public final String recentLogUsedQuantity = "usedQuantity";
    public final String recentLogServingSize = "servingSize";
    public final String recentLogServingSizeEqv = "servingSize_eqv";
    public final String recentLogServingSizeEunit = "servingSize_eunit";
    public final String recentLogServingSizeQty = "servingSize_qty";
    public final String recentLogLastUpdatedDate = "lastUpdatedDate";
    public final String recentLogServerTimeStamp = "serverTimeStamp";

    /** recentLogTable's columns under the names RecentLogRepository reads and writes them by. */
    public final String addedSugarsMigratedColumn = recentLogIsAddedSugarsMigrated;
    /**
     * Like the other names in this block, this is a copy of a recentLog* field, so it holds the
     * same string as the column created by onCreate.
     */
    public final String archivedColumn = recentLogIsArchived;
    public final String caloryTypeColumn = recentLogCaloryType;
    public final String cloudKitSyncColumn = recentLogIsCloudKitSync;
    public final String cloudKitUpdateColumn = recentLogIsCloudKitUpdate;
    public final String fieldAddedSugarsColumn = recentLogFieldAddedSugars;
    public final String fieldCaffeineColumn = recentLogFieldCaffeine;
    public final String fieldCalciumColumn = recentLogFieldCalcium;
    public final String fieldCarbsColumn = recentLogFieldCarbs;
    public final String fieldCholesterolColumn = recentLogFieldCholesterol;
    public final String fieldEnergyColumn = recentLogFieldEnergy;
    public final String fieldFatColumn = recentLogFieldFat;
    public final String fieldFattyAcidsMonounsaturatedColumn = recentLogFieldFattyAcidsMonounsaturated;
    public final String fieldFattyAcidsPolyunsaturatedColumn = recentLogFieldFattyAcidsPolyunsaturated;
    public final String fieldFattyAcidsSaturatedColumn = recentLogFieldFattyAcidsSaturated;
    public final String fieldFattyAcidsTotalTransColumn = recentLogFieldFattyAcidsTotalTrans;
    public final String fieldFibreColumn = recentLogFieldFibre;
    public final String fieldFolateColumn = recentLogFieldFolate;
    public final String fieldIronColumn = recentLogFieldIron;
    public final String fieldMagnesiumColumn = recentLogFieldMagnesium;
    public final String fieldNiacinColumn = recentLogFieldNiacin;
    public final String fieldPhosphorusColumn = recentLogFieldPhosphorus;
    public final String fieldPotassiumColumn = recentLogFieldPotassium;
    public final String fieldProteinColumn = recentLogFieldProtein;
    public final String fieldRiboflavinColumn = recentLogFieldRiboflavin;
    public final String fieldSodiumColumn = recentLogFieldSodium;
    public final String fieldSugarColumn = recentLogFieldSugar;
    public final String fieldThiaminColumn = recentLogFieldThiamin;
    public final String fieldVitaminAColumn = recentLogFieldVitaminA;
    public final String fieldVitaminAIUColumn = recentLogFieldVitaminAIu;
    public final String fieldVitaminB12Column = recentLogFieldVitaminB12;
    public final String fieldVitaminB6Column = recentLogFieldVitaminB6;
    public final String fieldVitaminCColumn = recentLogFieldVitaminC;
    public final String fieldVitaminDColumn = recentLogFieldVitaminD;
    public final String fieldVitaminDD2PlusD3Column = recentLogFieldVitaminDD2Plus;
    public final String fieldVitaminEColumn = recentLogFieldVitaminE;
    public final String fieldVitaminKColumn = recentLogFieldVitaminK;
    public final String fieldWaterColumn = recentLogFieldWater;
    public final String fieldZincColumn = recentLogFieldZinc;
    public final String foodNameColumn = recentLogFoodName;
    public final String foodTypeColumn = recentLogFoodType;
    public final String goalValueColumn = recentLogGoalValue;
    public final String healthKitSyncColumn = recentLogHealthKitSync;
    public final String healthUUIDColumn = recentLogHealthUuid;
    public final String iconNameColumn = recentLogIconName;
    public final String mealCategoryColumn = recentLogMealCategory;
    public final String ndbnoColumn = recentLogNdbno;
    public final String noteColumn = recentLogNote;
    public final String plateFoodUniqueIdColumn = recentLogPlateFoodUniqueId;
    public final String plateNameColumn = recentLogPlateName;
    public final String recordIdColumn = recentLogRecordId;
    public final String recordNameColumn = recentLogRecordName;
    public final String servingSizeColumn = recentLogServingSize;
    public final String servingSizeEqvColumn = recentLogServingSizeEqv;
    public final String servingSizeEunitColumn = recentLogServingSizeEunit;
    public final String servingSizeQtyColumn = recentLogServingSizeQty;
    public final String sourceColumn = recentLogSource;
    public final String summaryColumn = recentLogIsSummary;
    /**
     * Same column as recentLogUsageCount. A new row starts at 0 unless the insert supplies a
     * value.
     */
    public final String usageCountColumn = recentLogUsageCount;
    public final String usedQuantityColumn = recentLogUsedQuantity;

    /**
     * waterPreset columns are unprefixed. This table orders its rows by "sortedOrder", whereas
     * plateTable and myFoods use "sortOrder".
     */
    public final String waterPresetIsCloudKitSync = "isCloudKitSync";
    public final String waterPresetIsCloudKitUpdate = "isCloudKitUpdate";
    public final String waterPresetLastUpdatedDate = "lastUpdatedDate";
    public final String waterPresetName = "name";
    public final String waterPresetRecordId = "recordId";
    public final String waterPresetRecordName = "recordName";
    public final String waterPresetSortedOrder = "sortedOrder";
    /**
     * INTEGER DEFAULT 0. waterPresetValue beside it is REAL with no default.
     */
    public final String waterPresetType = "type";
    public final String waterPresetUniqueId = "uniqueId";
    public final String waterPresetValue = "value";
    public final String waterPresetServerTimeStamp = "serverTimeStamp";

    /** waterPresetTable's columns under the names WaterPresetStore reads and writes them by. */
    public final String presetName = waterPresetName;
    public final String presetValue = waterPresetValue;
    public final String presetLastUpdatedDate = waterPresetLastUpdatedDate;
    public final String presetRecordId = waterPresetRecordId;
    public final String presetRecordName = waterPresetRecordName;
    public final String presetSortedOrder = waterPresetSortedOrder;
    public final String presetType = waterPresetType;
    public final String presetUniqueId = waterPresetUniqueId;
    /**
     * presetCloudKitSync and googleSyncStatusColumn both resolve to "isCloudKitSync" on the same
     * waterPreset table.
     */
    public final String presetCloudKitSync = waterPresetIsCloudKitSync;
    public final String presetCloudKitUpdate = waterPresetIsCloudKitUpdate;

    /**
     * MacroObject columns are unprefixed. macroIsEnabled, macroIsArchived and macroType all
     * default to 0.
     */
    public final String macroIsCloudKitSync = "isCloudKitSync";
    public final String macroIsCloudKitUpdate = "isCloudKitUpdate";
    public final String macroIsEnabled = "isEnabled";
    public final String macroIsArchived = "isArchived";
    public final String macroLastUpdatedDate = "lastUpdatedDate";
    public final String macroName = "macroName";
    public final String macroRecordId = "recordId";
    public final String macroRecordName = "recordName";
    public final String macroSortedOrder = "sortedOrder";
    public final String macroType = "macroType";
    public final String macroUniqueId = "uniqueId";
    /**
     * Stored as "goal_value", a REAL column with no default.
     */
    public final String macroGoalValue = "goal_value";
    /**
     * color and otherSettings are created as TEXT on new installs. onUpgrade adds them with a text
     * default when an older MacroObject lacks them, and macroColumnNames lists them in that same
     * order.
     */
    public final String macroColor = "color";
    public final String macroOtherSettings = "otherSettings";
    public final String macroServerTimeStamp = "serverTimeStamp";


    /**
     * myFoods column names match recentLog's field_ names string for string. In myFoods,
     * field_caffeine is TEXT while the other nutrient columns are REAL.
     */
    public final String myFoodsFieldCaffeine = "field_caffeine";
    public final String myFoodsFieldCalcium = "field_calcium";
    public final String myFoodsFieldCarbs = "field_carbs";
    public final String myFoodsFieldCholesterol = "field_cholesterol";
    public final String myFoodsFieldEnergy = "field_energy";
    public final String myFoodsFieldFat = "field_fat";
    public final String myFoodsFieldFattyAcidsMonounsaturated = "field_fatty_acids_monounsaturated";
    public final String myFoodsFieldFattyAcidsPolyunsaturated = "field_fatty_acids_polyunsaturated";
    public final String myFoodsFieldFattyAcidsSaturated = "field_fatty_acids_saturated";
    public final String myFoodsFieldFattyAcidsTotalTrans = "field_fatty_acids_total_trans";
    public final String myFoodsFieldFibre = "field_fibre";
    public final String myFoodsFieldFolate = "field_folate";
    public final String myFoodsFieldIron = "field_iron";
    public final String myFoodsFieldMagnesium = "field_magnesium";
    public final String myFoodsFieldNiacin = "field_niacin";
    public final String myFoodsFieldPhosphorus = "field_phosphorus";
    public final String myFoodsFieldPotassium = "field_potassium";
    public final String myFoodsFieldProtein = "field_protein";
    public final String myFoodsFieldRiboflavin = "field_riboflavin";
    public final String myFoodsFieldSodium = "field_sodium";
    public final String myFoodsFieldSugar = "field_sugar";
    public final String myFoodsFieldAddedSugars = "field_added_sugars";
    public final String myFoodsFieldThiamin = "field_thiamin";
    public final String myFoodsFieldVitaminE = "field_vitamin_E";
    public final String myFoodsFieldVitaminA = "field_vitaminA";
    public final String myFoodsFieldVitaminAIu = "field_vitaminA_IU";
    public final String myFoodsFieldVitaminB6 = "field_vitaminB6";
    public final String myFoodsFieldVitaminB12 = "field_vitaminB12";
    public final String myFoodsFieldVitaminC = "field_vitaminC";
    public final String myFoodsFieldVitaminD = "field_vitaminD";
    public final String myFoodsFieldVitaminDD2Plus = "field_vitaminD_D2_plus_D3";
    public final String myFoodsFieldVitaminK = "field_vitaminK";
    public final String myFoodsFieldWater = "field_water";
    public final String myFoodsFieldZinc = "field_zinc";
    public final String myFoodsFoodName = "food_name";
    /**
     * TEXT identifier that sits beside uniqueId and ndbno as a separate column.
     */
    public final String myFoodsFoodIdentifier = "foodIdentifier";
    public final String myFoodsBrandName = "brand_name";
    public final String myFoodsBarcode = "barcode";
    /**
     * Declared REAL. The my-foods alias myFoodVersion resolves to it.
     */
    public final String myFoodsVersion = "version";
    public final String myFoodsNote = "note";
    public final String myFoodsFoodType = "foodType";
    /**
     * INTEGER DEFAULT 0, like foodType.
     */
    public final String myFoodsFoodSourceType = "foodSourceType";
    public final String myFoodsIsCloudKitUpdate = "isCloudKitUpdate";
    public final String myFoodsIsCloudKitSync = "isCloudKitSync";
    public final String myFoodsIconName = "iconName";
    public final String myFoodsIsArchived = "isArchived";
    /**
     * Added by onUpgrade, together with field_added_sugars, when an older myFoods lacks it. Both
     * are listed in myFoodsColumnNames.
     */
    public final String myFoodsIsAddedSugarsMigrated = "isAddedSugarsMigrated";
    public final String myFoodsLastUpdatedDate = "lastUpdatedDate";
    public final String myFoodsRecordId = "record_id";
    public final String myFoodsRecordName = "record_name";
    public final String myFoodsServingSize = "servingSize";
    public final String myFoodsServingSizeEqv = "servingSize_eqv";
    public final String myFoodsServingSizeEunit = "servingSize_eunit";
    public final String myFoodsServingSizeQty = "servingSize_qty";
    public final String myFoodsNdbno = "ndbno";
    /**
     * INTEGER DEFAULT 0, so new rows without an explicit order sort together at 0.
     */
    public final String myFoodsSortOrder = "sortOrder";
    public final String myFoodsTimestamp = "timestamp";
    public final String myFoodsUniqueId = "uniqueId";
    public final String myFoodsServerTimeStamp = "serverTimeStamp";

    /** myFoodsTable and its columns under the names the my-foods upload (AppStore) reads them by. */
    public final String myFoodTable = myFoodsTable;
    public final String myFoodCloudKitSync = myFoodsIsCloudKitSync;
    public final String myFoodCloudKitUpdate = myFoodsIsCloudKitUpdate;
    public final String myFoodBarcode = myFoodsBarcode;
    public final String myFoodBrandName = myFoodsBrandName;
    public final String myFoodCaffeine = myFoodsFieldCaffeine;
    public final String myFoodCalcium = myFoodsFieldCalcium;
    public final String myFoodCarbs = myFoodsFieldCarbs;
    public final String myFoodCholesterol = myFoodsFieldCholesterol;
    public final String myFoodEnergy = myFoodsFieldEnergy;
    public final String myFoodFat = myFoodsFieldFat;
    public final String myFoodFattyAcidsMonounsaturated = myFoodsFieldFattyAcidsMonounsaturated;
    public final String myFoodFattyAcidsPolyunsaturated = myFoodsFieldFattyAcidsPolyunsaturated;
    public final String myFoodFattyAcidsSaturated = myFoodsFieldFattyAcidsSaturated;
    public final String myFoodFattyAcidsTotalTrans = myFoodsFieldFattyAcidsTotalTrans;
    public final String myFoodFibre = myFoodsFieldFibre;
    public final String myFoodFolate = myFoodsFieldFolate;
    public final String myFoodIron = myFoodsFieldIron;
    public final String myFoodMagnesium = myFoodsFieldMagnesium;
    public final String myFoodNiacin = myFoodsFieldNiacin;
    public final String myFoodPhosphorus = myFoodsFieldPhosphorus;
    public final String myFoodPotassium = myFoodsFieldPotassium;
    public final String myFoodProtein = myFoodsFieldProtein;
    public final String myFoodRiboflavin = myFoodsFieldRiboflavin;
    public final String myFoodSodium = myFoodsFieldSodium;
    public final String myFoodSugar = myFoodsFieldSugar;
    public final String myFoodAddedSugars = myFoodsFieldAddedSugars;
    public final String myFoodThiamin = myFoodsFieldThiamin;
    public final String myFoodVitaminE = myFoodsFieldVitaminE;
    public final String myFoodVitaminA = myFoodsFieldVitaminA;
    public final String myFoodVitaminAIu = myFoodsFieldVitaminAIu;
    public final String myFoodVitaminB6 = myFoodsFieldVitaminB6;
    public final String myFoodVitaminB12 = myFoodsFieldVitaminB12;
    public final String myFoodVitaminC = myFoodsFieldVitaminC;
    public final String myFoodVitaminD = myFoodsFieldVitaminD;
    public final String myFoodVitaminDD2PlusD3 = myFoodsFieldVitaminDD2Plus;
    public final String myFoodVitaminK = myFoodsFieldVitaminK;
    public final String myFoodWater = myFoodsFieldWater;
    public final String myFoodZinc = myFoodsFieldZinc;
    public final String myFoodName = myFoodsFoodName;
    public final String myFoodIdentifier = myFoodsFoodIdentifier;
    public final String myFoodType = myFoodsFoodType;
    public final String myFoodSourceType = myFoodsFoodSourceType;
    public final String myFoodIconName = myFoodsIconName;
    public final String myFoodLastUpdatedDate = myFoodsLastUpdatedDate;
    public final String myFoodNote = myFoodsNote;
    public final String myFoodRecordName = myFoodsRecordName;
    public final String myFoodServingSize = myFoodsServingSize;
    public final String myFoodServingSizeEqv = myFoodsServingSizeEqv;
    public final String myFoodServingSizeEunit = myFoodsServingSizeEunit;
    public final String myFoodServingSizeQty = myFoodsServingSizeQty;
    public final String myFoodSortOrder = myFoodsSortOrder;
    public final String myFoodTimestamp = myFoodsTimestamp;
    public final String myFoodUniqueId = myFoodsUniqueId;
    public final String myFoodVersion = myFoodsVersion;
    public final String myFoodArchived = myFoodsIsArchived;
    /**
     * The last copies in this block. They are declared below the fields they read, as the Java
     * field initializer rule requires.
     */
    public final String myFoodAddedSugarsMigrated = myFoodsIsAddedSugarsMigrated;

    /**
     * Columns of the fasting table built by createWeightLogTable. startTime and endTime are
     * DATETIME with no default, while timestamp and lastUpdatedDate default to the insert time.
     */
    public final String planEndTime = "endTime";
    /**
     * Declared REAL, so a fractional duration is stored as given.
     */
    public final String planFastDuration = "fastDuration";
    public final String planIsArchived = "isArchived";
    public final String planIsCloudKitSync = "isCloudKitSync";
    public final String planIsCloudKitUpdate = "isCloudKitUpdate";
    public final String planLastUpdatedDate = "lastUpdatedDate";
    /**
     * TEXT column of the fasting table; MacroObject has a column of the same name.
     */
    public final String planOtherSettings = "otherSettings";
    public final String planType = "planType";
    public final String planStartTime = "startTime";
    public final String planTimestamp = "timestamp";
    public final String planUniqueId = "uniqueId";

    /**
     * Holds 19 column names, index-paired with logAlterStatements in onUpgrade. Entry i is probed
     * on logFoodTable and, if absent, statement i is run. Adding a column means appending to both
     * arrays in the same position and raising the loop bound, or the wrong column would be
     * checked.
     */
    public final String[] healthFieldNamesToCheck = {"healthConnectDataOrigin", "healthConnectUUID", "isHealthConnectSync", "log_goalValueCaffeine", "log_goalValueCarbs", "log_goalValueCholesterol", "log_goalValueFat", "log_goalValueFiber", "log_goalValueIron", "log_goalValueNetCarbs", "log_goalValuePotassium", "log_goalValueProteins", "log_goalValueSodium", "log_goalValueSugar", "log_goalValueVitaminC", "log_goalValueVitaminD", "log_goalValueWater", "log_goalValueCalcium", "log_field_added_sugars"};
    /**
     * Index-paired with weightLogAlterStatements: origin, uuid, sync. onUpgrade probes weightLog
     * for each one and runs the matching ALTER when it is absent.
     */
    public final String[] healthConnectColumnNames = {"healthConnectDataOrigin", "healthConnectUUID", "isHealthConnectSync"};
    /**
     * The synced tables and their sync flags under the names the sync screen's error log counts by;
     * the Google sync marks a row synced in its isCloudKitSync column.
     */
    public final String waterTableName = waterPresetTable;
    public final String googleSyncStatusColumn = waterPresetIsCloudKitSync;
    public final String macroTableName = macroObjectTable;
    public final String macroSyncStatus = macroIsCloudKitSync;
    public final String plateTableName = plateTable;
    public final String plateSyncStatus = plateIsCloudKitSync;
    public final String plateFoodTableName = plateFoodTable;
    /**
     * Resolves to "isCloudKitSync". It comes from the logFood* group because that group names
     * plateFoodTable's columns.
     */
    public final String plateFoodSyncStatus = logFoodIsCloudKitSync;
    /**
     * The settings table in this pairing is MealType, and its flag is the prefixed
     * meal_isCloudKitSync.
     */
    public final String settingsTableName = mealTypeTable;
    public final String settingsGoogleSyncStatusColumn = mealIsCloudKitSync;
    public final String reminderTableName = reminderTable;
    public final String reminderGoogleSyncStatusColumn = reminderIsCloudKitSync;
    public final String weightLogTableName = weightLogTable;
    public final String weightLogGoogleSyncStatusColumn = weightLogIsCloudKitSync;
    public final String logItemTableName = logFoodTable;
    /**
     * Resolves to "log_isCloudKitSync". MealType, Reminder and logFoodTable use prefixed flag
     * names and the other tables use plain isCloudKitSync, so each table has to be paired with its
     * own column field.
     */
    public final String logItemGoogleSyncStatusColumn = logIsCloudKitSync;
    public final String recentLogTableName = recentLogTable;
    public final String recentLogGoogleSyncStatusColumn = recentLogIsCloudKitSync;
    public final String myFoodTableName = myFoodsTable;
    public final String myFoodSyncColumn = myFoodsIsCloudKitSync;
    /**
     * Index-paired with macroAlterStatements: color first, then otherSettings.
     */
    public final String[] macroColumnNames = {"color", "otherSettings"};
    /**
     * Index-paired with myFoodsAlterStatements: field_added_sugars first, then
     * isAddedSugarsMigrated.
     */
    public final String[] myFoodsColumnNames = {"field_added_sugars", "isAddedSugarsMigrated"};
    /**
     * The upgrade uses this list to check plateFoodTable, not logFoodTable. Its two strings equal
     * logFoodAddedSugars and logFoodIsAddedSugarsMigrated, in the order of
     * plateFoodAlterStatements.
     */
    public final String[] logColumnNames = {"field_added_sugars", "isAddedSugarsMigrated"};
    /**
     * Index-paired with recentLogAlterStatements in the same two-column order as
     * myFoodsColumnNames.
     */
    public final String[] recentLogColumnNames = {"field_added_sugars", "isAddedSugarsMigrated"};



    // Reports whether the table has the column; any query failure counts as "absent".
    public static boolean columnExists(SQLiteDatabase database, String table, String column) {
        boolean exists = false;
        Cursor cursor = null;
        try {
            // Only the result's column names matter, and SQLite supplies them even when the table
            // has no rows. For example, an empty recentLog that has usageCount still yields a
            // non-negative index.
            cursor = database.rawQuery("Select * from " + table + " limit 1", null);
            // getColumnIndex returns -1 when the result set has no column of that name.
            if (cursor.getColumnIndex(column) != -1) {
                exists = true;
            }
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the cursor on every path. A failure during close is
            // ignored and does not change the result.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        return exists;
    }

    public CaloryDatabaseHelper(Context context) {
        // "Calory" is the database file name and 9 is the schema version. The null factory gives
        // the default cursor class. Raising 9 makes the framework call onUpgrade on an existing
        // install the next time it opens the database.
        super(context, "Calory", (SQLiteDatabase.CursorFactory) null, 9);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the framework finds no database file. Each CREATE already includes the
        // columns that onUpgrade adds by ALTER, so on a fresh install every columnExists probe
        // finds its column and no ALTER runs.
        db.execSQL("CREATE TABLE " + this.waterPresetTable + "(" + this.waterPresetName + " TEXT," + this.waterPresetSortedOrder + " INTEGER DEFAULT 0," + this.waterPresetLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.waterPresetRecordName + " TEXT," + this.waterPresetUniqueId + " TEXT," + this.waterPresetIsCloudKitSync + " INTEGER DEFAULT 0," + this.waterPresetIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.waterPresetType + " INTEGER DEFAULT 0," + this.waterPresetValue + " REAL," + this.waterPresetServerTimeStamp + " DATETIME," + this.waterPresetRecordId + " BLOB)");
        db.execSQL("CREATE TABLE " + this.macroObjectTable + "(" + this.macroName + " TEXT," + this.macroSortedOrder + " INTEGER DEFAULT 0," + this.macroLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.macroRecordName + " TEXT," + this.macroUniqueId + " TEXT," + this.macroColor + " TEXT," + this.macroOtherSettings + " TEXT," + this.macroIsCloudKitSync + " INTEGER DEFAULT 0," + this.macroIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.macroIsEnabled + " INTEGER DEFAULT 0," + this.macroIsArchived + " INTEGER DEFAULT 0," + this.macroType + " INTEGER DEFAULT 0," + this.macroGoalValue + " REAL," + this.macroServerTimeStamp + " DATETIME," + this.macroRecordId + " BLOB)");
        // logFoodTable is created with the per-nutrient goal columns, log_field_added_sugars and
        // the three health columns that onUpgrade otherwise adds. These columns have to stay in
        // both places when the list changes.
        db.execSQL("CREATE TABLE " + this.logFoodTable + "(" + this.logClient + " TEXT," + this.logCaloryType + " INTEGER DEFAULT 0," + this.logColorName + " TEXT," + this.logDtMonth + " INTEGER," + this.logDtString + " TEXT," + this.logFieldCaffeine + " TEXT," + this.logFieldCalcium + " REAL," + this.logFieldCarbs + " REAL," + this.logFieldCholesterol + " REAL," + this.logFieldEnergy + " REAL," + this.logFieldFat + " REAL," + this.logFieldFattyAcidsMonounsaturated + " REAL," + this.logFieldFattyAcidsPolyunsaturated + " REAL," + this.logFieldFattyAcidsSaturated + " REAL," + this.logFieldFattyAcidsTotalTrans + " REAL," + this.logFieldFibre + " REAL," + this.logFieldFolate + " REAL," + this.logFieldIron + " REAL," + this.logFieldMagnesium + " REAL," + this.logFieldNiacin + " REAL," + this.logFieldPhosphorus + " REAL," + this.logFieldPotassium + " REAL," + this.logFieldProtein + " REAL," + this.logFieldRiboflavin + " REAL," + this.logFieldSodium + " REAL," + this.logFieldSugar + " REAL," + this.logFieldAddedSugars + " REAL," + this.logFieldThiamin + " REAL," + this.logFieldVitaminE + " REAL," + this.logFieldVitaminA + " REAL," + this.logFieldVitaminAIu + " REAL," + this.logFieldVitaminB6 + " REAL," + this.logFieldVitaminB12 + " REAL," + this.logFieldVitaminC + " REAL," + this.logFieldVitaminD + " REAL," + this.logFieldVitaminDD2Plus + " REAL," + this.logFieldVitaminK + " REAL," + this.logFieldWater + " REAL," + this.logFieldZinc + " REAL," + this.logFoodNameValue + " TEXT," + this.logFoodTypeValue + " INTEGER DEFAULT 0," + this.logGoalValue + " REAL," + this.logGoalValueCaffeine + " REAL," + this.logGoalValueCarbs + " REAL," + this.logGoalValueCholesterol + " REAL," + this.logGoalValueFat + " REAL," + this.logGoalValueFiber + " REAL," + this.logGoalValueIron + " REAL," + this.logGoalValueNetCarbs + " REAL," + this.logGoalValuePotassium + " REAL," + this.logGoalValueProteins + " REAL," + this.logGoalValueSodium + " REAL," + this.logGoalValueSugar + " REAL," + this.logGoalValueVitaminC + " REAL," + this.logGoalValueVitaminD + " REAL," + this.logGoalValueWater + " REAL," + this.logGoalValueCalcium + " REAL," + this.logHealthUuid + " TEXT," + this.logLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.logMealCategory + " INTEGER DEFAULT 0," + this.logNdbno + " TEXT," + this.logNixItemId + " TEXT," + this.logNote + " TEXT," + this.logPlateUniqueId + " TEXT," + this.logPlateFoodUniqueId + " TEXT," + this.logRecordId + " BLOB," + this.logRecordName + " TEXT," + this.logPlateName + " TEXT," + this.logIconName + " TEXT," + this.logServingSize + " TEXT," + this.logServingSizeQty + " REAL," + this.logServingSizeEqv + " REAL," + this.logServingSizeEunit + " TEXT," + this.logSource + " TEXT," + this.logTimestamp + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.logIsArchived + " INTEGER DEFAULT 0," + this.logIsBurnedCalorie + " INTEGER DEFAULT 0," + this.logIsSummary + " INTEGER DEFAULT 0," + this.logHealthKitSync + " INTEGER DEFAULT 0," + this.logIsCloudKitSync + " INTEGER DEFAULT 0," + this.logIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.logUniqueId + " TEXT," + this.healthConnectUuid + " TEXT DEFAULT ''," + this.healthConnectDataOrigin + " TEXT DEFAULT ''," + this.isHealthConnectSync + " INTEGER DEFAULT 0," + this.logServerTimeStamp + " DATETIME," + this.logUsedQuantity + " REAL" + ")");
        db.execSQL("CREATE TABLE " + this.recentLogTable + "(" + this.recentLogClient + " TEXT," + this.recentLogCaloryType + " INTEGER DEFAULT 0," + this.recentLogColorName + " TEXT," + this.recentLogDtMonth + " INTEGER," + this.recentLogDtString + " TEXT," + this.recentLogFieldCaffeine + " TEXT," + this.recentLogFieldCalcium + " REAL," + this.recentLogFieldCarbs + " REAL," + this.recentLogFieldCholesterol + " REAL," + this.recentLogFieldEnergy + " REAL," + this.recentLogFieldFat + " REAL," + this.recentLogFieldFattyAcidsMonounsaturated + " REAL," + this.recentLogFieldFattyAcidsPolyunsaturated + " REAL," + this.recentLogFieldFattyAcidsSaturated + " REAL," + this.recentLogFieldFattyAcidsTotalTrans + " REAL," + this.recentLogFieldFibre + " REAL," + this.recentLogFieldFolate + " REAL," + this.recentLogFieldIron + " REAL," + this.recentLogFieldMagnesium + " REAL," + this.recentLogFieldNiacin + " REAL," + this.recentLogFieldPhosphorus + " REAL," + this.recentLogFieldPotassium + " REAL," + this.recentLogFieldProtein + " REAL," + this.recentLogFieldRiboflavin + " REAL," + this.recentLogFieldSodium + " REAL," + this.recentLogFieldSugar + " REAL," + this.recentLogFieldAddedSugars + " REAL," + this.recentLogFieldThiamin + " REAL," + this.recentLogFieldVitaminE + " REAL," + this.recentLogFieldVitaminA + " REAL," + this.recentLogFieldVitaminAIu + " REAL," + this.recentLogFieldVitaminB6 + " REAL," + this.recentLogFieldVitaminB12 + " REAL," + this.recentLogFieldVitaminC + " REAL," + this.recentLogFieldVitaminD + " REAL," + this.recentLogFieldVitaminDD2Plus + " REAL," + this.recentLogFieldVitaminK + " REAL," + this.recentLogFieldWater + " REAL," + this.recentLogFieldZinc + " REAL," + this.recentLogFoodName + " TEXT," + this.recentLogFoodType + " INTEGER DEFAULT 0," + this.recentLogGoalValue + " REAL," + this.recentLogHealthUuid + " TEXT," + this.recentLogLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.recentLogMealCategory + " INTEGER DEFAULT 0," + this.recentLogNdbno + " TEXT," + this.recentLogNote + " TEXT," + this.recentLogPlateUniqueId + " TEXT," + this.recentLogPlateFoodUniqueId + " TEXT," + this.recentLogRecordId + " BLOB," + this.recentLogRecordName + " TEXT," + this.recentLogPlateName + " TEXT," + this.recentLogIconName + " TEXT," + this.recentLogServingSize + " TEXT," + this.recentLogServingSizeQty + " REAL," + this.recentLogServingSizeEqv + " REAL," + this.recentLogServingSizeEunit + " TEXT," + this.recentLogSource + " TEXT," + this.recentLogTimestamp + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.recentLogIsArchived + " INTEGER DEFAULT 0," + this.recentLogIsAddedSugarsMigrated + " INTEGER DEFAULT 0," + this.recentLogUsageCount + " INTEGER DEFAULT 0," + this.recentLogIsSummary + " INTEGER DEFAULT 0," + this.recentLogHealthKitSync + " INTEGER DEFAULT 0," + this.recentLogIsCloudKitSync + " INTEGER DEFAULT 0," + this.recentLogIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.recentLogUniqueId + " TEXT," + this.recentLogServerTimeStamp + " DATETIME," + this.recentLogUsedQuantity + " REAL" + ")");
        // plateFoodTable includes field_added_sugars and isAddedSugarsMigrated, which
        // getFoodModelsForPlate reads for every row.
        db.execSQL("CREATE TABLE " + this.plateFoodTable + "(" + this.logFoodPlateUniqueId + " TEXT," + this.logFoodCaloryType + " INTEGER DEFAULT 0," + this.logFoodCaffeine + " REAL," + this.logFoodCalcium + " REAL," + this.logFoodCarbs + " REAL," + this.logFoodCholesterol + " REAL," + this.logFoodEnergy + " REAL," + this.logFoodFat + " REAL," + this.logFoodFattyAcidsMonounsaturated + " REAL," + this.logFoodFattyAcidsPolyunsaturated + " REAL," + this.logFoodFattyAcidsSaturated + " REAL," + this.logFoodFattyAcidsTotalTrans + " REAL," + this.logFoodFibre + " REAL," + this.logFoodFolate + " REAL," + this.logFoodIron + " REAL," + this.logFoodMagnesium + " REAL," + this.logFoodNiacin + " REAL," + this.logFoodPhosphorus + " REAL," + this.logFoodPotassium + " REAL," + this.logFoodProtein + " REAL," + this.logFoodRiboflavin + " REAL," + this.logFoodSodium + " REAL," + this.logFoodSugar + " REAL," + this.logFoodAddedSugars + " REAL," + this.logFoodIsAddedSugarsMigrated + " INTEGER DEFAULT 0," + this.logFoodThiamin + " REAL," + this.logFoodVitaminE + " REAL," + this.logFoodVitaminA + " REAL," + this.logFoodVitaminAIu + " REAL," + this.logFoodVitaminB6 + " REAL," + this.logFoodVitaminB12 + " REAL," + this.logFoodVitaminC + " REAL," + this.logFoodVitaminD + " REAL," + this.logFoodVitaminDD2Plus + " REAL," + this.logFoodVitaminK + " REAL," + this.logFoodWater + " REAL," + this.logFoodCaloryUnit + " REAL," + this.logFoodZinc + " REAL," + this.logFoodLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.logFoodName + " TEXT," + this.logFoodType + " INTEGER DEFAULT 0," + this.logFoodNdbno + " TEXT," + this.logFoodIconName + " TEXT," + this.logFoodRecordName + " TEXT," + this.logFoodServingSize + " TEXT," + this.logFoodRecordId + " BLOB," + this.logFoodIsArchived + " INTEGER DEFAULT 0," + this.logFoodIsCloudKitSync + " INTEGER DEFAULT 0," + this.logFoodIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.logFoodServingSizeEqv + " REAL," + this.logFoodServingSizeQty + " REAL," + this.logFoodServingSizeEunit + " TEXT," + this.logFoodUniqueId + " TEXT," + this.logFoodServerTimeStamp + " DATETIME," + this.logFoodUsedQuantity + " REAL)");
        // Three DATETIME columns default to the insert time. plateTable also declares its
        // record_id as TEXT.
        db.execSQL("CREATE TABLE " + this.plateTable + "(" + this.plateUniqueId + " TEXT," + this.plateSortOrder + " INTEGER DEFAULT 0," + this.plateCreationDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.plateDeletionDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.plateLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.plateRecordName + " TEXT," + this.plateColorName + " TEXT," + this.plateIconName + " TEXT," + this.plateIdentifier + " TEXT," + this.plateRecordId + " TEXT," + this.plateName + " TEXT," + this.plateIsArchived + " INTEGER DEFAULT 0," + this.plateIsDisplayName + " INTEGER DEFAULT 0," + this.plateIsCloudKitSync + " INTEGER DEFAULT 0," + this.plateIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.plateTotalFat + " REAL," + this.plateTotalCarbs + " REAL," + this.plateTotalProtein + " REAL," + this.plateServerTimeStamp + " DATETIME," + this.plateCalorySize + " REAL)");
        db.execSQL("CREATE TABLE " + this.mealTypeTable + "(" + this.mealUniqueId + " TEXT," + this.mealCategory + " INTEGER DEFAULT 0," + this.mealLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.mealRecordName + " TEXT," + this.mealTitle + " TEXT," + this.mealIsSystem + " INTEGER DEFAULT 0," + this.mealIsActive + " INTEGER DEFAULT 0," + this.mealIsArchived + " INTEGER DEFAULT 0," + this.mealIsCloudKitSync + " INTEGER DEFAULT 0," + this.mealIsCloudkitUpdate + " INTEGER DEFAULT 0," + this.mealStartTime + " TEXT," + this.mealEndTime + " TEXT," + this.mealServerTimeStamp + " DATETIME," + this.mealSortOrder + " INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE " + this.weightLogTable + "(" + this.weightLogUniqueId + " TEXT," + this.weightLogLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.weightLogTimestamp + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.weightLogRecordId + " BLOB," + this.weightLogRecordName + " TEXT," + this.weightLogHealthKitUuid + " TEXT," + this.weightLogDtString + " TEXT," + this.weightLogDtMonth + " INTEGER," + this.weightLogHealthKitSync + " INTEGER DEFAULT 0," + this.weightLogIsArchived + " INTEGER DEFAULT 0," + this.weightLogIsCloudKitSync + " INTEGER DEFAULT 0," + this.weightLogIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.weightLogServerTimeStamp + " DATETIME," + this.weightLogHealthConnectUuid + " TEXT DEFAULT ''," + this.weightLogHealthConnectDataOrigin + " TEXT DEFAULT ''," + this.weightLogIsHealthConnectSync + " INTEGER DEFAULT 0," + this.weightLogWeight + " REAL)");
        // reminder_KEY_ID is the auto-assigned integer key. Every other column has a default or
        // may be NULL.
        db.execSQL("CREATE TABLE " + this.reminderTable + "(" + this.reminderUniqueId + " TEXT," + this.reminderIsArchived + " INTEGER DEFAULT 0," + this.reminderKeyId + " INTEGER PRIMARY KEY AUTOINCREMENT," + this.reminderLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.reminderTime + " DATETIME," + this.reminderRecordName + " TEXT," + this.reminderTimeString + " TEXT," + this.reminderRecordId + " BLOB," + this.reminderIsDefault + " INTEGER DEFAULT 0," + this.reminderIsCloudKitSync + " INTEGER DEFAULT 0," + this.reminderIsCloudKitUpdate + " INTEGER DEFAULT 0," + this.reminderServerTimeStamp + " DATETIME," + this.reminderIsEnabled + " INTEGER DEFAULT 0)");
        // UserProfile has no recordId default; birthdate, burnedCaloryStartDate,
        // waterTrackingStartDate, lastUpdatedDate and timestamp default to the insert time.
        db.execSQL("CREATE TABLE " + this.userProfileTable + "(" + this.userActivityLevel + " TEXT," + this.userAllowManual + " INTEGER DEFAULT 0," + this.userBirthdate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.userBurnedCaloryStartDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.userCaloryUnit + " TEXT," + this.userGender + " INTEGER," + this.userHeight + " REAL," + this.userHeightUnit + " TEXT," + this.userIsBurnedCalorie + " INTEGER DEFAULT 0," + this.userIsCloudkitSync + " INTEGER DEFAULT 0," + this.userIsCloudkitUpdate + " INTEGER DEFAULT 0," + this.userIsMacroEnabled + " INTEGER DEFAULT 0," + this.userIsWaterTracking + " INTEGER DEFAULT 0," + this.userLastUpdatedDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.userName + " TEXT," + this.userRecordId + " BLOB," + this.userRecordName + " TEXT," + this.userTimestamp + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.userUniqueId + " TEXT," + this.userUpdatedGoal + " REAL," + this.userWaterGoal + " REAL," + this.userWaterTrackingStartDate + " DATETIME DEFAULT CURRENT_TIMESTAMP," + this.userWaterUnit + " INTEGER," + this.userWeight + " REAL," + this.userWeightGoalType + " INTEGER," + this.userWeightPace + " INTEGER," + this.userWeekStart + " INTEGER," + this.userWeightTarget + " REAL," + this.userServerTimeStamp + " DATETIME," + this.userWeightUnit + " TEXT)");

        // Passes plain "CREATE TABLE ", which ends in a space because createMacroObjectTable
        // appends the table name straight after the prefix.
        createMacroObjectTable(db, "CREATE TABLE ");
        // Builds the fasting table. createWeightLogTable inserts its own space after the prefix.
        createWeightLogTable(db, "CREATE TABLE ");
    }

    /**
     * Issues one CREATE for fastingLogTable with the plan* columns. The prefix decides between
     * CREATE TABLE and CREATE TABLE IF NOT EXISTS, so onCreate and onUpgrade can share the same
     * column list.
     */
    public final void createWeightLogTable(SQLiteDatabase db, String prefix) {
        db.execSQL(new StringBuilder(prefix).append(" ").append(this.fastingLogTable).append(" ( ").append(this.planTimestamp).append(" DATETIME DEFAULT CURRENT_TIMESTAMP,").append(this.planLastUpdatedDate).append(" DATETIME DEFAULT CURRENT_TIMESTAMP,").append(this.planUniqueId).append(" TEXT,").append(this.planOtherSettings).append(" TEXT,").append(this.planType).append(" INTEGER DEFAULT 0,").append(this.planIsArchived).append(" INTEGER DEFAULT 0,").append(this.planIsCloudKitSync).append(" INTEGER DEFAULT 0,").append(this.planIsCloudKitUpdate).append(" INTEGER DEFAULT 0,").append(this.planFastDuration).append(" REAL,").append(this.planEndTime).append(" DATETIME,").append(this.planStartTime).append(" DATETIME ").append(")").toString());
    }


    /**
     * Issues one CREATE for myFoodsTable, including the two added-sugars columns. The prefix is
     * joined directly to the table name, so it must end with a space, as both callers' prefixes
     * do.
     */
    public final void createMacroObjectTable(SQLiteDatabase db, String prefix) {
        db.execSQL(new StringBuilder(prefix).append(this.myFoodsTable).append("(").append(this.myFoodsBarcode).append(" TEXT,").append(this.myFoodsBrandName).append(" TEXT,").append(this.myFoodsFieldCaffeine).append(" TEXT,").append(this.myFoodsFieldCalcium).append(" REAL,").append(this.myFoodsFieldCarbs).append(" REAL,").append(this.myFoodsFieldCholesterol).append(" REAL,").append(this.myFoodsFieldEnergy).append(" REAL,").append(this.myFoodsFieldFat).append(" REAL,").append(this.myFoodsFieldFattyAcidsMonounsaturated).append(" REAL,").append(this.myFoodsFieldFattyAcidsPolyunsaturated).append(" REAL,").append(this.myFoodsFieldFattyAcidsSaturated).append(" REAL,").append(this.myFoodsFieldFattyAcidsTotalTrans).append(" REAL,").append(this.myFoodsFieldFibre).append(" REAL,").append(this.myFoodsFieldFolate).append(" REAL,").append(this.myFoodsFieldIron).append(" REAL,").append(this.myFoodsFieldMagnesium).append(" REAL,").append(this.myFoodsFieldNiacin).append(" REAL,").append(this.myFoodsFieldPhosphorus).append(" REAL,").append(this.myFoodsFieldPotassium).append(" REAL,").append(this.myFoodsFieldProtein).append(" REAL,").append(this.myFoodsFieldRiboflavin).append(" REAL,").append(this.myFoodsFieldSodium).append(" REAL,").append(this.myFoodsFieldSugar).append(" REAL,").append(this.myFoodsFieldAddedSugars).append(" REAL,").append(this.myFoodsFieldThiamin).append(" REAL,").append(this.myFoodsFieldVitaminE).append(" REAL,").append(this.myFoodsFieldVitaminA).append(" REAL,").append(this.myFoodsFieldVitaminAIu).append(" REAL,").append(this.myFoodsFieldVitaminB6).append(" REAL,").append(this.myFoodsFieldVitaminB12).append(" REAL,").append(this.myFoodsFieldVitaminC).append(" REAL,").append(this.myFoodsFieldVitaminD).append(" REAL,").append(this.myFoodsFieldVitaminDD2Plus).append(" REAL,").append(this.myFoodsFieldVitaminK).append(" REAL,").append(this.myFoodsFieldWater).append(" REAL,").append(this.myFoodsFieldZinc).append(" REAL,").append(this.myFoodsFoodName).append(" TEXT,").append(this.myFoodsFoodIdentifier).append(" TEXT,").append(this.myFoodsFoodSourceType).append(" INTEGER DEFAULT 0,").append(this.myFoodsFoodType).append(" INTEGER DEFAULT 0,").append(this.myFoodsIconName).append(" TEXT,").append(this.myFoodsLastUpdatedDate).append(" DATETIME DEFAULT CURRENT_TIMESTAMP,").append(this.myFoodsNdbno).append(" TEXT,").append(this.myFoodsNote).append(" TEXT,").append(this.myFoodsRecordId).append(" BLOB,").append(this.myFoodsRecordName).append(" TEXT,").append(this.myFoodsServingSize).append(" TEXT,").append(this.myFoodsServingSizeQty).append(" REAL,").append(this.myFoodsServingSizeEqv).append(" REAL,").append(this.myFoodsServingSizeEunit).append(" TEXT,").append(this.myFoodsTimestamp).append(" DATETIME DEFAULT CURRENT_TIMESTAMP,").append(this.myFoodsIsArchived).append(" INTEGER DEFAULT 0,").append(this.myFoodsIsAddedSugarsMigrated).append(" INTEGER DEFAULT 0,").append(this.myFoodsIsCloudKitSync).append(" INTEGER DEFAULT 0,").append(this.myFoodsIsCloudKitUpdate).append(" INTEGER DEFAULT 0,").append(this.myFoodsSortOrder).append(" INTEGER DEFAULT 0,").append(this.myFoodsUniqueId).append(" TEXT,").append(this.myFoodsVersion).append(" REAL,").append(this.myFoodsServerTimeStamp).append(" DATETIME").append(")").toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework calls onUpgrade only when the stored version is lower than 9, so this
        // branch is the one that runs on an existing install.
        if (newVersion > oldVersion) {
            // IF NOT EXISTS lets an install that already has myFoods keep that table and its rows.
            // Only an install lacking it gets an empty new table.
            this.createMacroObjectTable(db, "CREATE TABLE IF NOT EXISTS ");

            // Same IF NOT EXISTS rule for the fasting table, so this step can run on any older
            // version without failing on an existing table.
            this.createWeightLogTable(db, "CREATE TABLE IF NOT EXISTS ");
            // Each column is only added when the existing table lacks it.
            String[] logAlterStatements = new String[]{"ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.healthConnectDataOrigin + " TEXT DEFAULT ''", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.healthConnectUuid + " TEXT DEFAULT ''", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.isHealthConnectSync + " INTEGER DEFAULT 0", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueCaffeine + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueCarbs + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueCholesterol + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueFat + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueFiber + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueIron + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueNetCarbs + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValuePotassium + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueProteins + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueSodium + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueSugar + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueVitaminC + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueVitaminD + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueWater + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logGoalValueCalcium + " REAL", "ALTER TABLE " + this.logFoodTable + " ADD COLUMN " + this.logFieldAddedSugars + " REAL DEFAULT 0.0"};

            // The bound 19 equals the length of both healthFieldNamesToCheck and
            // logAlterStatements. For example, if a table has the three health columns but not
            // log_goalValueCaffeine, steps 0 to 2 are skipped and step 3 adds the caffeine column.
            for (int i = 0; i < 19; ++i) {
                if (!columnExists(db, this.logFoodTable, this.healthFieldNamesToCheck[i])) {
                    db.execSQL(logAlterStatements[i]);
                }
            }

            // Adds the three health columns to weightLog when absent, with the same defaults
            // onCreate uses.
            String[] weightLogAlterStatements = new String[]{"ALTER TABLE " + this.weightLogTable + " ADD COLUMN " + this.weightLogHealthConnectDataOrigin + " TEXT DEFAULT ''", "ALTER TABLE " + this.weightLogTable + " ADD COLUMN " + this.weightLogHealthConnectUuid + " TEXT DEFAULT ''", "ALTER TABLE " + this.weightLogTable + " ADD COLUMN " + this.weightLogIsHealthConnectSync + " INTEGER DEFAULT 0"};

            // Pairs by index with healthConnectColumnNames, so each probe and its ALTER name the
            // same column.
            for (int i = 0; i < 3; ++i) {
                if (!columnExists(db, this.weightLogTable, this.healthConnectColumnNames[i])) {
                    db.execSQL(weightLogAlterStatements[i]);
                }
            }

            // The ALTER form gives color and otherSettings a text default, so existing macro rows
            // receive it instead of NULL.
            String[] macroAlterStatements = new String[]{"ALTER TABLE " + this.macroObjectTable + " ADD COLUMN " + this.macroColor + " TEXT DEFAULT ''", "ALTER TABLE " + this.macroObjectTable + " ADD COLUMN " + this.macroOtherSettings + " TEXT DEFAULT ''"};

            // Bound 2 matches both macroColumnNames and macroAlterStatements.
            for (int i = 0; i < 2; ++i) {
                if (!columnExists(db, this.macroObjectTable, this.macroColumnNames[i])) {
                    db.execSQL(macroAlterStatements[i]);
                }
            }

            // Existing myFoods rows read 0.0 for added sugars and 0 for the migrated flag after
            // these ALTERs.
            String[] myFoodsAlterStatements = new String[]{"ALTER TABLE " + this.myFoodsTable + " ADD COLUMN " + this.myFoodsFieldAddedSugars + " REAL DEFAULT 0.0", "ALTER TABLE " + this.myFoodsTable + " ADD COLUMN " + this.myFoodsIsAddedSugarsMigrated + " INTEGER DEFAULT 0"};

            // myFoods itself was ensured by createMacroObjectTable above, so the probe runs
            // against a table that exists.
            for (int i = 0; i < 2; ++i) {
                if (!columnExists(db, this.myFoodsTable, this.myFoodsColumnNames[i])) {
                    db.execSQL(myFoodsAlterStatements[i]);
                }
            }

            // Example: if an older plateFoodTable has field_added_sugars but not
            // isAddedSugarsMigrated, only the second ALTER runs, and its existing rows then read
            // 0, which getFoodModelsForPlate reports as false.
            String[] plateFoodAlterStatements = new String[]{"ALTER TABLE " + this.plateFoodTable + " ADD COLUMN " + this.logFoodAddedSugars + " REAL DEFAULT 0.0", "ALTER TABLE " + this.plateFoodTable + " ADD COLUMN " + this.logFoodIsAddedSugarsMigrated + " INTEGER DEFAULT 0"};

            for (int i = 0; i < 2; ++i) {
                if (!columnExists(db, this.plateFoodTable, this.logColumnNames[i])) {
                    db.execSQL(plateFoodAlterStatements[i]);
                }
            }

            // Same two columns and defaults as for myFoods and plateFoodTable, applied to
            // recentLog.
            String[] recentLogAlterStatements = new String[]{"ALTER TABLE " + this.recentLogTable + " ADD COLUMN " + this.recentLogFieldAddedSugars + " REAL DEFAULT 0.0", "ALTER TABLE " + this.recentLogTable + " ADD COLUMN " + this.recentLogIsAddedSugarsMigrated + " INTEGER DEFAULT 0"};

            // Pairs by index with recentLogColumnNames.
            for (int i = 0; i < 2; ++i) {
                if (!columnExists(db, this.recentLogTable, this.recentLogColumnNames[i])) {
                    db.execSQL(recentLogAlterStatements[i]);
                }
            }
        } else {
            // Runs onCreate's plain CREATE TABLE statements when newVersion is not greater than
            // oldVersion.
            this.onCreate(db);
        }

    }

    /**
     * Returns the non-archived plateFoodTable rows whose plate_uniqueId equals the argument, one
     * FoodModel per row in cursor order. It returns an empty list when none match.
     */
    public final ArrayList<FoodModel> getFoodModelsForPlate(String uniueId) {
        // Opening for writing means the first call on a fresh helper may run onCreate or onUpgrade
        // before the query executes.
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList models = new ArrayList();
        StringBuilder query = new StringBuilder("SELECT * FROM ");
        query.append(this.plateFoodTable);
        query.append(" WHERE ");
        query.append(this.logFoodPlateUniqueId).append(" = ? AND ");
        // Only rows with isArchived = 0 are returned, so archived foods of the plate are left out.
        String sql = query.append(this.logFoodIsArchived).append("= 0").toString();
        // The id is passed as a bound argument, so its text is never spliced into the SQL.
        Cursor cursor = db.rawQuery(sql, new String[]{uniueId});
        if (cursor != null) {
            // moveToFirst runs only when the count is positive, so the do-while never reads from
            // an empty cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                do {
                    FoodModel model = new FoodModel();
                    // Each column is looked up by name per row. A missing column gives -1 from
                    // getColumnIndex, so every name read here must exist in the table; the
                    // added-sugars pair exists on older installs only because onUpgrade adds it.
                    model.setCaloryType(cursor.getInt(cursor.getColumnIndex(this.logFoodCaloryType)));
                    model.setField_caffeine(cursor.getDouble(cursor.getColumnIndex(this.logFoodCaffeine)));
                    model.setField_calcium(cursor.getDouble(cursor.getColumnIndex(this.logFoodCalcium)));
                    model.setField_carbs(cursor.getDouble(cursor.getColumnIndex(this.logFoodCarbs)));
                    // The calorie size comes from the "calory_size" column through
                    // logFoodCaloryUnit.
                    model.setCalory_size(cursor.getDouble(cursor.getColumnIndex(this.logFoodCaloryUnit)));
                    model.setField_cholesterol(cursor.getDouble(cursor.getColumnIndex(this.logFoodCholesterol)));
                    model.setField_energy(cursor.getDouble(cursor.getColumnIndex(this.logFoodEnergy)));
                    model.setField_fat(cursor.getDouble(cursor.getColumnIndex(this.logFoodFat)));
                    model.setField_fatty_acids_monounsaturated(cursor.getDouble(cursor.getColumnIndex(this.logFoodFattyAcidsMonounsaturated)));
                    model.setField_fatty_acids_polyunsaturated(cursor.getDouble(cursor.getColumnIndex(this.logFoodFattyAcidsPolyunsaturated)));
                    model.setField_fatty_acids_saturated(cursor.getDouble(cursor.getColumnIndex(this.logFoodFattyAcidsSaturated)));
                    model.setField_fatty_acids_total_trans(cursor.getDouble(cursor.getColumnIndex(this.logFoodFattyAcidsTotalTrans)));
                    model.setField_fibre(cursor.getDouble(cursor.getColumnIndex(this.logFoodFibre)));
                    model.setField_folate(cursor.getDouble(cursor.getColumnIndex(this.logFoodFolate)));
                    model.setField_iron(cursor.getDouble(cursor.getColumnIndex(this.logFoodIron)));
                    model.setField_magnesium(cursor.getDouble(cursor.getColumnIndex(this.logFoodMagnesium)));
                    model.setField_niacin(cursor.getDouble(cursor.getColumnIndex(this.logFoodNiacin)));
                    model.setField_phosphorus(cursor.getDouble(cursor.getColumnIndex(this.logFoodPhosphorus)));
                    model.setField_potassium(cursor.getDouble(cursor.getColumnIndex(this.logFoodPotassium)));
                    model.setField_protein(cursor.getDouble(cursor.getColumnIndex(this.logFoodProtein)));
                    model.setField_riboflavin(cursor.getDouble(cursor.getColumnIndex(this.logFoodRiboflavin)));
                    model.setField_sodium(cursor.getDouble(cursor.getColumnIndex(this.logFoodSodium)));
                    model.setField_sugar(cursor.getDouble(cursor.getColumnIndex(this.logFoodSugar)));
                    model.setField_added_sugars(cursor.getDouble(cursor.getColumnIndex(this.logFoodAddedSugars)));
                    // Any stored value other than 1 yields false, including the default 0 that
                    // onUpgrade gives existing rows.
                    model.setAddedSugarsMigrated(cursor.getInt(cursor.getColumnIndex(this.logFoodIsAddedSugarsMigrated)) == 1);
                    model.setField_thiamin(cursor.getDouble(cursor.getColumnIndex(this.logFoodThiamin)));
                    model.setField_vitamin_E(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminE)));
                    model.setField_vitaminA(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminA)));
                    model.setField_vitaminA_IU(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminAIu)));
                    model.setField_vitaminB6(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminB6)));
                    model.setField_vitaminB12(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminB12)));
                    model.setField_vitaminC(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminC)));
                    model.setField_vitaminD(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminD)));
                    model.setField_vitaminD_D2_plus_D3(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminDD2Plus)));
                    model.setField_vitaminK(cursor.getDouble(cursor.getColumnIndex(this.logFoodVitaminK)));
                    model.setField_water(cursor.getDouble(cursor.getColumnIndex(this.logFoodWater)));
                    model.setField_zinc(cursor.getDouble(cursor.getColumnIndex(this.logFoodZinc)));
                    // One String variable is reused for each text column before it is handed to
                    // its setter.
                    String value = cursor.getString(cursor.getColumnIndex(this.logFoodName));
                    model.setFood_name(value);
                    value = cursor.getString(cursor.getColumnIndex(this.logFoodIconName));
                    model.setIconName(value);
                    model.setFoodType(cursor.getInt(cursor.getColumnIndex(this.logFoodType)));
                    value = cursor.getString(cursor.getColumnIndex(this.logFoodNdbno));
                    model.setNdbno(value);
                    // Given the WHERE filter, this value equals the id passed in.
                    value = cursor.getString(cursor.getColumnIndex(this.logFoodPlateUniqueId));
                    model.setPlate_uniqueId(value);
                    value = cursor.getString(cursor.getColumnIndex(this.logFoodServingSize));
                    model.setServingSize(value);
                    model.setServingSize_eqv(cursor.getDouble(cursor.getColumnIndex(this.logFoodServingSizeEqv)));
                    value = cursor.getString(cursor.getColumnIndex(this.logFoodServingSizeEunit));
                    model.setServingSize_eunit(value);
                    model.setServingSize_qty(cursor.getDouble(cursor.getColumnIndex(this.logFoodServingSizeQty)));
                    value = cursor.getString(cursor.getColumnIndex(this.logFoodUniqueId));
                    model.setUniqueId(value);
                    // record id, record name, sync flags and the date columns of the row are not
                    // copied into the model.
                    model.setUsedQuantity(cursor.getDouble(cursor.getColumnIndex(this.logFoodUsedQuantity)));
                    models.add(model);
                } while (cursor.moveToNext());
            }

            // The cursor is closed after the last row. The database object is left open for other
            // callers.
            cursor.close();
        }

        return models;
    }


    /**
     * Returns getWritableDatabase, which opens the database and runs onCreate or onUpgrade if the
     * framework requires it.
     */
    public final SQLiteDatabase getWritableDb() {
        return this.getWritableDatabase();
    }

    /**
     * Returns "loglfoodTable", the same string as logItemTableName.
     */
    public final String getLogFoodTableName() {
        return this.logFoodTable;
    }

    /**
     * The getters from here down return logFoodTable's log_-prefixed names, apart from the three
     * health getters at the end.
     */
    public final String getLogClientName() {
        return this.logClient;
    }

    /**
     * Returns "log_caloryType", an INTEGER DEFAULT 0 column.
     */
    public final String getLogCaloryTypeName() {
        return this.logCaloryType;
    }

    public final String getLogColorNameName() {
        return this.logColorName;
    }

    /**
     * Returns the INTEGER dtMonth column of logFoodTable. getLogDtStringName returns the TEXT
     * dtString column that sits beside it.
     */
    public final String getLogDtMonthName() {
        return this.logDtMonth;
    }

    public final String getLogDtStringName() {
        return this.logDtString;
    }

    /**
     * Returns the caffeine column, which logFoodTable declares TEXT while its other nutrient
     * columns are REAL.
     */
    public final String getLogFieldCaffeineName() {
        return this.logFieldCaffeine;
    }

    public final String getLogFieldCalciumName() {
        return this.logFieldCalcium;
    }

    public final String getLogFieldCarbsName() {
        return this.logFieldCarbs;
    }

    public final String getLogFieldCholesterolName() {
        return this.logFieldCholesterol;
    }

    public final String getLogFieldEnergyName() {
        return this.logFieldEnergy;
    }

    public final String getLogFieldFatName() {
        return this.logFieldFat;
    }

    public final String getLogFieldFattyAcidsMonounsaturatedName() {
        return this.logFieldFattyAcidsMonounsaturated;
    }

    public final String getLogFieldFattyAcidsPolyunsaturatedName() {
        return this.logFieldFattyAcidsPolyunsaturated;
    }

    public final String getLogFieldFattyAcidsSaturatedName() {
        return this.logFieldFattyAcidsSaturated;
    }

    public final String getLogFieldFattyAcidsTotalTransName() {
        return this.logFieldFattyAcidsTotalTrans;
    }

    public final String getLogFieldFibreName() {
        return this.logFieldFibre;
    }

    public final String getLogFieldFolateName() {
        return this.logFieldFolate;
    }

    public final String getLogFieldIronName() {
        return this.logFieldIron;
    }

    public final String getLogFieldMagnesiumName() {
        return this.logFieldMagnesium;
    }

    public final String getLogFieldNiacinName() {
        return this.logFieldNiacin;
    }

    public final String getLogFieldPhosphorusName() {
        return this.logFieldPhosphorus;
    }

    public final String getLogFieldPotassiumName() {
        return this.logFieldPotassium;
    }

    /**
     * Returns "log_field_protein". plateFoodTable's protein column is "field_protein", a different
     * name.
     */
    public final String getLogFieldProteinName() {
        return this.logFieldProtein;
    }

    public final String getLogFieldRiboflavinName() {
        return this.logFieldRiboflavin;
    }

    public final String getLogFieldSodiumName() {
        return this.logFieldSodium;
    }

    public final String getLogFieldSugarName() {
        return this.logFieldSugar;
    }

    /**
     * Returns a column that older installs gain only through onUpgrade, where it is added with
     * DEFAULT 0.0.
     */
    public final String getLogFieldAddedSugarsName() {
        return this.logFieldAddedSugars;
    }

    public final String getLogFieldThiaminName() {
        return this.logFieldThiamin;
    }

    public final String getLogFieldVitaminEName() {
        return this.logFieldVitaminE;
    }

    public final String getLogFieldVitaminAName() {
        return this.logFieldVitaminA;
    }

    public final String getLogFieldVitaminAIuName() {
        return this.logFieldVitaminAIu;
    }

    public final String getLogFieldVitaminB6Name() {
        return this.logFieldVitaminB6;
    }

    public final String getLogFieldVitaminB12Name() {
        return this.logFieldVitaminB12;
    }

    public final String getLogFieldVitaminCName() {
        return this.logFieldVitaminC;
    }

    public final String getLogFieldVitaminDName() {
        return this.logFieldVitaminD;
    }

    public final String getLogFieldVitaminDD2PlusName() {
        return this.logFieldVitaminDD2Plus;
    }

    public final String getLogFieldVitaminKName() {
        return this.logFieldVitaminK;
    }

    public final String getLogFieldWaterName() {
        return this.logFieldWater;
    }

    public final String getLogFieldZincName() {
        return this.logFieldZinc;
    }

    /**
     * Returns logFoodNameValue, "log_food_name", not logFoodName, which is plateFoodTable's
     * "food_name".
     */
    public final String getLogFoodNameName() {
        return this.logFoodNameValue;
    }

    /**
     * Returns the single log_goalValue column, which is present in every table onCreate builds and
     * is not in the upgrade list.
     */
    public final String getLogGoalValueName() {
        return this.logGoalValue;
    }

    /**
     * The goal getters from here through calcium return columns listed in healthFieldNamesToCheck.
     * onUpgrade adds them to older logFoodTable installs.
     */
    public final String getLogGoalValueCaffeineName() {
        return this.logGoalValueCaffeine;
    }

    public final String getLogGoalValueCarbsName() {
        return this.logGoalValueCarbs;
    }

    public final String getLogGoalValueCholesterolName() {
        return this.logGoalValueCholesterol;
    }

    public final String getLogGoalValueFatName() {
        return this.logGoalValueFat;
    }

    public final String getLogGoalValueFiberName() {
        return this.logGoalValueFiber;
    }

    public final String getLogGoalValueIronName() {
        return this.logGoalValueIron;
    }

    public final String getLogGoalValueNetCarbsName() {
        return this.logGoalValueNetCarbs;
    }

    public final String getLogGoalValuePotassiumName() {
        return this.logGoalValuePotassium;
    }

    public final String getLogGoalValueProteinsName() {
        return this.logGoalValueProteins;
    }

    public final String getLogGoalValueSodiumName() {
        return this.logGoalValueSodium;
    }

    public final String getLogGoalValueSugarName() {
        return this.logGoalValueSugar;
    }

    public final String getLogGoalValueVitaminCName() {
        return this.logGoalValueVitaminC;
    }

    public final String getLogGoalValueVitaminDName() {
        return this.logGoalValueVitaminD;
    }

    public final String getLogGoalValueWaterName() {
        return this.logGoalValueWater;
    }

    public final String getLogGoalValueCalciumName() {
        return this.logGoalValueCalcium;
    }

    /**
     * Returns the log_healthKitSync INTEGER DEFAULT 0 column.
     */
    public final String getLogHealthKitSyncName() {
        return this.logHealthKitSync;
    }

    public final String getLogHealthUuidName() {
        return this.logHealthUuid;
    }

    public final String getLogNdbnoName() {
        return this.logNdbno;
    }

    /**
     * Returns logFoodTypeValue, "log_foodType", not plateFoodTable's "foodType".
     */
    public final String getLogFoodTypeName() {
        return this.logFoodTypeValue;
    }

    public final String getLogNoteName() {
        return this.logNote;
    }

    public final String getLogIconNameName() {
        return this.logIconName;
    }

    /**
     * Returns "log_isArchived", INTEGER DEFAULT 0.
     */
    public final String getLogIsArchivedName() {
        return this.logIsArchived;
    }

    /**
     * Returns "log_isCloudKitSync", the same string as logItemGoogleSyncStatusColumn.
     */
    public final String getLogIsCloudKitSyncName() {
        return this.logIsCloudKitSync;
    }

    public final String getLogIsCloudKitUpdateName() {
        return this.logIsCloudKitUpdate;
    }

    public final String getLogIsBurnedCalorieName() {
        return this.logIsBurnedCalorie;
    }

    public final String getLogIsSummaryName() {
        return this.logIsSummary;
    }

    public final String getLogMealCategoryName() {
        return this.logMealCategory;
    }

    /**
     * Returns a column that only logFoodTable declares.
     */
    public final String getLogNixItemIdName() {
        return this.logNixItemId;
    }

    /**
     * Returns the TEXT column "log_plateFoodUniqueId", which is separate from log_plate_uniqueId
     * returned by getLogPlateUniqueIdName.
     */
    public final String getLogPlateFoodUniqueIdName() {
        return this.logPlateFoodUniqueId;
    }

    public final String getLogPlateNameName() {
        return this.logPlateName;
    }

    /**
     * Returns the log record id column, which is declared BLOB.
     */
    public final String getLogRecordIdName() {
        return this.logRecordId;
    }

    public final String getLogRecordNameName() {
        return this.logRecordName;
    }

    public final String getLogSourceName() {
        return this.logSource;
    }

    /**
     * Returns "log_timestamp", which defaults to the insert time when an insert omits it.
     */
    public final String getLogTimestampName() {
        return this.logTimestamp;
    }

    /**
     * Returns "log_uniqueId". The schema declares no UNIQUE constraint on it.
     */
    public final String getLogUniqueIdName() {
        return this.logUniqueId;
    }

    public final String getLogPlateUniqueIdName() {
        return this.logPlateUniqueId;
    }

    /**
     * Returns "log_usedQuantity", the last column of logFoodTable's CREATE statement.
     */
    public final String getLogUsedQuantityName() {
        return this.logUsedQuantity;
    }

    public final String getLogServingSizeName() {
        return this.logServingSize;
    }

    /**
     * Returns the REAL serving equivalent column; the unit text sits in the column returned by
     * getLogServingSizeEunitName.
     */
    public final String getLogServingSizeEqvName() {
        return this.logServingSizeEqv;
    }

    public final String getLogServingSizeEunitName() {
        return this.logServingSizeEunit;
    }

    public final String getLogServingSizeQtyName() {
        return this.logServingSizeQty;
    }

    /**
     * Returns "log_lastUpdatedDate", which defaults to the insert time.
     */
    public final String getLogLastUpdatedDateName() {
        return this.logLastUpdatedDate;
    }

    /**
     * The three health getters return unprefixed names, the same strings used for weightLog's
     * health columns.
     */
    public final String getHealthConnectUuidName() {
        return this.healthConnectUuid;
    }

    public final String getHealthConnectDataOriginName() {
        return this.healthConnectDataOrigin;
    }

    /**
     * Returns "isHealthConnectSync", INTEGER DEFAULT 0 in logFoodTable and weightLog alike.
     */
    public final String getIsHealthConnectSyncName() {
        return this.isHealthConnectSync;
    }
}
