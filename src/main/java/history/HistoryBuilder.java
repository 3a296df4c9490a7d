/*
 * Turns food-log and weight-log rows from the SQLite database into chart models for a history
 * screen. buildChartModels walks the selected report items in order and, for each nutrient item,
 * runs a SUM query grouped by day or by month over non-archived log rows between startDate and
 * endDate. Net carbs subtract summed fibre from summed carbs, and weight takes a separate
 * line-chart path. buildGraphModel lays those grouped rows onto the caller's macrodateList so each
 * date gets one bar, converts units per macro type, picks a goal line, and works out the axis
 * maximum, the labels and the average. Both methods read through the same database helper taken
 * from the application object.
 */
package history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.billing.AppConstants;
import app.billing.ConfigHolder;
import app.billing.DateHelper;
import app.billing.FatSecretUtils;
import app.billing.MacroUtils;

import app.data.CaloryDatabaseHelper;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

import app.tasks.NutritionComparator;

import kotlin.collections.CollectionsKt;

import com.ralvotia.calory.R;
import com.ralvotia.calory.model.history.graphmodel.BarChartModel;
import com.ralvotia.calory.model.history.graphmodel.GoalLineModel;
import com.ralvotia.calory.model.history.graphmodel.GraphModel;
import com.ralvotia.calory.model.history.graphmodel.LastGoalLog;
import com.ralvotia.calory.model.history.graphmodel.LineChartModel;
import com.ralvotia.calory.utils.CaloryApplication;

import common.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import unnamed.MacroType;

/**
 * Declared abstract with only static methods and no fields, so callers use the builders without an
 * instance.
 */
public abstract class HistoryBuilder {

