/*
 * Builds and edits the per-nutrient macro goal rows, with the most handling given to the water
 * row. createDefaultMacros assembles seed rows for calcium, vitamin C, vitamin D and water.
 * findMacroById and getMacroGoal read stored rows back through MacroDao. updateWaterTracking
 * changes the stored water row and hands it to a background task, and getWaterSettings reads the
 * water unit and goal, falling back to preferences. The water row keeps its unit and tracking
 * start date as Gson JSON of MacroOtherSettings in its other-settings text, so both readers parse
 * that text and fall back when it is empty.
 */
package app.billing;

import android.content.SharedPreferences;

import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.model.macro.MacroOtherSettings;
import com.ralvotia.calory.model.profile.ProfileModel;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import app.async.CoroutineUtils;
import app.background.BackgroundTask;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.data.MacroDao;
import app.data.ProfileDao;
import kotlin.Pair;
import ui.shape.AppDispatchers;
import unnamed.EventType;
import unnamed.MacroType;

public final class MacroUtils {
    /**
     * Returns four new rows in a fixed order: calcium, vitamin C, vitamin D, water. With
     * useSavedSettings false every value is a fixed default (water off, goal 2000, start date
     * now); with true, water's enabled flag, goal and start date come from the app's stored
     * settings and the profile.
     */
    public static ArrayList createDefaultMacros(boolean useSavedSettings) {
        ArrayList macroList = new ArrayList();
        MacroObject macro = new MacroObject();
        macro.setUniqueId(MacroType.Calcium.getUniqueId());
        CaloryUtils dateHelper = DateHelper.dateHelper;
        // Every seed row gets this fixed timestamp, sync flag false and update flag true; only
        // water's enabled flag varies between the two modes.
        macro.setLastUpdatedDate("2001/01/01 00:00:00");
        macro.setCloudKitSync(false);
        macro.setCloudKitUpdate(true);
        macro.setEnabled(false);
        // The record name is "MacroObject." followed by the unique id, the same pattern for all
        // four rows.
        StringBuilder recordName = new StringBuilder();
        recordName.append("MacroObject.");
        recordName.append(macro.getUniqueId());
        macro.setRecord_name(recordName.toString());
        // Type codes 16, 14, 15 and 10 pick each row's display name; sort orders run 11 to 13 in
        // list order, and water gets -1.
        macro.setMacroType(16);
        macro.setMacroName(AppDispatchers.getMacroName(16));
        macro.setGoalValue(1000.0);
        macro.setSortedOrder(11);
        macro.setColor(MacroType.Calcium.getColor());
        macroList.add(macro);
        macro = new MacroObject();
        macro.setUniqueId(MacroType.VitaminC.getUniqueId());
        macro.setLastUpdatedDate("2001/01/01 00:00:00");
        macro.setCloudKitSync(false);
        macro.setCloudKitUpdate(true);
        macro.setEnabled(false);
        recordName = new StringBuilder();
        recordName.append("MacroObject.");
        recordName.append(macro.getUniqueId());
        macro.setRecord_name(recordName.toString());
        macro.setMacroType(14);
        macro.setMacroName(AppDispatchers.getMacroName(14));
        macro.setGoalValue(60.0);
        macro.setSortedOrder(12);
        macro.setColor(MacroType.VitaminC.getColor());
        macroList.add(macro);
        macro = new MacroObject();
        macro.setUniqueId(MacroType.VitaminD.getUniqueId());
        macro.setLastUpdatedDate("2001/01/01 00:00:00");
        macro.setCloudKitSync(false);
        macro.setCloudKitUpdate(true);
        macro.setEnabled(false);
        recordName = new StringBuilder();
        recordName.append("MacroObject.");
        recordName.append(macro.getUniqueId());
        macro.setRecord_name(recordName.toString());
        macro.setMacroType(15);
        macro.setMacroName(AppDispatchers.getMacroName(15));
        // Vitamin D's goal is stored this small because convertGoal multiplies type 15 by 1000, so
        // 0.015 reads back as 15.
        macro.setGoalValue(0.015);
        macro.setSortedOrder(13);
        macro.setColor(MacroType.VitaminD.getColor());
        macroList.add(macro);
        macro = new MacroObject();
        macro.setUniqueId(MacroType.water.getUniqueId());
        macro.setLastUpdatedDate("2001/01/01 00:00:00");
        macro.setCloudKitSync(false);
        macro.setCloudKitUpdate(true);
        CaloryApplication application;
        boolean waterEnabled;
        if (useSavedSettings) {
            application = CaloryApplication.instance;
            // Only the saved-settings path reads the app's water switch; the default path leaves
            // water off.
            waterEnabled = AppStore.isWaterTrackingEnabled(FatSecretUtils.getAppInstance());
        } else {
            waterEnabled = false;
        }

        macro.setEnabled(waterEnabled);
        recordName = new StringBuilder();
        recordName.append("MacroObject.");
        recordName.append(macro.getUniqueId());
        macro.setRecord_name(recordName.toString());
        macro.setMacroType(10);
        macro.setMacroName(AppDispatchers.getMacroName(10));
        double goal;
        if (useSavedSettings) {
            application = CaloryApplication.instance;
            SharedPreferences preferences = FatSecretUtils.getAppInstance().prefs;
            // The stored goal is a long preference, 0 when missing, widened to double; the default
            // path uses 2000 instead.
            goal = preferences.getLong("water_goal", 0L);
        } else {
            goal = 2000.0;
        }

        macro.setGoalValue(goal);
        macro.setSortedOrder(-1);
        macro.setColor(MacroType.water.getColor());
        FatSecretUtils defaults = ConfigHolder.defaults;
        // The unit comes from the same stored value in both modes; only the start date differs.
        int unit = FatSecretUtils.getStoredInt();
        String startDate;
        if (useSavedSettings) {
            // With no profile row the start date stays empty, which updateWaterTracking fills with
            // the current time when water is switched on.
            ArrayList profiles = ProfileDao.getProfileById(ProfileModel.Companion.getProfileID());
            startDate = "";
            if (profiles.size() > 0) {
                startDate = ((ProfileModel)profiles.get(0)).getWaterTrackingStartDate();
            }
        } else {
            startDate = CaloryUtils.getCurrentDateTimeString();
        }

        // Serialized with Gson so the text can be read back with fromJson in updateWaterTracking
        // and getWaterSettings.
        Gson gson = new Gson();
        MacroOtherSettings settings = new MacroOtherSettings(unit, startDate);
        String json = gson.toJson(settings);
        macro.setMacroOtherSettings(json);
        macroList.add(macro);
        return macroList;
    }

