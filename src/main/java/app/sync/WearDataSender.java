/*
 * Collects a snapshot of the user's data from local storage and sends it to a connected wearable
 * as one Wearable Data Layer item under the "/data" path. sendAppData builds one CursorRow per
 * record, in a fixed order: the current profile, macros, meal types, plates, plate foods, this
 * week's calorie logs and the latest fasting logs. It then adds the scalar settings to a top-level
 * row and copies that row into a PutDataMapRequest. The column-key strings for every row come from
 * the CaloryDatabaseHelper returned by the application's getDbManager(). Each call rebuilds
 * everything from scratch; nothing is cached between calls.
 */
package app.sync;

import android.database.sqlite.SQLiteDatabase;

import app.billing.BillingUtils;
import app.billing.DateHelper;
import app.billing.FatSecretUtils;
import app.billing.PlanRegistry;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import app.data.CaloryDatabaseHelper;
import app.data.CaloryLogDb;
import app.data.MacroConstants;
import app.data.MacroDao;
import app.data.MacroTypeConstants;
import app.data.PlateDao;
import app.data.ProfileDao;

import app.nutrition.scan.SuccessCallback;

import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.model.mealtype.MealType;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.model.plateFood.Food;
import com.ralvotia.calory.model.profile.ProfileModel;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;



import datamap.CursorRow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import ui.shape.AppDispatchers;

import uh.q_2;

import unnamed.ThemeColor;

/**
 * Holds only the application reference, so one instance can be reused. Each sendAppData call reads
 * fresh data and sends the whole snapshot again.
 */
public final class WearDataSender {

    /**
     * Application used for every DAO call, preference read, database helper lookup and the
     * Wearable data client in sendAppData.
     */
    public final CaloryApplication app;

    /**
     * The application must be supplied here; sendAppData reads all of its data through it.
     */
    public WearDataSender(CaloryApplication app) {
        q_2.l(app, "app");
        this.app = app;
    }