    /**
     * Returns one GraphModel per selected item, in the same order as mSelectedReportArray. Every
     * type from 0 to 16 is handled by one of three branches, and any other type adds nothing, so
     * the result can be shorter than the selection. An empty selection returns an empty list.
     * macrodateList is passed through as the x-axis dates, and macroGoals is handed to
     * buildGraphModel for the goal fallback.
     */
    public static ArrayList<GraphModel> buildChartModels(final CaloryApplication mainApp, final String startDate, final String endDate, final ArrayList<String> macrodateList,
                                                               final int calendarTimeInterval, final ArrayList<HistoryItem> mSelectedReportArray, final ArrayList macroGoals) {

        ArrayList<GraphModel> chartModels = new ArrayList<>();

        for (int i = 0; i < mSelectedReportArray.size(); i++) {
            int macroType = mSelectedReportArray.get(i).type;
            String headerName = mSelectedReportArray.get(i).label;
            // Intervals 0 and 1 give one bar per day; any other value, for example 2, sets
            // longchart and groups rows by month instead.
            boolean longchart = calendarTimeInterval != 0 && calendarTimeInterval != 1;
            // These types are plain per-column sums; type 6 (net carbs) and type 11 (weight) need
            // their own queries below.
            if(macroType == 9 || macroType == 10 || macroType == 0 ||
                    macroType == 1 || macroType == 2 || macroType == 3 ||
                    macroType == 4 || macroType == 5 || macroType == 7
                    || macroType == 8 || macroType == 12 ||
                macroType == 13 || macroType == 16 || macroType == 14 || macroType == 15) {

                // Every type admitted by the condition above sets both dtField and goalValue in
                // the chain below, so the empty defaults never reach the query.
                String  dtFieldLog = "",    goalValue = "",    foodTableName = "";

                String strGroupBy = "",     dtField = "",       dtFieldMax = "", queryString = "";

                ArrayList<BarChartModel> modelList = new ArrayList<>();
                SQLiteDatabase db = mainApp.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper dManager = mainApp.getDbManager();

                // Each macro type maps to a logged value column and its matching goal column. This
                // mapping must stay in step with the goalField chain and the count-query chain in
                // buildGraphModel, or the bars, goal and average would read different nutrients.
                if (macroType == 9) {
                    dtField = dManager.logFieldEnergy;
                    goalValue = dManager.logGoalValue;
                }
                else if (macroType == 10) {
                    dtField = dManager.logFieldWater;
                    goalValue = dManager.logGoalValueWater;
                }
                else if (macroType == 0) {
                    dtField = dManager.logFieldProtein;
                    goalValue = dManager.logGoalValueProteins;
                }
                else if (macroType == 1) {
                    dtField = dManager.logFieldCarbs;
                    goalValue = dManager.logGoalValueCarbs;
                }
                else if (macroType == 3) {
                    dtField = dManager.logFieldSodium;
                    goalValue = dManager.logGoalValueSodium;
                }
                else if (macroType == 2) {
                    dtField = dManager.logFieldFat;
                    goalValue = dManager.logGoalValueFat;
                }
                else if (macroType == 4) {
                    dtField = dManager.logFieldCholesterol;
                    goalValue = dManager.logGoalValueCholesterol;
                }
                else if (macroType == 5) {
                    dtField = dManager.logFieldFibre;
                    goalValue = dManager.logGoalValueFiber;
                }
                else if (macroType == 7) {
                    dtField = dManager.logFieldSugar;
                    goalValue = dManager.logGoalValueSugar;
                }
                else if (macroType == 8) {
                    dtField = dManager.logFieldCaffeine;
                    goalValue = dManager.logGoalValueCaffeine;
                }
                else if (macroType == 12) {
                    dtField = dManager.logFieldPotassium;
                    goalValue = dManager.logGoalValuePotassium;
                }
                else if (macroType == 13) {
                    dtField = dManager.logFieldIron;
                    goalValue = dManager.logGoalValueIron;
                }
                else if (macroType == 14) {
                    dtField = dManager.logFieldVitaminC;
                    goalValue = dManager.logGoalValueVitaminC;
                }
                else if (macroType == 15) {
                    dtField = dManager.logFieldVitaminD;
                    goalValue = dManager.logGoalValueVitaminD;
                }
                else if (macroType == 16) {
                    dtField = dManager.logFieldCalcium;
                    goalValue = dManager.logGoalValueCalcium;
                }

                // Only rows whose archive flag equals 0 are summed; dtFieldMax is the per-row date
                // string that BETWEEN filters on.
                dtFieldLog = dManager.logIsArchived;
                dtFieldMax = dManager.logDtString;
                foodTableName = dManager.logFoodTable;

                // The two queries differ only in the GROUP BY column. MAX of the goal column keeps
                // the highest goal recorded in each day or month, and each SUM is aliased back to
                // its own column name so it can be read by that name.
                if (longchart) {
                    strGroupBy = dManager.logDtMonth;
                    queryString = "SELECT " + dtFieldMax + ", SUM(" + dtField + ") as " + dtField + ", MAX(" + goalValue + ") as " + goalValue + " FROM "
                            + foodTableName + " WHERE " + dtFieldLog + " = 0 AND " + dtFieldMax + " BETWEEN ? AND ? GROUP BY "
                            + strGroupBy;
                } else {
                    strGroupBy = dManager.logDtString;
                    queryString = "SELECT " + dtFieldMax + ", SUM(" + dtField + ") as " + dtField + ", MAX(" + goalValue + ") as " + goalValue + " FROM "
                            + foodTableName + " WHERE " + dtFieldLog + " = 0 AND " + dtFieldMax + " BETWEEN ? AND ? GROUP BY "
                            + strGroupBy;
                }

                // The dates are bound as text, so BETWEEN compares strings inclusively and
                // startDate and endDate must use the same format as the stored date column.
                Cursor cursor = db.rawQuery(queryString, new String[]{startDate, endDate});
                // With no matching rows modelList stays empty, and buildGraphModel then emits a
                // zero bar for every date.
                if (cursor != null && cursor.getCount() > 0) {
                    // looping through all rows and adding to list
                    cursor.moveToFirst();
                    do {
                        BarChartModel model = new BarChartModel();

                        // In the monthly query the date column is not aggregated, so SQLite
                        // returns it from one row of each month group; buildGraphModel matches
                        // monthly rows on a date field rather than on the full string.
                        model.setDtString(cursor.getString(cursor.getColumnIndex((dtFieldMax))));
                        model.setLogValue(cursor.getDouble(cursor.getColumnIndex((dtField))));
                        model.setGoalValue(cursor.getDouble(cursor.getColumnIndex((goalValue))));

                        modelList.add(model);
                    } while (cursor.moveToNext());


                }
                if (cursor != null) {
                    cursor.close();
                }

                // The macro type is passed on so the bars and the goal line get the same unit
                // conversion.
                GraphModel model = buildGraphModel(longchart, calendarTimeInterval, macrodateList, modelList, macroType,
                        startDate, endDate, headerName, mainApp, macroGoals);


                chartModels.add(model);

            } else if(macroType == 6) {
                // Net carbs: carbs minus fibre
                String  dtFieldLog = "";
                // These locals mirror the single-nutrient branch but need a second summed column
                // for fibre.
                String  strGroupBy = "";
                String dtField = "";
                String dtFieldMax = "";
                String queryString = "";

                String  netCarbsGoalTableName = "";
                String  decetLog = "";
                ArrayList<BarChartModel> barChartModels = new ArrayList<>();
                SQLiteDatabase db = mainApp.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper dManager = mainApp.getDbManager();

                dtFieldLog = dManager.logIsArchived;
                dtFieldMax = dManager.logDtString;
                // Holds the net-carbs goal column name, which is read with MAX per group like the
                // other goals.
                netCarbsGoalTableName = dManager.logGoalValueNetCarbs;
                decetLog = dManager.logFieldFibre;
                dtField = dManager.logFieldCarbs;

                // As above, only the GROUP BY column changes between monthly and daily grouping.
                if (longchart) {
                    strGroupBy = dManager.logDtMonth;
                    queryString = "SELECT " + dtFieldMax + ", SUM(" + dtField + ") as " + dtField + " , SUM(" + decetLog +
                            ") as " + decetLog + ", MAX(" + netCarbsGoalTableName + ") as " + netCarbsGoalTableName + " FROM "
                            + dManager.logFoodTable + " WHERE " + dtFieldLog + " = 0 AND " + dtFieldMax + " BETWEEN ? AND ? GROUP BY "
                            + strGroupBy;
                } else {

                    strGroupBy = dManager.logDtString;
                    queryString = "SELECT " + dtFieldMax + ", SUM(" + dtField + ") as " + dtField + " , SUM(" + decetLog +
                            ") as " + decetLog + ", MAX(" + netCarbsGoalTableName + ") as " + netCarbsGoalTableName + " FROM "
                            + dManager.logFoodTable + " WHERE " + dtFieldLog + " = 0 AND " + dtFieldMax + " BETWEEN ? AND ? GROUP BY "
                            + strGroupBy;
                }

                // Uses the same inclusive string range and archive filter as the plain nutrient
                // query.
                Cursor netCarbCursor = db.rawQuery(queryString, new String[]{startDate, endDate});
                if (netCarbCursor != null && netCarbCursor.getCount() > 0) {
                    // looping through all rows and adding to list
                    netCarbCursor.moveToFirst();
                    do {
                        BarChartModel model = new BarChartModel();

                        model.setDtString((netCarbCursor.getString(netCarbCursor.getColumnIndex((dtFieldMax)))));
                        // The bar value is summed carbs minus summed fibre: a day with 120 g carbs
                        // and 30 g fibre gives 90. If fibre exceeds carbs the value is negative,
                        // and buildGraphModel's positive-value check then treats that date as
                        // having no data.
                        model.setLogValue((netCarbCursor.getDouble(netCarbCursor.getColumnIndex((dtField)))) -
                                (netCarbCursor.getDouble(netCarbCursor.getColumnIndex((decetLog)))));
                        model.setGoalValue((netCarbCursor.getDouble(netCarbCursor.getColumnIndex((netCarbsGoalTableName)))));
                        barChartModels.add(model);
                    } while (netCarbCursor.moveToNext());
                }
                if (netCarbCursor != null) {
                    netCarbCursor.close();
                }

                // Net carbs share buildGraphModel with the other nutrients; its goal lookup has a
                // branch for type 6.
                GraphModel model = buildGraphModel(longchart, calendarTimeInterval, macrodateList, barChartModels, macroType,
                        startDate, endDate, headerName, mainApp, macroGoals);


                chartModels.add(model);

            } else if(macroType == 11) {
                // Weight
                ArrayList<LineChartModel> totalData = null;
                // Daily and weekly weight points come straight from AppStore.getWeightChartData;
                // only the monthly case is reduced here.
                if(!longchart) {
                    totalData = AppStore.getWeightChartData(mainApp, startDate, endDate, longchart);
                } else {
                    //Filter List for 1 Weight Per Month
                    ArrayList<LineChartModel> allData = new ArrayList<LineChartModel>();
                    SQLiteDatabase db = mainApp.getDbManager().getWritableDatabase();
                    CaloryDatabaseHelper dManager = mainApp.getDbManager();

                    StringBuilder query = new StringBuilder();
                    // Fetches every non-archived weight entry in the range without grouping, so
                    // the reduction to one entry per month is done in Java below.
                    query.append("SELECT ").append(dManager.weightLogDtString).append(", ").append(dManager.weightLogWeight).append(", ")
                            .append(dManager.weightLogDtMonth).append(", ").append(dManager.weightLogTimestamp)
                            .append(" FROM ").append(dManager.weightLogTable).append(" WHERE ")
                            .append(dManager.weightLogIsArchived).append(" = 0 AND ")
                            .append(dManager.weightLogDtString).append(" BETWEEN ? AND ?");
                    Cursor cursor = db.rawQuery(query.toString(), new String[]{startDate, endDate});
                    if (cursor != null && cursor.getCount() > 0) {
                        // looping through all rows and adding to list
                        cursor.moveToFirst();
                        do {
                            LineChartModel model = new LineChartModel();
                            model.setDtString(cursor.getString(cursor.getColumnIndex((dManager.weightLogDtString))));
                            model.setWeight(cursor.getDouble(cursor.getColumnIndex((dManager.weightLogWeight))));
                            model.setTimestamp(cursor.getString(cursor.getColumnIndex((dManager.weightLogTimestamp))));
                            model.setDtMonth(cursor.getString(cursor.getColumnIndex((dManager.weightLogDtMonth))));

                            allData.add(model);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    // Sorted with the comparator selected by argument 16; after this sort, the
                    // first entry of each month is the one kept.
                    List<LineChartModel> allDatesReturn = CollectionsKt.sortedWith(allData, new NutritionComparator(16));

                    ArrayList<LineChartModel> allDataSorted = new ArrayList<LineChartModel>(allDatesReturn);

                    // The keys are month numbers stored as strings, so the TreeMap orders them as
                    // text: 1, 10, 11, 12, 2 … 9. totalData follows that key order.
                    final TreeMap<String, ArrayList<LineChartModel>> customMap1 = new TreeMap<String, ArrayList<LineChartModel>>();
                    // For each month number 1 to 12, collects the sorted entries whose month field
                    // matches, keeping the sort order.
                    for(int j = 1; j <= 12; j++) {
                        ArrayList<LineChartModel> singleWeight = new ArrayList<>();
                        for(LineChartModel chartModel : allDataSorted) {
                            // dtMonth must parse as an integer or parseInt throws
                            // NumberFormatException; entries whose month is outside 1 to 12 match
                            // no key and are dropped.
                            if(j == Integer.parseInt(chartModel.getDtMonth())) {
                                singleWeight.add(chartModel);
                            }
                            // This runs once per entry, so when there are no weight rows the map
                            // stays empty and totalData ends up empty; repeated puts store the
                            // same list object.
                            customMap1.put(j+"", singleWeight);
                        }
                    }

                    totalData = new ArrayList<>();
                    for (String key : customMap1.keySet()) {
                        ArrayList<LineChartModel> monthWeight = customMap1.get(key);
                        // Months without any entry are skipped; otherwise only the first entry
                        // after sorting is charted.
                        if(!monthWeight.isEmpty()) {
                            totalData.add(monthWeight.get(0));
                        }
                    }

                }

                // Converts the weight points to BarChartModel with type 11 and the weight as log
                // value; no goal value is set.
                ArrayList<BarChartModel> lModel = new ArrayList<BarChartModel>();
                for (LineChartModel var : totalData) {
                    BarChartModel model = new BarChartModel();
                    model.setLogValue(var.getWeight());
                    model.setDtString(var.getDtString());
                    model.setMacroType(11);
                    lModel.add(model);
                }

                // Weight charts are built by LineChartModel.Companion.processLineChartData, so
                // buildGraphModel's goal lookup and average are not applied to them.
                GraphModel model = LineChartModel.Companion.processLineChartData( mainApp, startDate, longchart, lModel, macrodateList, calendarTimeInterval);

                chartModels.add(model);
            }
        }
        return chartModels;
    }

    /**
     * Emits exactly one bar per entry of macrodateList, filled from the first matching grouped row
     * with a positive value or left at 0. It throws NoSuchElementException when macrodateList is
     * empty, because the maximum-height scan below needs at least one bar. It also queries the
     * database for goals and for the count used in the monthly average.
     */
    public static GraphModel buildGraphModel(boolean longchart, int calendarTimeInterval,
                                              ArrayList<String> macrodateList,
                                              ArrayList<BarChartModel> graphObjects, int macroType,
                                              String startTime, String endTime,
                                        String headerName, CaloryApplication mainApp, ArrayList macroGoals) {
        // logValue and goalValue carry a matched row into the bar being built and are reset after
        // each date; totalCnt counts the dates that matched a row with a positive value.
        ArrayList<BarChartModel> barChartObjects = new ArrayList<>();
        double  logValue = 0.0,
                goalValue = 0.0;

        int totalCnt = 0;

        // Monthly bars are matched by comparing the date field that AppConstants.sortFirst selects
        // from both strings, not by full-string equality.
        if (longchart) {
            for (String date : macrodateList) {
                BarChartModel model = new BarChartModel();
                for (BarChartModel var : graphObjects) {
                    CaloryUtils dateUtils = DateHelper.dateHelper;
                    // Rows with zero or negative values never match, so those dates keep 0 and are
                    // left out of totalCnt.
                    if (dateUtils.getDateField(AppConstants.sortFirst, date) == dateUtils.getDateField(AppConstants.sortFirst, var.getDtString()) && var.getLogValue() > 0) {
                        logValue = var.getLogValue();
                        goalValue = var.getGoalValue();
                        totalCnt++;
                        break;
                    }
                }
                model.setDtString(date);
                model.setGoalValue(goalValue);

                // Water goes through getVolumeValue. Energy is formatted to a string and parsed
                // back, with null replaced by "0.0". Type 15 is multiplied by 1000, so 0.012
                // becomes 12. Every other type is passed through roundTo with 0 places and then
                // cast to int, which drops any fraction that remains.
                if (macroType == 10) {
                    model.setLogValue(ConfigHolder.defaults.getVolumeValue(logValue));
                } else if (macroType == 9) {

                    String energy = CaloryUtils.formatEnergy(logValue, FatSecretUtils.getAppInstance(), false);
                    if(energy == null) {
                        energy = "0.0";
                    }

                    // The formatted energy text must parse as a double, or parseDouble throws
                    // NumberFormatException.
                    model.setLogValue(Double.parseDouble(energy));

                } else if (macroType == 15) {
                    model.setLogValue(logValue * 1000);
                } else {
                    model.setLogValue((int) CaloryUtils.roundTo(0, logValue));
                }

                model.setMacroType(macroType);
                barChartObjects.add(model);
                // Resetting here keeps a date with no matching row at 0 instead of repeating the
                // previous date's value.
                logValue = 0.0;
                goalValue = 0.0;
            }
        } else {
            // Daily bars need exact equality between the macrodateList entry and the row's date
            // string, so both must use the same format.
            for (String str : macrodateList) {
                BarChartModel model = new BarChartModel();

                for (BarChartModel var : graphObjects) {

                    if (str.equals(var.getDtString()) && var.getLogValue() > 0) {
                        logValue = var.getLogValue();
                        goalValue = var.getGoalValue();
                        totalCnt++;
                        break;
                    }
                }

                model.setDtString(str);
                model.setGoalValue(goalValue);

                if (macroType == 10) {
                    model.setLogValue(ConfigHolder.defaults.getVolumeValue(logValue));
                } else if (macroType == 9) {
                    String energy = CaloryUtils.formatEnergy(logValue, FatSecretUtils.getAppInstance(), false);
                    if(energy == null) {
                        energy = "0.0";
                    }

                    model.setLogValue(Double.parseDouble(energy));

                } else if (macroType == 15) {
                    model.setLogValue(logValue * 1000);
                } else {
                    model.setLogValue((int) CaloryUtils.roundTo(0, logValue));
                }

                model.setMacroType(macroType);
                barChartObjects.add(model);
                logValue = 0.0;
                goalValue = 0.0;
            }
        }

        // The goal search uses the last entry of macrodateList as its cut-off and only falls back
        // to today's date string when that list is empty.
        String endFromDate = CaloryUtils.getCurrentDateString();
        if (!macrodateList.isEmpty()) {
            endFromDate = macrodateList.get(macrodateList.size() - 1);
        }

        // Latest goal logged before the end date
        SQLiteDatabase db = mainApp.getDbManager().getWritableDatabase();
        CaloryDatabaseHelper dManager = mainApp.getDbManager();
        String goalField = "";
        if (macroType == 9) {
            goalField = dManager.logGoalValue;
        } else if (macroType == 10) {
            goalField = dManager.logGoalValueWater;
        } else if (macroType == 0) {
            goalField = dManager.logGoalValueProteins;
        } else if (macroType == 1) {
            goalField = dManager.logGoalValueCarbs;
        } else if (macroType == 3) {
            goalField = dManager.logGoalValueSodium;
        } else if (macroType == 2) {
            goalField = dManager.logGoalValueFat;
        } else if (macroType == 4) {
            goalField = dManager.logGoalValueCholesterol;
        } else if (macroType == 5) {
            goalField = dManager.logGoalValueFiber;
        } else if (macroType == 7) {
            goalField = dManager.logGoalValueSugar;
        } else if (macroType == 8) {
            goalField = dManager.logGoalValueCaffeine;
        } else if (macroType == 12) {
            goalField = dManager.logGoalValuePotassium;
        } else if (macroType == 13) {
            goalField = dManager.logGoalValueIron;
        } else if (macroType == 6) {
            goalField = dManager.logGoalValueNetCarbs;
        } else if (macroType == 14) {
            goalField = dManager.logGoalValueVitaminC;
        } else if (macroType == 15) {
            goalField = dManager.logGoalValueVitaminD;
        } else if (macroType == 16) {
            goalField = dManager.logGoalValueCalcium;
        }

        ArrayList<LastGoalLog> goalLogs = new ArrayList<>();
        // Reads every row dated strictly before the cut-off whose archive flag is NULL or 0. This
        // is wider than the range queries, which require exactly 0.
        String goalQueryString = "SELECT " + dManager.logDtString + " as " + dManager.logDtString + ", "
                + goalField + " as " + goalField + ", "
                + dManager.logTimestamp + " as " + dManager.logTimestamp + "  FROM "
                + dManager.logFoodTable + " WHERE " + dManager.logDtString + " < ? AND ( "
                + dManager.logIsArchived + " IS NULL OR " + dManager.logIsArchived + " = 0) ";
        // Each row's timestamp is parsed with parseDateStringEEE into the LastGoalLog, which the
        // comparator below can then use.
        Cursor goalCursor = db.rawQuery(goalQueryString, new String[]{endFromDate});
        if (goalCursor != null && goalCursor.getCount() > 0) {
            goalCursor.moveToFirst();
            do {
                String dtString = goalCursor.getString(goalCursor.getColumnIndex(dManager.logDtString));
                double goalLogValue = goalCursor.getDouble(goalCursor.getColumnIndex(goalField));
                String timestamp = goalCursor.getString(goalCursor.getColumnIndex(dManager.logTimestamp));
                Date date = CaloryUtils.parseDateStringEEE(timestamp);
                goalLogs.add(new LastGoalLog(dtString, goalLogValue, date));
            } while (goalCursor.moveToNext());
        }
        if (goalCursor != null) {
            goalCursor.close();
        }

        double goal;
        if (goalLogs.size() > 0) {
            // Sorts with the comparator selected by 13 and takes the goal from the first element.
            goal = ((LastGoalLog) CollectionsKt.sortedWith(goalLogs, new NutritionComparator(13)).get(0)).getGoalvalue();
        } else {
            goal = 0.0;
        }

        // Written as !(goal > 0), so a zero, negative or NaN goal all take the fallback.
        if (!(goal > 0)) {
            // No earlier goal: fall back to any logged goal
            SQLiteDatabase allGoalsDb = mainApp.getDbManager().getWritableDatabase();
            CaloryDatabaseHelper allGoalsManager = mainApp.getDbManager();
            ArrayList<LastGoalLog> allGoalLogs = new ArrayList<>();
            // This fallback ignores dates and reads all rows whose archive flag is exactly 0.
            String allGoalsQueryString = "SELECT " + allGoalsManager.logDtString + " as " + allGoalsManager.logDtString + ", "
                    + goalField + " as " + goalField + ", "
                    + allGoalsManager.logTimestamp + " as " + allGoalsManager.logTimestamp + " from "
                    + allGoalsManager.logFoodTable + " WHERE " + allGoalsManager.logIsArchived + " = 0";
            // The query has no placeholders, so no selection arguments are passed.
            Cursor allGoalsCursor = allGoalsDb.rawQuery(allGoalsQueryString, null);
            if (allGoalsCursor != null && allGoalsCursor.getCount() > 0) {
                allGoalsCursor.moveToFirst();
                do {
                    String dtString = allGoalsCursor.getString(allGoalsCursor.getColumnIndex(allGoalsManager.logDtString));
                    double goalLogValue = allGoalsCursor.getDouble(allGoalsCursor.getColumnIndex(goalField));
                    String timestamp = allGoalsCursor.getString(allGoalsCursor.getColumnIndex(allGoalsManager.logTimestamp));
                    Date date = CaloryUtils.parseDateStringEEE(timestamp);
                    allGoalLogs.add(new LastGoalLog(dtString, goalLogValue, date));
                } while (allGoalsCursor.moveToNext());
            }
            if (allGoalsCursor != null) {
                allGoalsCursor.close();
            }

            if (!allGoalLogs.isEmpty()) {
                // This sort uses the comparator selected by 12 rather than 13, and takes the goal
                // from the first element.
                goal = ((LastGoalLog) CollectionsKt.sortedWith(allGoalLogs, new NutritionComparator(12)).get(0)).getGoalvalue();
            } else {
                goal = 0.0;
            }
        }

        // Finds the tallest bar. An empty bar list, which happens only when macrodateList is
        // empty, throws NoSuchElementException here.
        Iterator<BarChartModel> barIterator = barChartObjects.iterator();
        if (!barIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        double maxHeightInList = barIterator.next().getLogValue();
        while (barIterator.hasNext()) {
            maxHeightInList = Math.max(maxHeightInList, barIterator.next().getLogValue());
        }

        // The configured goal for this macro comes from macroGoals through
        // MacroUtils.getMacroGoal, after mapping the int to a MacroType.
        double newMacroGoal = MacroUtils.getMacroGoal(macroGoals, MacroType.Companion.macroType(macroType));

        // When neither database lookup produced a positive goal, the configured goal becomes the
        // starting goal line.
        if (!(goal > 0)) {
            goal = newMacroGoal;
        }

        ArrayList<GoalLineModel> goalLines = new ArrayList<>();
        for (BarChartModel var : barChartObjects) {
            if (!(var.getGoalValue() <= 0)) {
                goal = var.getGoalValue();
            }

            // If the carried goal is still not positive, the configured macro goal is used for
            // this line.
            goalValue = goal <= 0 ? newMacroGoal : goal;
            // Monthly bars hold about a month of sums, so the goal is scaled by 30; a daily goal
            // of 2000 becomes 60000 before unit conversion.
            int days = 1;
            if (longchart) {
                days = 30;
            }

            double latestCaloryGoal = goalValue * days;
            int barMacroType = var.getMacroType();
            double goal1;

            // These conversions match the bar conversions above, so goal lines and bars are drawn
            // in the same units.
            if (barMacroType == 10) {
                goal1 = ConfigHolder.defaults.getVolumeValue(latestCaloryGoal);
            } else if (barMacroType == 9) {
                String totalEn = CaloryUtils.formatEnergy(latestCaloryGoal, FatSecretUtils.getAppInstance(), false);
                if(totalEn == null) {
                    totalEn = "0.0";
                }
                goal1 = Double.parseDouble(totalEn);
            } else if (barMacroType == 15) {
                goal1 = 1000 * latestCaloryGoal;
            } else {
                goal1 = (int) CaloryUtils.roundTo(0, latestCaloryGoal);
            }

            // One goal line is added per bar with the bar's date, so goalLines always has the same
            // length as barChartObjects.
            goalLines.add(new GoalLineModel(var.getDtString(), goal1));
        }

        // Picks the goal line with the highest value. Double.compare only replaces on a strictly
        // greater value, so ties keep the earliest line, and an empty list yields null.
        Iterator<GoalLineModel> goalIterator = goalLines.iterator();
        GoalLineModel maxGoalLine;
        if (!goalIterator.hasNext()) {
            maxGoalLine = null;
        } else {
            maxGoalLine = goalIterator.next();
            if (goalIterator.hasNext()) {
                double maxGoalValue = maxGoalLine.getGoalvalue();

                do {
                    GoalLineModel goalLine = goalIterator.next();
                    double lineValue = goalLine.getGoalvalue();
                    if (Double.compare(maxGoalValue, lineValue) < 0) {
                        maxGoalLine = goalLine;
                        maxGoalValue = lineValue;
                    }
                } while (goalIterator.hasNext());
            }
        }

        double maxGoalHeight;
        // With no goal lines the goal contributes 0 to the axis height.
        if (maxGoalLine != null) {
            maxGoalHeight = maxGoalLine.getGoalvalue();
        } else {
            maxGoalHeight = 0.0;
        }

        // Takes the larger of the tallest bar and the highest goal line. The negated test also
        // picks the goal when the bar maximum is NaN.
        double selectedValue = maxHeightInList;
        if (!(maxHeightInList >= maxGoalHeight)) {
            selectedValue = maxGoalHeight;
        }

        // 5% headroom above the highest bar or goal line
        double maxHeight = 5 * selectedValue / 100 + selectedValue;

        // Sums every bar, including the zero bars for dates without data, so the average depends
        // only on the divisor chosen below.
        double sum = 0.0;
        for (BarChartModel model : barChartObjects) {
            sum = model.getLogValue() + sum;
        }

        ArrayList<String> listData = new ArrayList<String>();
        // Interval 0 gives weekday labels, 1 gives day-of-month labels and 2 gives month labels;
        // any other interval leaves the labels empty even though it is drawn as a long chart.
        if (calendarTimeInterval == 0) {
            listData = CaloryUtils.getWeekdayLabels(barChartObjects);
        } else if (calendarTimeInterval == 1) {
            listData = CaloryUtils.getDayOfMonthLabels(barChartObjects);
        } else if (calendarTimeInterval == 2) {
            listData = CaloryUtils.toMonthLabels(barChartObjects);
        }

        //Calculate Average of all values
        double avgValueToShow = sum;

        // In monthly mode the divisor is the number of distinct logged dates in the range, not the
        // number of months. For example, a sum of 9000 over 30 logged days shows 300. In daily
        // mode the divisor is totalCnt, so bars of 2000 and 1500 among zeros show 1750. With a
        // zero divisor the value stays the plain sum.
        if (longchart) {
            int totalRecord;
            if(macroType == 6) {
                // This count uses the application instance from getAppInstance rather than the
                // mainApp argument.
                CaloryApplication app = FatSecretUtils.getAppInstance();
                SQLiteDatabase countDb = app.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper countManager = app.getDbManager();

                String actualQueryString = "SELECT " + countManager.logDtString + ", SUM(" + countManager.logFieldCarbs + ") as " + countManager.logFieldCarbs +
                        " , SUM(" + countManager.logFieldFibre + ") as " + countManager.logFieldFibre + " FROM "
                        + countManager.logFoodTable + " WHERE " + countManager.logIsArchived + " = 0 AND " + countManager.logDtString + " BETWEEN ? AND ? GROUP BY "
                        + countManager.logDtString;
                // Only the number of date groups is used. It counts days with any non-archived
                // row, even when their net carbs are zero or negative.
                Cursor cursor1 = countDb.rawQuery(actualQueryString, new String[]{startTime, endTime});

                if (cursor1 != null) {
                    totalRecord = cursor1.getCount();
                    cursor1.close();
                } else {
                    totalRecord = 0;
                }
            } else {
                CaloryApplication app = FatSecretUtils.getAppInstance();
                SQLiteDatabase countDb = app.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper countManager = app.getDbManager();

                String dtFieldString = "";

                // The same type-to-column mapping as in buildChartModels, used here only to build
                // a query whose row count is the divisor.
                if (macroType == 9) {
                    dtFieldString = countManager.logFieldEnergy;
                } else if (macroType == 10) {
                    dtFieldString = countManager.logFieldWater;
                } else if (macroType == 0) {
                    dtFieldString = countManager.logFieldProtein;
                } else if (macroType == 1) {
                    dtFieldString = countManager.logFieldCarbs;
                } else if (macroType == 3) {
                    dtFieldString = countManager.logFieldSodium;
                } else if (macroType == 2) {
                    dtFieldString = countManager.logFieldFat;
                } else if (macroType == 4) {
                    dtFieldString = countManager.logFieldCholesterol;
                } else if (macroType == 5) {
                    dtFieldString = countManager.logFieldFibre;
                } else if (macroType == 7) {
                    dtFieldString = countManager.logFieldSugar;
                } else if (macroType == 8) {
                    dtFieldString = countManager.logFieldCaffeine;
                } else if (macroType == 12) {
                    dtFieldString = countManager.logFieldPotassium;
                } else if (macroType == 13) {
                    dtFieldString = countManager.logFieldIron;
                } else if (macroType == 14) {
                    dtFieldString = countManager.logFieldVitaminC;
                } else if (macroType == 15) {
                    dtFieldString = countManager.logFieldVitaminD;
                } else if (macroType == 16) {
                    dtFieldString = countManager.logFieldCalcium;
                }

                String dtEndField = countManager.logDtString;

                String actualQueryString = "SELECT " + dtEndField + ", SUM(" + dtFieldString + ") as " + dtFieldString + " FROM "
                    + countManager.logFoodTable + " WHERE " + countManager.logIsArchived + " = 0 AND " + dtEndField + " BETWEEN ? AND ? GROUP BY "
                    + dtEndField;
                // startTime and endTime are the original range bounds, so the divisor covers the
                // whole queried range.
                Cursor cursor1 = countDb.rawQuery(actualQueryString, new String[]{startTime, endTime});

                if (cursor1 != null) {
                    totalRecord = cursor1.getCount();
                    cursor1.close();
                } else {
                    totalRecord = 0;
                }
            }
            if (totalRecord > 0) {
                avgValueToShow = sum / totalRecord;
            }

        } else {
            if (totalCnt > 0) {
                avgValueToShow = sum / totalCnt;
            }
        }

        // The 5% padded height is converted to the int axis maximum by CoroutineLauncher.roundUp;
        // for example, a selected value of 2000 becomes 2100 before that call.
        int max = CoroutineLauncher.roundUp(maxHeight);
        // The average label comes from the string resource R.string.str_daily_avg.
        String avgLabel = CaloryUtils.getResourceString(R.string.str_daily_avg);

        // The literal arguments are the same for every chart built here. The bars, labels, goal
        // lines, axis maximum and average all come from the steps above.
        GraphModel graphModel = new GraphModel(avgValueToShow, barChartObjects, listData, true,
                calendarTimeInterval, max, macroType, headerName, 0.0,
                avgLabel, 0f, goalLines);

        return graphModel;
    }
}