    /**
     * Scales a goal by macro type: type 15 is multiplied by 1000 (0.015 gives 15), type 10 goes
     * through the shared volume conversion, and any other type comes back unchanged.
     */
    public static double convertGoal(double value, int macroType) {
        AppDispatchers companion = MacroType.Companion;
        if (macroType == 15) {
            int defaultValue = DefaultValues.defaultValue;
            value *= (double)1000;
        } else if (macroType == 10) {
            FatSecretUtils defaults = ConfigHolder.defaults;
            value = defaults.convertVolume(value);
        }

        return value;
    }

    /**
     * Returns the first row stored under the id, or null when there is none; updateWaterTracking
     * and getWaterSettings both check for null before use.
     */
    public static MacroObject findMacroById(String uniqueId) {
        ArrayList macros = MacroDao.getMacroByUniqueId(uniqueId);
        MacroObject macro;
        if (macros.size() > 0) {
            macro = (MacroObject)macros.get(0);
        } else {
            macro = null;
        }

        return macro;
    }

    /** The goal for one type ([getMacroGoal]), as the goal migration stamps it on each log. */
    public static double getGoalValue(ArrayList macroList, MacroType macroType) {
        return getMacroGoal(macroList, macroType);
    }

    /**
     * For any type but ordinal 9, scans the list for the first row whose macroType equals the
     * type's code and returns its goal, or 0 when no row matches. An empty list triggers a fresh
     * load of all macros, but only inside this call: the caller's list reference is not changed.
     */
    public static double getMacroGoal(ArrayList macroList, MacroType macroType) {
        double goalValue;
        // the type at ordinal 9 takes its goal from the app's stored value instead of the macro list
        switch(macroType.ordinal()) {
            case 9:
                CaloryApplication application = CaloryApplication.instance;
                goalValue = AppStore.getSuggestedGoal(FatSecretUtils.getAppInstance());
                break;
            default:
                double goal;
                findGoal: {
                    if (macroList.size() == 0) {
                        CaloryApplication appInstance = CaloryApplication.instance;
                        macroList = MacroDao.getAllMacros(FatSecretUtils.getAppInstance());
                    }

                    Iterator iterator = macroList.iterator();

                    MacroObject macro;
                    while(true) {
                        if (iterator.hasNext()) {
                            macro = (MacroObject)iterator.next();
                            // Only the first match counts; later rows of the same type are never
                            // read.
                            if (macro.getMacroType() != macroType.getCode()) {
                                continue;
                            }
                            break;
                        }

                        macro = null;
                        break;
                    }

                    if (macro != null) {
                        goal = macro.getGoalValue();
                        break findGoal;
                    }

                    goal = (double)0;
                }

                goalValue = goal;
        }

        return goalValue;
    }

    /**
     * Returns fallback when value is zero or negative: (0, 2000) gives 2000, (250, 2000) gives
     * 250. NaN fails the comparison and is returned as it is.
     */
    public static double valueOrFallback(double value, double fallback) {
        if (value <= 0.0) {
            value = fallback;
        }

        return value;
    }