    /**
     * Builds all sections first and sends once at the end, so the wearable receives either the
     * whole snapshot or nothing. The method itself does no thread switching. Every DAO and query
     * call below returns its list directly on the calling thread, and only the final putDataItem
     * completes later.
     */
    public final void sendAppData() {
        // Top-level row sent to the wearable. It stays empty until the end of the method, when
        // each section list and the scalar settings are added under fixed string keys.
        CursorRow dataMap = new CursorRow();

        CaloryApplication caloryApplication = this.app;
        q_2.l(caloryApplication, "appData");
        // Looks up the profile whose id is the static current profile id. Only the first element
        // of the result is sent, even if the list holds more than one profile.
        ArrayList<ProfileModel> profileList = ProfileDao.getProfileById(ProfileModel.Companion.getProfileID());
        // Used only for its key fields; each profile value is stored under the matching userXxx
        // key of this helper.
        CaloryDatabaseHelper profileTable = caloryApplication.getDbManager();

        // Stays null when no profile is found. The check before the final put then leaves the
        // "profileData" key out entirely instead of sending an empty row.
        CursorRow profileRow = null;
        // An empty profile list skips the whole block, so no theme color is sent either, because
        // the theme lookup lives inside it.
        if (profileList.size() > 0) {
            Object firstProfile = profileList.get(0);
            q_2.k(firstProfile, "get(...)");
            ProfileModel profileModel = (ProfileModel) firstProfile;
            profileRow = new CursorRow();
            // CursorRow's int and double putters take the value first and the key second, while
            // putString and putBoolean take the key first. Keep that order when adding fields.
            // Gender is sent as its enum's int value.
            profileRow.putInt(profileModel.getGender().value, profileTable.userGender);
            String birthdate = profileModel.getBirthdate();
            profileRow.putString(profileTable.userBirthdate, birthdate);
            String name = profileModel.getName();
            profileRow.putString(profileTable.userName, name);
            // Weight is boxed to a Float and written straight into the row's backing values map
            // instead of going through a typed putter. Height and weight target below are handled
            // the same way.
            Float weight = Float.valueOf(profileModel.getWeight());
            // Direct reference to the row's own map, so puts into hashMap and the typed putters
            // fill the same row.
            HashMap hashMap = profileRow.values;
            hashMap.put(profileTable.userWeight, weight);
            // Height is already a Float object and goes into the HashMap as-is. A null height is
            // kept as a null value, which HashMap allows.
            Float height = profileModel.getHeight();
            hashMap.put(profileTable.userHeight, height);
            String uniqueId = profileModel.getUniqueId();
            profileRow.putString(profileTable.userUniqueId, uniqueId);
            // Units, weight goal and week start are sent as the value field of their enum types,
            // not as the enum objects.
            String weightUnit = profileModel.getWeightUnit().value;
            profileRow.putString(profileTable.userWeightUnit, weightUnit);
            String heightUnit = profileModel.getHeightUnit().value;
            profileRow.putString(profileTable.userHeightUnit, heightUnit);
            profileRow.putInt(profileModel.getWeightGoal().value, profileTable.userWeightGoalType);
            String caloryUnit = profileModel.getCaloryUnit().value;
            profileRow.putString(profileTable.userCaloryUnit, caloryUnit);
            String activityLevel = profileModel.getActivityLevel();
            profileRow.putString(profileTable.userActivityLevel, activityLevel);
            String recordName = profileModel.getRecordName();
            profileRow.putString(profileTable.userRecordName, recordName);
            String recordId = profileModel.getRecordId();
            profileRow.putString(profileTable.userRecordId, recordId);
            // The profile's calculated goal is stored under the userUpdatedGoal key.
            profileRow.putDouble(profileModel.getCalculatedGoal(), profileTable.userUpdatedGoal);
            Float weightTarget = profileModel.getWeightTarget();
            // Weight target is a Float object; like height, a null target is stored unchanged in
            // the map.
            hashMap.put(profileTable.userWeightTarget, weightTarget);
            profileRow.putInt(profileModel.getPace(), profileTable.userWeightPace);
            boolean allowManual = profileModel.getAllowManual();
            profileRow.putBoolean(profileTable.userAllowManual, allowManual);
            boolean isMacroEnabled = profileModel.isMacroEnabled();
            profileRow.putBoolean(profileTable.userIsMacroEnabled, isMacroEnabled);
            boolean isBurnedCalorie = profileModel.isBurnedCalorie();
            profileRow.putBoolean(profileTable.userIsBurnedCalorie, isBurnedCalorie);
            String burnedCaloryStartDate = profileModel.getBurnedCaloryStartDate();
            profileRow.putString(profileTable.userBurnedCaloryStartDate, burnedCaloryStartDate);
            boolean isWaterTracking = profileModel.isWaterTracking();
            profileRow.putBoolean(profileTable.userIsWaterTracking, isWaterTracking);
            // The water goal is sent as a double, and the water unit on the next line as a plain
            // int from the profile.
            double waterGoal = profileModel.getWaterGoal();
            profileRow.putDouble(waterGoal, profileTable.userWaterGoal);
            profileRow.putInt(profileModel.getWaterUnit(), profileTable.userWaterUnit);
            String waterTrackingStartDate = profileModel.getWaterTrackingStartDate();
            profileRow.putString(profileTable.userWaterTrackingStartDate, waterTrackingStartDate);
            String lastUpdatedDate = profileModel.getLastUpdatedDate();
            profileRow.putString(profileTable.userLastUpdatedDate, lastUpdatedDate);
            profileRow.putInt(profileModel.getWeekstart().value, profileTable.userWeekStart);
            boolean isCloudKitSync = profileModel.isCloudKitSync();
            profileRow.putBoolean(profileTable.userIsCloudkitSync, isCloudKitSync);
            boolean isCloudKitUpdate = profileModel.isCloudKitUpdate();
            profileRow.putBoolean(profileTable.userIsCloudkitUpdate, isCloudKitUpdate);
            // Material You always uses "purple"; a missing stored color falls back to it too
            String themeColor = "purple";
            // Gets either the fixed Material You color or the stored theme id. The null check
            // below decides whether it replaces the default.
            String selectedColor;
            if (AppStore.isMaterialUEnabled(caloryApplication)) {
                AppDispatchers dispatchers = ThemeColor.dispatchers;
                selectedColor = "purple";
            } else {
                // Reads the stored theme color id, passing false as the second argument. A null
                // result is handled just below.
                selectedColor = AppStore.getThemeColorId(caloryApplication, false);
            }
            if (selectedColor == null) {
                AppDispatchers dispatchers = ThemeColor.dispatchers;
            } else {
                themeColor = selectedColor;
            }
            // Unlike every other profile key, this one is a literal string rather than a helper
            // field, so the wearable must look it up by the exact name "themeColor".
            profileRow.putString("themeColor", themeColor);
        }
        // Every macro returned by getAllMacros becomes one row. An empty result gives an empty
        // "macroData" list, not a missing key.
        ArrayList<MacroObject> macroList = MacroDao.getAllMacros(caloryApplication);
        CaloryDatabaseHelper macroTable = caloryApplication.getDbManager();
        // Raw list of CursorRow objects, later handed to putList under "macroData".
        ArrayList macroArrayList = new ArrayList();
        for (MacroObject macroObject : macroList) {
            CursorRow macroRow = new CursorRow();
            boolean isCloudKitSync2 = macroObject.isCloudKitSync();
            macroRow.putBoolean(macroTable.macroIsCloudKitSync, isCloudKitSync2);
            boolean isCloudKitUpdate2 = macroObject.isCloudKitUpdate();
            macroRow.putBoolean(macroTable.macroIsCloudKitUpdate, isCloudKitUpdate2);
            boolean isEnabled = macroObject.isEnabled();
            macroRow.putBoolean(macroTable.macroIsEnabled, isEnabled);
            boolean isArchived = macroObject.isArchived();
            macroRow.putBoolean(macroTable.macroIsArchived, isArchived);
            String lastUpdatedDate = macroObject.getLastUpdatedDate();
            macroRow.putString(macroTable.macroLastUpdatedDate, lastUpdatedDate);
            String macroName = macroObject.getMacroName();
            macroRow.putString(macroTable.macroName, macroName);
            String recordId2 = macroObject.getRecord_id();
            macroRow.putString(macroTable.macroRecordId, recordId2);
            String recordName2 = macroObject.getRecord_name();
            macroRow.putString(macroTable.macroRecordName, recordName2);
            // Sort order and macro type go through putInt with the value first and the key second.
            macroRow.putInt(macroObject.getSortedOrder(), macroTable.macroSortedOrder);
            macroRow.putInt(macroObject.getMacroType(), macroTable.macroType);
            double goalValue = macroObject.getGoalValue();
            macroRow.putDouble(goalValue, macroTable.macroGoalValue);
            String uniqueId2 = macroObject.getUniqueId();
            // Only the unique id is defaulted to an empty string when null. Name, color, record
            // fields and other settings are passed through unchanged even when null.
            if (uniqueId2 == null) {
                uniqueId2 = "";
            }
            macroRow.putString(macroTable.macroUniqueId, uniqueId2);
            String macroColor = macroObject.getColor();
            macroRow.putString(macroTable.macroColor, macroColor);
            String macroOtherSettings = macroObject.getMacroOtherSettings();
            macroRow.putString(macroTable.macroOtherSettings, macroOtherSettings);
            macroArrayList.add(macroRow);
        }
        CaloryUtils mealTypeUtils = MacroConstants.defaultSpec;
        // Meal types come from the static CaloryUtils.loadMealTypes with the literal 3 and the
        // application.
        Iterable<MealType> mealTypes = CaloryUtils.loadMealTypes(3, caloryApplication);
        CaloryDatabaseHelper mealTable = caloryApplication.getDbManager();
        ArrayList mealArrayList = new ArrayList();
        // Meal-type rows are the only section where every field is null-guarded: strings default
        // to "", Booleans to false and Integers to 0. The wearable therefore never receives a null
        // value in a meal row.
        for (MealType mealType : mealTypes) {
            // A fresh row is created for every meal type. The name macroRow is reused in each loop
            // but always refers to a new object.
            CursorRow macroRow = new CursorRow();
            String mealUniqueId = mealType.getMeal_uniqueId();
            if (mealUniqueId == null) {
                mealUniqueId = "";
            }
            macroRow.putString(mealTable.mealUniqueId, mealUniqueId);
            String mealRecordName = mealType.getMeal_recordName();
            if (mealRecordName == null) {
                mealRecordName = "";
            }
            macroRow.putString(mealTable.mealRecordName, mealRecordName);
            String mealLastUpdatedDate = mealType.getMeal_lastUpdatedDate();
            if (mealLastUpdatedDate == null) {
                mealLastUpdatedDate = "";
            }
            macroRow.putString(mealTable.mealLastUpdatedDate, mealLastUpdatedDate);
            String mealTitle = mealType.getMeal_title();
            if (mealTitle == null) {
                mealTitle = "";
            }
            macroRow.putString(mealTable.mealTitle, mealTitle);
            Boolean mealIsArchived = mealType.getMeal_isarchived();
            // A null archived flag becomes false; for example, a meal type with
            // getMeal_isarchived() null is sent as not archived.
            boolean archivedValue = mealIsArchived != null ? mealIsArchived.booleanValue() : false;
            macroRow.putBoolean(mealTable.mealIsArchived, archivedValue);
            Integer mealCategory = mealType.getMeal_category();
            // A null category is sent as 0, so a 0 on the receiving side may mean either category
            // 0 or no category.
            macroRow.putInt(mealCategory != null ? mealCategory.intValue() : 0, mealTable.mealCategory);
            String mealStartTime = mealType.getMeal_startTime();
            if (mealStartTime == null) {
                mealStartTime = "";
            }
            macroRow.putString(mealTable.mealStartTime, mealStartTime);
            String mealEndTime = mealType.getMeal_endTime();
            if (mealEndTime == null) {
                mealEndTime = "";
            }
            macroRow.putString(mealTable.mealEndTime, mealEndTime);
            Boolean mealIsSystem = mealType.getMeal_isSystem();
            boolean systemValue = mealIsSystem != null ? mealIsSystem.booleanValue() : false;
            macroRow.putBoolean(mealTable.mealIsSystem, systemValue);
            // The active flag is read through getMael_isActive and stored under the mealIsActive
            // key.
            Boolean mealIsActive = mealType.getMael_isActive();
            boolean activeValue = mealIsActive != null ? mealIsActive.booleanValue() : false;
            macroRow.putBoolean(mealTable.mealIsActive, activeValue);
            Boolean mealIsCloudKitUpdate = mealType.isCloudKitUpdate();
            boolean cloudKitUpdateValue = mealIsCloudKitUpdate != null ? mealIsCloudKitUpdate.booleanValue() : false;
            macroRow.putBoolean(mealTable.mealIsCloudkitUpdate, cloudKitUpdateValue);
            Boolean mealIsCloudKitSync = mealType.isCloudKitSync();
            boolean cloudKitSyncValue = mealIsCloudKitSync != null ? mealIsCloudKitSync.booleanValue() : false;
            macroRow.putBoolean(mealTable.mealIsCloudKitSync, cloudKitSyncValue);
            Integer mealSortedOrder = mealType.getMeal_sortedOrder();
            // A null sort order is sent as 0, so several such meal types would share the same sort
            // position.
            macroRow.putInt(mealSortedOrder != null ? mealSortedOrder.intValue() : 0, mealTable.mealSortOrder);
            mealArrayList.add(macroRow);
        }
        // Loads plates with true as the second argument. Every plate in the returned list becomes
        // one row under "plateData".
        ArrayList<Plate> plateList = PlateDao.getAllPlates(caloryApplication, true);
        CaloryDatabaseHelper plateTable = caloryApplication.getDbManager();
        ArrayList plateListData = new ArrayList();
        // Plate string fields are passed through without null defaults, unlike the meal-type loop
        // above.
        for (Plate plate : plateList) {
            CursorRow macroRow = new CursorRow();
            String uniqueId3 = plate.getUniqueId();
            macroRow.putString(plateTable.plateUniqueId, uniqueId3);
            String recordName3 = plate.getRecordName();
            macroRow.putString(plateTable.plateRecordName, recordName3);
            String recordId3 = plate.getRecord_id();
            macroRow.putString(plateTable.plateRecordId, recordId3);
            String creationDate = plate.getCreationDate();
            macroRow.putString(plateTable.plateCreationDate, creationDate);
            // The plate's getDeletetion_date value goes under the plateDeletionDate key.
            String deletetionDate = plate.getDeletetion_date();
            macroRow.putString(plateTable.plateDeletionDate, deletetionDate);
            String lastUpdatedDate2 = plate.getLastUpdatedDate();
            macroRow.putString(plateTable.plateLastUpdatedDate, lastUpdatedDate2);
            boolean isArchived2 = plate.isArchived();
            macroRow.putBoolean(plateTable.plateIsArchived, isArchived2);
            String colorName = plate.getColorName();
            macroRow.putString(plateTable.plateColorName, colorName);
            String iconName = plate.getIconName();
            macroRow.putString(plateTable.plateIconName, iconName);
            String plateIdentifier = plate.getPlateIdentifier();
            macroRow.putString(plateTable.plateIdentifier, plateIdentifier);
            macroRow.putInt(plate.getSortOrder(), plateTable.plateSortOrder);
            String plateName = plate.getPlateName();
            macroRow.putString(plateTable.plateName, plateName);
            // Calorie size and the fat, carb and protein totals are the plate's stored doubles,
            // sent without recomputation from its foods.
            double calorySize = plate.getCalorySize();
            macroRow.putDouble(calorySize, plateTable.plateCalorySize);
            double totalFat = plate.getTotalFat();
            macroRow.putDouble(totalFat, plateTable.plateTotalFat);
            double totalCarbs = plate.getTotalCarbs();
            macroRow.putDouble(totalCarbs, plateTable.plateTotalCarbs);
            double totalProtein = plate.getTotalProtein();
            macroRow.putDouble(totalProtein, plateTable.plateTotalProtein);
            boolean isCloudKitSync3 = plate.isCloudKitSync();
            macroRow.putBoolean(plateTable.plateIsCloudKitSync, isCloudKitSync3);
            boolean isCloudKitUpdate3 = plate.isCloudKitUpdate();
            macroRow.putBoolean(plateTable.plateIsCloudKitUpdate, isCloudKitUpdate3);
            boolean isDisplayName = plate.isDisplayName();
            macroRow.putBoolean(plateTable.plateIsDisplayName, isDisplayName);

            plateListData.add(macroRow);
        }
        CaloryUtils foodUtils = MacroTypeConstants.typeSpec;
        CaloryApplication currentApplication = CaloryApplication.instance;
        CaloryApplication foodApplication = FatSecretUtils.getAppInstance();
        // The plate-food query runs against the database of the helper from
        // FatSecretUtils.getAppInstance(), opened through getWritableDatabase.
        SQLiteDatabase readFoodQuery = foodApplication.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper plateFoodTable2 = foodApplication.getDbManager();
        // The query has no WHERE clause, so it reads every row of the plate-food table. Any
        // filtering, such as of archived foods, depends on queryFoods.
        String query = "SELECT  * FROM " + plateFoodTable2.plateFoodTable;
        q_2.h(readFoodQuery);
        // Returns a raw list built from the query result; the loop below treats every element as
        // Food.
        ArrayList foodList = CaloryUtils.queryFoods(readFoodQuery, plateFoodTable2, query);
        // Column keys for the food rows come from the caloryApplication helper, while the rows
        // themselves were read through the FatSecretUtils instance's helper.
        CaloryDatabaseHelper plateFoodTable = caloryApplication.getDbManager();
        ArrayList foodArrayList = new ArrayList();
        // Unchecked cast of the raw list. An element that is not a Food would throw
        // ClassCastException when the loop reaches it, not at the cast.
        for (Food food : (ArrayList<Food>) foodList) {
            CursorRow macroRow = new CursorRow();
            String uniqueId4 = food.getUniqueId();
            macroRow.putString(plateFoodTable.logFoodUniqueId, uniqueId4);
            String food_name = food.getFood_name();
            macroRow.putString(plateFoodTable.logFoodName, food_name);
            String ndbno = food.getNdbno();
            macroRow.putString(plateFoodTable.logFoodNdbno, ndbno);
            String servingSize = food.getServingSize();
            macroRow.putString(plateFoodTable.logFoodServingSize, servingSize);
            String servingSize_eunit = food.getServingSize_eunit();
            macroRow.putString(plateFoodTable.logFoodServingSizeEqv, servingSize_eunit);
            String servingSize_eunit2 = food.getServingSize_eunit();
            macroRow.putString(plateFoodTable.logFoodServingSizeEunit, servingSize_eunit2);
            String plate_uniqueId = food.getPlate_uniqueId();
            macroRow.putString(plateFoodTable.logFoodPlateUniqueId, plate_uniqueId);
            String iconName2 = food.getIconName();
            macroRow.putString(plateFoodTable.logFoodIconName, iconName2);
            String record_id = food.getRecord_id();
            macroRow.putString(plateFoodTable.logFoodRecordId, record_id);
            String record_name = food.getRecord_name();
            macroRow.putString(plateFoodTable.logFoodRecordName, record_name);
            String lastUpdatedDate3 = food.getLastUpdatedDate();
            macroRow.putString(plateFoodTable.logFoodLastUpdatedDate, lastUpdatedDate3);
            // Used quantity and serving quantity are doubles; each nutrient below is copied
            // one-for-one into a logFoodXxx key.
            double usedQuantity = food.getUsedQuantity();
            macroRow.putDouble(usedQuantity, plateFoodTable.logFoodUsedQuantity);
            double servingSize_qty = food.getServingSize_qty();
            macroRow.putDouble(servingSize_qty, plateFoodTable.logFoodServingSizeQty);
            double field_caffeine = food.getField_caffeine();
            macroRow.putDouble(field_caffeine, plateFoodTable.logFoodCaffeine);
            double field_calcium = food.getField_calcium();
            macroRow.putDouble(field_calcium, plateFoodTable.logFoodCalcium);
            double field_carbs = food.getField_carbs();
            macroRow.putDouble(field_carbs, plateFoodTable.logFoodCarbs);
            double field_cholesterol = food.getField_cholesterol();
            macroRow.putDouble(field_cholesterol, plateFoodTable.logFoodCholesterol);
            double field_energy = food.getField_energy();
            macroRow.putDouble(field_energy, plateFoodTable.logFoodEnergy);
            double field_fat = food.getField_fat();
            macroRow.putDouble(field_fat, plateFoodTable.logFoodFat);
            double field_fatty_acids_monounsaturated = food.getField_fatty_acids_monounsaturated();
            macroRow.putDouble(field_fatty_acids_monounsaturated, plateFoodTable.logFoodFattyAcidsMonounsaturated);
            double field_fatty_acids_polyunsaturated = food.getField_fatty_acids_polyunsaturated();
            macroRow.putDouble(field_fatty_acids_polyunsaturated, plateFoodTable.logFoodFattyAcidsPolyunsaturated);
            double field_fatty_acids_saturated = food.getField_fatty_acids_saturated();
            macroRow.putDouble(field_fatty_acids_saturated, plateFoodTable.logFoodFattyAcidsSaturated);
            double field_fatty_acids_total_trans = food.getField_fatty_acids_total_trans();
            macroRow.putDouble(field_fatty_acids_total_trans, plateFoodTable.logFoodFattyAcidsTotalTrans);
            double field_fibre = food.getField_fibre();
            macroRow.putDouble(field_fibre, plateFoodTable.logFoodFibre);
            double field_folate = food.getField_folate();
            macroRow.putDouble(field_folate, plateFoodTable.logFoodFolate);
            double field_iron = food.getField_iron();
            macroRow.putDouble(field_iron, plateFoodTable.logFoodIron);
            double field_magnesium = food.getField_magnesium();
            macroRow.putDouble(field_magnesium, plateFoodTable.logFoodMagnesium);
            double field_niacin = food.getField_niacin();
            macroRow.putDouble(field_niacin, plateFoodTable.logFoodNiacin);
            double field_phosphorus = food.getField_phosphorus();
            macroRow.putDouble(field_phosphorus, plateFoodTable.logFoodPhosphorus);
            double field_potassium = food.getField_potassium();
            macroRow.putDouble(field_potassium, plateFoodTable.logFoodPotassium);
            double field_riboflavin = food.getField_riboflavin();
            macroRow.putDouble(field_riboflavin, plateFoodTable.logFoodRiboflavin);
            double field_sodium = food.getField_sodium();
            macroRow.putDouble(field_sodium, plateFoodTable.logFoodSodium);
            double field_sugar = food.getField_sugar();
            macroRow.putDouble(field_sugar, plateFoodTable.logFoodSugar);
            double field_added_sugars = food.getField_added_sugars();
            macroRow.putDouble(field_added_sugars, plateFoodTable.logFoodAddedSugars);
            double field_thiamin = food.getField_thiamin();
            macroRow.putDouble(field_thiamin, plateFoodTable.logFoodThiamin);
            double field_vitamin_E = food.getField_vitamin_E();
            macroRow.putDouble(field_vitamin_E, plateFoodTable.logFoodVitaminE);
            double field_vitaminA = food.getField_vitaminA();
            macroRow.putDouble(field_vitaminA, plateFoodTable.logFoodVitaminA);
            double field_vitaminA_IU = food.getField_vitaminA_IU();
            macroRow.putDouble(field_vitaminA_IU, plateFoodTable.logFoodVitaminAIu);
            double field_vitaminB6 = food.getField_vitaminB6();
            macroRow.putDouble(field_vitaminB6, plateFoodTable.logFoodVitaminB6);
            double field_vitaminB12 = food.getField_vitaminB12();
            macroRow.putDouble(field_vitaminB12, plateFoodTable.logFoodVitaminB12);
            double field_vitaminC = food.getField_vitaminC();
            macroRow.putDouble(field_vitaminC, plateFoodTable.logFoodVitaminC);
            double field_vitaminD = food.getField_vitaminD();
            macroRow.putDouble(field_vitaminD, plateFoodTable.logFoodVitaminD);
            double field_vitaminD_D2_plus_D3 = food.getField_vitaminD_D2_plus_D3();
            macroRow.putDouble(field_vitaminD_D2_plus_D3, plateFoodTable.logFoodVitaminDD2Plus);
            double field_vitaminK = food.getField_vitaminK();
            macroRow.putDouble(field_vitaminK, plateFoodTable.logFoodVitaminK);
            double field_water = food.getField_water();
            macroRow.putDouble(field_water, plateFoodTable.logFoodWater);
            // The food's calory_size value is stored under the logFoodCaloryUnit key.
            double calory_size = food.getCalory_size();
            macroRow.putDouble(calory_size, plateFoodTable.logFoodCaloryUnit);
            double field_zinc = food.getField_zinc();
            macroRow.putDouble(field_zinc, plateFoodTable.logFoodZinc);
            double field_protein = food.getField_protein();
            macroRow.putDouble(field_protein, plateFoodTable.logFoodProtein);
            // Archive, added-sugars migration and sync flags follow as booleans, then food and
            // calorie type as ints.
            boolean isArchived3 = food.isArchived();
            macroRow.putBoolean(plateFoodTable.logFoodIsArchived, isArchived3);
            boolean isAddedSugarsMigrated = food.isAddedSugarsMigrated();
            macroRow.putBoolean(plateFoodTable.logFoodIsAddedSugarsMigrated, isAddedSugarsMigrated);
            boolean isCloudKitSync4 = food.isCloudKitSync();
            macroRow.putBoolean(plateFoodTable.logFoodIsCloudKitSync, isCloudKitSync4);
            boolean isCloudKitUpdate4 = food.isCloudKitUpdate();
            macroRow.putBoolean(plateFoodTable.logFoodIsCloudKitUpdate, isCloudKitUpdate4);
            int foodType = food.getFoodType();
            macroRow.putInt(foodType, plateFoodTable.logFoodType);
            int caloryType = food.getCaloryType();
            macroRow.putInt(caloryType, plateFoodTable.logFoodCaloryType);

            foodArrayList.add(macroRow);
        }

        CaloryUtils dateHelper = DateHelper.dateHelper;
        // The current date and time in the device's default time zone; it decides which week's
        // logs are sent.
        Calendar currentsCalory = Calendar.getInstance();
        q_2.k(currentsCalory, "getInstance(...)");
        // Builds the day strings of the week containing today, using the application's settings.
        // Only the first and last entries are used below.
        ArrayList<String> weekDays = CaloryUtils.getWeekDaysFor(currentsCalory, caloryApplication);
        ArrayList logList = new ArrayList();
        CaloryDatabaseHelper logDbTable = caloryApplication.getDbManager();
        // At least two day strings are required. With zero or one, no logs are read, and "logData"
        // is still sent as an empty list. For a seven-entry list, entries 0 and 6 become the start
        // and end passed to the log query.
        if (weekDays.size() > 1) {
            Object first = weekDays.get(0);
            q_2.k(first, "get(...)");
            String start = (String) first;
            Object last = weekDays.get(weekDays.size() - 1);
            q_2.k(last, "get(...)");
            String end = (String) last;
            // Every log between the first and last day of the week is returned. Whether the range
            // includes both ends is decided inside getLogsBetweenDates.
            ArrayList<CaloryLog> logs = CaloryLogDb.getLogsBetweenDates(start, end, caloryApplication);
            for (CaloryLog log : logs) {
                CursorRow macroRow = new CursorRow();
                String client = log.getClient();
                macroRow.putString(logDbTable.logClient, client);
                String colorName2 = log.getColor_name();
                macroRow.putString(logDbTable.logColorName, colorName2);
                // The month is sent as an int and the day as its stored string, exactly as held in
                // the log.
                macroRow.putInt(log.getDtMonth(), logDbTable.logDtMonth);
                String dtString = log.getDtString();
                macroRow.putString(logDbTable.logDtString, dtString);
                // The nutrient values logged for this entry, copied field by field under the
                // logFieldXxx keys.
                double field_caffeine2 = log.getField_caffeine();
                macroRow.putDouble(field_caffeine2, logDbTable.logFieldCaffeine);
                double field_calcium2 = log.getField_calcium();
                macroRow.putDouble(field_calcium2, logDbTable.logFieldCalcium);
                double field_carbs2 = log.getField_carbs();
                macroRow.putDouble(field_carbs2, logDbTable.logFieldCarbs);
                double field_cholesterol2 = log.getField_cholesterol();
                macroRow.putDouble(field_cholesterol2, logDbTable.logFieldCholesterol);
                double field_energy2 = log.getField_energy();
                macroRow.putDouble(field_energy2, logDbTable.logFieldEnergy);
                double field_fat2 = log.getField_fat();
                macroRow.putDouble(field_fat2, logDbTable.logFieldFat);
                double field_fatty_acids_monounsaturated2 = log.getField_fatty_acids_monounsaturated();
                macroRow.putDouble(field_fatty_acids_monounsaturated2, logDbTable.logFieldFattyAcidsMonounsaturated);
                double field_fatty_acids_polyunsaturated2 = log.getField_fatty_acids_polyunsaturated();
                macroRow.putDouble(field_fatty_acids_polyunsaturated2, logDbTable.logFieldFattyAcidsPolyunsaturated);
                double field_fatty_acids_saturated2 = log.getField_fatty_acids_saturated();
                macroRow.putDouble(field_fatty_acids_saturated2, logDbTable.logFieldFattyAcidsSaturated);
                double field_fatty_acids_total_trans2 = log.getField_fatty_acids_total_trans();
                macroRow.putDouble(field_fatty_acids_total_trans2, logDbTable.logFieldFattyAcidsTotalTrans);
                double field_fibre2 = log.getField_fibre();
                macroRow.putDouble(field_fibre2, logDbTable.logFieldFibre);
                double field_folate2 = log.getField_folate();
                macroRow.putDouble(field_folate2, logDbTable.logFieldFolate);
                double field_iron2 = log.getField_iron();
                macroRow.putDouble(field_iron2, logDbTable.logFieldIron);
                double field_magnesium2 = log.getField_magnesium();
                macroRow.putDouble(field_magnesium2, logDbTable.logFieldMagnesium);
                double field_niacin2 = log.getField_niacin();
                macroRow.putDouble(field_niacin2, logDbTable.logFieldNiacin);
                double field_phosphorus2 = log.getField_phosphorus();
                macroRow.putDouble(field_phosphorus2, logDbTable.logFieldPhosphorus);
                double field_potassium2 = log.getField_potassium();
                macroRow.putDouble(field_potassium2, logDbTable.logFieldPotassium);
                double field_riboflavin2 = log.getField_riboflavin();
                macroRow.putDouble(field_riboflavin2, logDbTable.logFieldRiboflavin);
                double field_sodium2 = log.getField_sodium();
                macroRow.putDouble(field_sodium2, logDbTable.logFieldSodium);
                double field_sugar2 = log.getField_sugar();
                macroRow.putDouble(field_sugar2, logDbTable.logFieldSugar);
                double field_added_sugars2 = log.getField_added_sugars();
                macroRow.putDouble(field_added_sugars2, logDbTable.logFieldAddedSugars);
                double field_vitamin_E2 = log.getField_vitamin_E();
                macroRow.putDouble(field_vitamin_E2, logDbTable.logFieldVitaminE);
                double field_vitaminA2 = log.getField_vitaminA();
                macroRow.putDouble(field_vitaminA2, logDbTable.logFieldVitaminA);
                double field_vitaminA_IU2 = log.getField_vitaminA_IU();
                macroRow.putDouble(field_vitaminA_IU2, logDbTable.logFieldVitaminAIu);
                double field_vitaminB62 = log.getField_vitaminB6();
                macroRow.putDouble(field_vitaminB62, logDbTable.logFieldVitaminB6);
                double field_vitaminB122 = log.getField_vitaminB12();
                macroRow.putDouble(field_vitaminB122, logDbTable.logFieldVitaminB12);
                double field_vitaminC2 = log.getField_vitaminC();
                macroRow.putDouble(field_vitaminC2, logDbTable.logFieldVitaminC);
                double field_vitaminD2 = log.getField_vitaminD();
                macroRow.putDouble(field_vitaminD2, logDbTable.logFieldVitaminD);
                double field_vitaminD_D2_plus_D32 = log.getField_vitaminD_D2_plus_D3();
                macroRow.putDouble(field_vitaminD_D2_plus_D32, logDbTable.logFieldVitaminDD2Plus);
                double field_vitaminK2 = log.getField_vitaminK();
                macroRow.putDouble(field_vitaminK2, logDbTable.logFieldVitaminK);
                double field_water2 = log.getField_water();
                macroRow.putDouble(field_water2, logDbTable.logFieldWater);
                double field_zinc2 = log.getField_zinc();
                macroRow.putDouble(field_zinc2, logDbTable.logFieldZinc);
                double field_protein2 = log.getField_protein();
                macroRow.putDouble(field_protein2, logDbTable.logFieldProtein);
                // Each log carries its own copy of the goals for calories and every tracked
                // nutrient. The wearable can therefore show progress against the goals stored with
                // the log rather than the current profile goals.
                double goalValue2 = log.getGoalValue();
                macroRow.putDouble(goalValue2, logDbTable.logGoalValue);
                double goalValueCaffeine = log.getGoalValueCaffeine();
                macroRow.putDouble(goalValueCaffeine, logDbTable.logGoalValueCaffeine);
                double goalValueCarbs = log.getGoalValueCarbs();
                macroRow.putDouble(goalValueCarbs, logDbTable.logGoalValueCarbs);
                double goalValueCholesterol = log.getGoalValueCholesterol();
                macroRow.putDouble(goalValueCholesterol, logDbTable.logGoalValueCholesterol);
                double goalValueFat = log.getGoalValueFat();
                macroRow.putDouble(goalValueFat, logDbTable.logGoalValueFat);
                double goalValueFiber = log.getGoalValueFiber();
                macroRow.putDouble(goalValueFiber, logDbTable.logGoalValueFiber);
                double goalValueIron = log.getGoalValueIron();
                macroRow.putDouble(goalValueIron, logDbTable.logGoalValueIron);
                double goalValueNetCarbs = log.getGoalValueNetCarbs();
                macroRow.putDouble(goalValueNetCarbs, logDbTable.logGoalValueNetCarbs);
                double goalValuePotassium = log.getGoalValuePotassium();
                macroRow.putDouble(goalValuePotassium, logDbTable.logGoalValuePotassium);
                double goalValueProteins = log.getGoalValueProteins();
                macroRow.putDouble(goalValueProteins, logDbTable.logGoalValueProteins);
                double goalValueSodium = log.getGoalValueSodium();
                macroRow.putDouble(goalValueSodium, logDbTable.logGoalValueSodium);
                double goalValueSugar = log.getGoalValueSugar();
                macroRow.putDouble(goalValueSugar, logDbTable.logGoalValueSugar);
                double goalValueVitaminC = log.getGoalValueVitaminC();
                macroRow.putDouble(goalValueVitaminC, logDbTable.logGoalValueVitaminC);
                double goalValueVitaminD = log.getGoalValueVitaminD();
                macroRow.putDouble(goalValueVitaminD, logDbTable.logGoalValueVitaminD);
                double goalValueWater = log.getGoalValueWater();
                macroRow.putDouble(goalValueWater, logDbTable.logGoalValueWater);
                double goalValueCalcium = log.getGoalValueCalcium();
                macroRow.putDouble(goalValueCalcium, logDbTable.logGoalValueCalcium);
                String food_name2 = log.getFood_name();
                macroRow.putString(logDbTable.logFoodNameValue, food_name2);
                // HealthKit sync state is a boolean, while Health Connect sync further down is
                // read as an int and sent through putInt.
                boolean healthKitSync = log.getHealthKitSync();
                macroRow.putBoolean(logDbTable.logHealthKitSync, healthKitSync);
                String healthUUID = log.getHealthUUID();
                macroRow.putString(logDbTable.logHealthUuid, healthUUID);
                String ndbno2 = log.getNdbno();
                macroRow.putString(logDbTable.logNdbno, ndbno2);
                int foodType2 = log.getFoodType();
                macroRow.putInt(foodType2, logDbTable.logFoodTypeValue);
                String note = log.getNote();
                macroRow.putString(logDbTable.logNote, note);
                int caloryType2 = log.getCaloryType();
                macroRow.putInt(caloryType2, logDbTable.logCaloryType);
                String iconName3 = log.getIconName();
                macroRow.putString(logDbTable.logIconName, iconName3);
                boolean isArchived4 = log.isArchived();
                macroRow.putBoolean(logDbTable.logIsArchived, isArchived4);
                boolean isCloudKitSync5 = log.isCloudKitSync();
                macroRow.putBoolean(logDbTable.logIsCloudKitSync, isCloudKitSync5);
                boolean isCloudKitUpdate5 = log.isCloudKitUpdate();
                macroRow.putBoolean(logDbTable.logIsCloudKitUpdate, isCloudKitUpdate5);
                boolean isBurnedCalorie2 = log.isBurnedCalorie();
                macroRow.putBoolean(logDbTable.logIsBurnedCalorie, isBurnedCalorie2);
                boolean isSummary = log.isSummary();
                macroRow.putBoolean(logDbTable.logIsSummary, isSummary);
                // The log's meal category is an int and would be matched against the category ints
                // sent in the meal-type rows.
                int mealCategory2 = log.getMealCategory();
                macroRow.putInt(mealCategory2, logDbTable.logMealCategory);
                String nix_item_id = log.getNix_item_id();
                macroRow.putString(logDbTable.logNixItemId, nix_item_id);
                String plateFoodUniqueId = log.getPlateFoodUniqueId();
                macroRow.putString(logDbTable.logPlateFoodUniqueId, plateFoodUniqueId);
                String plateName2 = log.getPlateName();
                macroRow.putString(logDbTable.logPlateName, plateName2);
                String recordId4 = log.getRecord_id();
                macroRow.putString(logDbTable.logRecordId, recordId4);
                String recordName4 = log.getRecord_name();
                macroRow.putString(logDbTable.logRecordName, recordName4);
                String source = log.getSource();
                macroRow.putString(logDbTable.logSource, source);
                String timeStamp = log.getTimestamp();
                macroRow.putString(logDbTable.logTimestamp, timeStamp);
                String uniqueId5 = log.getUniqueId();
                macroRow.putString(logDbTable.logUniqueId, uniqueId5);
                String plate_uniqueId2 = log.getPlate_uniqueId();
                macroRow.putString(logDbTable.logPlateUniqueId, plate_uniqueId2);
                // Quantity, serving equivalent and serving quantity are doubles, while serving
                // size and its unit stay strings.
                double usedQuantity2 = log.getUsedQuantity();
                macroRow.putDouble(usedQuantity2, logDbTable.logUsedQuantity);
                String servingSize2 = log.getServingSize();
                macroRow.putString(logDbTable.logServingSize, servingSize2);
                double servingSize_eqv = log.getServingSize_eqv();
                macroRow.putDouble(servingSize_eqv, logDbTable.logServingSizeEqv);
                String servingSize_eunit3 = log.getServingSize_eunit();
                macroRow.putString(logDbTable.logServingSizeEunit, servingSize_eunit3);
                double servingSize_qty2 = log.getServingSize_qty();
                macroRow.putDouble(servingSize_qty2, logDbTable.logServingSizeQty);
                String lastUpdatedDate4 = log.getLastUpdatedDate();
                macroRow.putString(logDbTable.logLastUpdatedDate, lastUpdatedDate4);

                // Health Connect id and data origin strings are sent unchanged.
                String healthConnectUUID = log.getHealthConnectUUID();
                macroRow.putString(logDbTable.healthConnectUuid, healthConnectUUID);
                String healthConnectDataOrigin = log.getHealthConnectDataOrigin();
                macroRow.putString(logDbTable.healthConnectDataOrigin, healthConnectDataOrigin);
                // isHealthConnectSync returns an int here, so it goes through putInt rather than
                // putBoolean.
                int healthConnectSync = log.isHealthConnectSync();
                macroRow.putInt(healthConnectSync, logDbTable.isHealthConnectSync);

                logList.add(macroRow);
            }
        }
        CaloryDatabaseHelper fastingDbTable = caloryApplication.getDbManager();
        // The fasting logs are read through a writable database handle from the same helper.
        SQLiteDatabase readableDatabase = caloryApplication.getDbManager().getWritableDatabase();
        // Selects at most the 20 rows of the fasting log table with the latest planLastUpdatedDate
        // values, newest first. Older fasts are never sent.
        String query2 = "SELECT * from " + fastingDbTable.fastingLogTable + " ORDER BY " + fastingDbTable.planLastUpdatedDate + " DESC limit 20";
        q_2.h(readableDatabase);
        // Returns a raw list that the loop below casts to FastingLogDataModel.
        ArrayList readFastingLogs = AppStore.readFastingLogs(readableDatabase, fastingDbTable, query2);

        CaloryDatabaseHelper dbTable5 = caloryApplication.getDbManager();
        ArrayList fastingList = new ArrayList();
        // Unchecked cast again; each element must be a FastingLogDataModel, or the loop throws
        // ClassCastException.
        for (FastingLogDataModel fastingLog : (ArrayList<FastingLogDataModel>) readFastingLogs) {
            CursorRow macroRow = new CursorRow();
            CaloryUtils fastingDateHelper = DateHelper.dateHelper;
            // Start, last-updated and timestamp values are formatted as text with a four-digit
            // year and a 24-hour clock down to seconds. The wearable therefore receives strings,
            // not the stored date objects.
            String startDate = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLog.getStartTime());
            String lastUpdatedDate5 = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLog.getLastUpdatedDate());
            String timeStampDate = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLog.getTimeStamp());
            String endDate;
            // A null end time is sent as an empty string instead of being formatted, so the
            // planEndTime key is present in every fasting row.
            if (fastingLog.getEndTime() == null) {
                endDate = "";
            } else {
                endDate = CaloryUtils.formatDate("yyyy-MM-dd HH:mm:ss", fastingLog.getEndTime());
            }
            macroRow.putString(dbTable5.planEndTime, endDate);
            double fastDuration = fastingLog.getFastDuration();
            macroRow.putDouble(fastDuration, dbTable5.planFastDuration);
            boolean isArchived5 = fastingLog.isArchived();
            macroRow.putBoolean(dbTable5.planIsArchived, isArchived5);
            boolean isCloudKitSync6 = fastingLog.isCloudKitSync();
            macroRow.putBoolean(dbTable5.planIsCloudKitSync, isCloudKitSync6);
            boolean isCloudKitUpdate6 = fastingLog.isCloudKitUpdate();
            macroRow.putBoolean(dbTable5.planIsCloudKitUpdate, isCloudKitUpdate6);
            // The formatted last-updated string, not the raw value, goes under
            // planLastUpdatedDate.
            macroRow.putString(dbTable5.planLastUpdatedDate, lastUpdatedDate5);
            String otherSettings = fastingLog.getOtherSettings();
            macroRow.putString(dbTable5.planOtherSettings, otherSettings);
            int planType2 = fastingLog.getPlanType();
            macroRow.putInt(planType2, dbTable5.planType);
            macroRow.putString(dbTable5.planStartTime, startDate);
            macroRow.putString(dbTable5.planTimestamp, timeStampDate);
            String planUni = fastingLog.getUniqueId();
            macroRow.putString(dbTable5.planUniqueId, planUni);

            fastingList.add(macroRow);
        }
        // The profile row is nested as a single value under "profileData", written directly into
        // the top-level map. Without a profile the key is simply absent.
        if (profileRow != null) {
            dataMap.values.put("profileData", profileRow);
        }
        // All six lists are always added, even when empty, so the wearable can rely on these keys
        // being present.
        dataMap.putList("macroData", macroArrayList);
        dataMap.putList("mealTypeData", mealArrayList);
        dataMap.putList("plateData", plateListData);
        dataMap.putList("plateFoodData", foodArrayList);
        dataMap.putList("logData", logList);
        dataMap.putList("fastingLogData", fastingList);
        // The current fasting plan's id is sent as an int; like the other int and double putters,
        // the value comes before the key.
        dataMap.putInt(AppStore.getFastingPlan(caloryApplication).id, "fastingPlanId");
        // The custom plan length is sent as a double under "fastingCustomHours".
        double customPlanDuration = AppStore.getCustomPlanDuration(caloryApplication);
        dataMap.putDouble(customPlanDuration, "fastingCustomHours");
        // Whether the app is in fasting-tracker mode, sent so the wearable can choose its display.
        boolean isFastingMode = AppStore.isFastingTracker(caloryApplication);
        dataMap.putBoolean("isFastingTracker", isFastingMode);
        BillingUtils billingUtils = PlanRegistry.helper;
        // Purchase state checked through BillingUtils and sent as "isPremiumFeature" with the rest
        // of the snapshot.
        boolean isPremium = BillingUtils.isPurchased(caloryApplication);
        dataMap.putBoolean("isPremiumFeature", isPremium);
        // One request for the "/data" path carries the whole snapshot; the put finishes
        // asynchronously.
        PutDataMapRequest request = PutDataMapRequest.create("/data");
        // Copies every key of the built snapshot into the request's own data map. Changes to
        // dataMap after this line would not be sent.
        request.getDataMap().putAll(dataMap);
        // Hands the request to the Wearable data client for this application and gets back a Task
        // for the pending put.
        Task putDataTask = Wearable.getDataClient(caloryApplication).putDataItem(request.asPutDataRequest());
        IgnoreResultAction ignoreResultAction = IgnoreResultAction.INSTANCE;
        // Attaches a SuccessCallback built with 1 and the IgnoreResultAction instance. The method
        // returns without waiting for the put to finish.
        putDataTask.addOnSuccessListener(new SuccessCallback(1, ignoreResultAction));
    }
}
