/*
 * Updates today's unarchived food-log rows with a new goal for one nutrient when run as task 14.
 * The run loads the stored macro settings and today's logs, derives a single goal value for the
 * given MacroType, and then writes that value into the matching goal column of each log inside one
 * transaction. Each written row also gets a fresh last-updated timestamp and its cloud-update flag
 * set to 1. For any other taskType, run returns without doing any work.
 */
package app.dispatch2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralvotia.calory.model.caloryLog.CaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;

import app.calory.util.CaloryUtils;
import app.data.CaloryDatabaseHelper;
import app.data.CaloryLogDb;
import app.data.MacroDao;
import app.billing.MacroUtils;
import unnamed.MacroType;

/**
 * Runs one task chosen by taskType; payload and target are cast to whatever that case expects, so
 * a mismatched pair fails with ClassCastException only when run. Task 14 writes a changed macro
 * goal into today's logs; the library tasks that shared this class are run by the libraries.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; only 14 has a case, so other values leave run with nothing done.
     */
    public final int taskType;
    /**
     * For task 14 this must be a CaloryApplication, which supplies both the macro settings and the
     * database manager.
     */
    public final Object payload;
    /**
     * For task 14 this must be a MacroType, whose ordinal picks the goal column to write.
     */
    public final Object target;

    /**
     * The values are stored as given; nothing is checked until run casts them.
     */
    public DispatchRunnable(int taskType, Object payload, Object target) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 14: {
                CaloryApplication appData = (CaloryApplication) this.payload;
                MacroType macro = (MacroType) this.target;
                // The macro settings are read once before any update, so the goal is computed a
                // single time rather than for each row.
                ArrayList macroInformation = MacroDao.getAllMacros(appData);
                SQLiteDatabase queryDatabase = appData.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper caloryDatabaseHelper = appData.getDbManager();
                // The query compares this string exactly against the stored date column, so both
                // must use the same format for any row to match.
                String today = CaloryUtils.getCurrentDateString();
                StringBuilder query = new StringBuilder();
                query.append("SELECT * from ");
                query.append(caloryDatabaseHelper.logFoodTable);
                query.append(" WHERE  ");
                query.append(caloryDatabaseHelper.logDtString);
                query.append(" = '");
                query.append(today);
                query.append("' AND ");
                // Rows with an archived flag other than 0 are left out, so only live entries
                // receive the new goal.
                query.append(caloryDatabaseHelper.logIsArchived);
                query.append(" = 0");
                ArrayList logs = CaloryLogDb.queryLogs(queryDatabase, caloryDatabaseHelper, query.toString());
                // The same value goes to every matched row; for example, a goal of 120 is written
                // to all of today's logs.
                double macroValue = MacroUtils.getMacroGoal(macroInformation, macro);
                SQLiteDatabase database = appData.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper helper = appData.getDbManager();
                // All the row updates commit together only if setTransactionSuccessful is reached;
                // if an exception leaves the loop early, none of them commit.
                database.beginTransaction();
                try {
                    // A single ContentValues serves every row; because the macro stays the same
                    // inside the loop, each pass overwrites the same keys with the same column and
                    // a fresh timestamp.
                    ContentValues values = new ContentValues();
                    for (CaloryLog log : (ArrayList<CaloryLog>) logs) {
                        // Ordinals map to goal columns, so ordinal 0 writes the proteins goal and
                        // 16 writes the calcium goal; an ordinal with no case, such as 11, adds no
                        // goal column, but the row still gets the timestamp and flag below.
                        switch (macro.ordinal()) {
                            case 16: {
                                values.put(helper.logGoalValueCalcium, Double.valueOf(macroValue));
                                break;
                            }
                            case 15: {
                                values.put(helper.logGoalValueVitaminD, Double.valueOf(macroValue));
                                break;
                            }
                            case 14: {
                                values.put(helper.logGoalValueVitaminC, Double.valueOf(macroValue));
                                break;
                            }
                            case 13: {
                                values.put(helper.logGoalValueIron, Double.valueOf(macroValue));
                                break;
                            }
                            case 12: {
                                values.put(helper.logGoalValuePotassium, Double.valueOf(macroValue));
                                break;
                            }
                            case 10: {
                                values.put(helper.logGoalValueWater, Double.valueOf(macroValue));
                                break;
                            }
                            case 9: {
                                values.put(helper.logGoalValue, Double.valueOf(macroValue));
                                break;
                            }
                            case 8: {
                                values.put(helper.logGoalValueCaffeine, Double.valueOf(macroValue));
                                break;
                            }
                            case 7: {
                                values.put(helper.logGoalValueSugar, Double.valueOf(macroValue));
                                break;
                            }
                            case 6: {
                                values.put(helper.logGoalValueNetCarbs, Double.valueOf(macroValue));
                                break;
                            }
                            case 5: {
                                values.put(helper.logGoalValueFiber, Double.valueOf(macroValue));
                                break;
                            }
                            case 4: {
                                values.put(helper.logGoalValueCholesterol, Double.valueOf(macroValue));
                                break;
                            }
                            case 3: {
                                values.put(helper.logGoalValueSodium, Double.valueOf(macroValue));
                                break;
                            }
                            case 2: {
                                values.put(helper.logGoalValueFat, Double.valueOf(macroValue));
                                break;
                            }
                            case 1: {
                                values.put(helper.logGoalValueCarbs, Double.valueOf(macroValue));
                                break;
                            }
                            case 0: {
                                values.put(helper.logGoalValueProteins, Double.valueOf(macroValue));
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        values.put(helper.logLastUpdatedDate, CaloryUtils.getCurrentDateTimeString());
                        values.put(helper.logIsCloudKitUpdate, 1);
                        // Each log is found by its unique id, which is passed as a bound selection
                        // argument rather than placed in the SQL text.
                        database.update(helper.logFoodTable, values, helper.logUniqueId + " = ?", new String[]{log.getUniqueId()});
                    }
                    // This line is reached only when every update in the loop returned without
                    // throwing.
                    database.setTransactionSuccessful();
                } catch (Exception exception) {
                } finally {
                    // This runs on both success and failure, so the transaction is always closed;
                    // SQLite rolls it back unless it was marked successful.
                    database.endTransaction();
                }
                return;
            }
        }
    }
}