    /**
     * Bits in flags replace arguments before use: 1 sets waterUnit to 0, 2 sets goal to 2000, 8
     * sets enabled to false, so flags 3 keeps only event and enabled from the caller. When no
     * water row exists the method returns before changing anything or starting a task.
     */
    public static void updateWaterTracking(int waterUnit, double goal, EventType event, boolean enabled, int flags) {
        MacroUtils macroUtils = OfferManager.macroUtils;
        if ((flags & 1) != 0) {
            waterUnit = 0;
        }

        if ((flags & 2) != 0) {
            goal = 2000.0;
        }

        if ((flags & 8) != 0) {
            enabled = false;
        }

        MacroObject macro = findMacroById(MacroType.water.getUniqueId());
        CaloryApplication application = CaloryApplication.instance;
        CaloryApplication appInstance = FatSecretUtils.getAppInstance();
        if (macro == null) {
            return;
        }

        String otherSettings = macro.getMacroOtherSettings();
        MacroOtherSettings parsedSettings = null;
        boolean hasSettings;
        // Empty settings text is not parsed and, like JSON that parses to null, falls through to
        // fallback settings of the stored unit and the current time.
        if (macro.getMacroOtherSettings().length() > 0) {
            hasSettings = true;
        } else {
            hasSettings = false;
        }

        if (hasSettings) {
            parsedSettings = (MacroOtherSettings)(new Gson()).fromJson(otherSettings, MacroOtherSettings.class);
        }

        MacroOtherSettings settings;
        if (parsedSettings == null) {
            CaloryUtils dateHelper = DateHelper.dateHelper;
            String currentDate = CaloryUtils.getCurrentDateTimeString();
            FatSecretUtils defaults = ConfigHolder.defaults;
            int unit = FatSecretUtils.getStoredInt();
            settings = new MacroOtherSettings(unit, currentDate);
        } else {
            settings = parsedSettings;
        }

        String startDate;
        MacroOtherSettings updatedSettings;
        Gson gson;
        String json;
        // Event ordinal 0 sets only the goal, 1 replaces the unit and keeps the start date, 2
        // switches tracking and keeps the unit; any other ordinal changes nothing here but still
        // gets the update stamp below.
        switch(event.ordinal()) {
            case 0:
                macro.setGoalValue(goal);
                break;
            case 1:
                startDate = settings.getWaterTrackingStartDate();
                updatedSettings = new MacroOtherSettings(waterUnit, startDate);
                gson = new Gson();
                json = gson.toJson(updatedSettings);
                macro.setMacroOtherSettings(json);
                break;
            case 2:
                if (enabled) {
                    startDate = settings.getWaterTrackingStartDate();
                    // Switching on with no recorded start date starts tracking now; an existing
                    // start date is kept, and switching off keeps whatever is stored, empty
                    // included.
                    if (startDate.length() == 0) {
                        CaloryUtils dateHelper = DateHelper.dateHelper;
                        startDate = CaloryUtils.getCurrentDateTimeString();
                    }
                } else {
                    startDate = settings.getWaterTrackingStartDate();
                }

                waterUnit = settings.getUnit();
                updatedSettings = new MacroOtherSettings(waterUnit, startDate);
                gson = new Gson();
                json = gson.toJson(updatedSettings);
                macro.setMacroOtherSettings(json);
                macro.setEnabled(enabled);
        }

        // Every path that reaches here flags the row for update, stamps the current time and runs
        // BackgroundTask 13 with the app and this row through CoroutineUtils.runAsync.
        macro.setCloudKitUpdate(true);
        CaloryUtils dateHelper = DateHelper.dateHelper;
        macro.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
        CoroutineUtils.runAsync(macroUtils, new BackgroundTask(13, appInstance, macro));
    }

    /**
     * Returns (unit, goal). Without a water row both come from preferences ("waterUnit" default 2,
     * "water_goal" default 0); with a row whose settings parse, the unit comes from those settings
     * and the goal from the row; otherwise both fall back to the preferences.
     */
    public static Pair getWaterSettings(CaloryApplication application) {
        MacroObject macro = findMacroById(MacroType.water.getUniqueId());
        double goal = application.prefs.getLong("water_goal", 0L);
        SharedPreferences preferences = application.prefs;
        int unit = preferences.getInt("waterUnit", 2);
        Pair waterSettings;
        if (macro == null) {
            waterSettings = new Pair(unit, goal);
        } else {
            String otherSettings = macro.getMacroOtherSettings();
            MacroOtherSettings settings = null;
            boolean hasSettings;
            if (macro.getMacroOtherSettings().length() > 0) {
                hasSettings = true;
            } else {
                hasSettings = false;
            }

            if (hasSettings) {
                settings = (MacroOtherSettings)(new Gson()).fromJson(otherSettings, MacroOtherSettings.class);
            }

            if (settings != null) {
                waterSettings = new Pair(Integer.valueOf(settings.getUnit()), Double.valueOf(macro.getGoalValue()));
            } else {
                waterSettings = new Pair(Integer.valueOf(unit), Double.valueOf(goal));
            }
        }



        return waterSettings;
    }
}
