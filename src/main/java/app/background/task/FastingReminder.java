/*
 * Decides whether to show the fasting reminder and announces it by local broadcast.
 * scheduleReminder reads the fasting settings from the app's SharedPreferences and gets today's
 * breakfast and last-meal times from fastingWindow. It moves the last meal by a day with addDays
 * so that it marks the start of the current fast, then checks the fasting log table for an
 * unarchived fast begun since then. With none found, and with the current time inside the fast, it
 * calls showReminder, which saves the fast's day under fastingReminderLastVisibleDate;
 * scheduleReminder compares against that value, so one fast shows the reminder at most once.
 */
package app.background.task;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.billing.AppConstants;
import app.billing.DateHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import kotlin.Pair;
import app.data.CaloryDatabaseHelper;
import kotlin.jvm.internal.Intrinsics;
import app.text.regex.StringUtils;

import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class FastingReminder {

    /**
     * Field 5 is Calendar.DATE, so adding days rolls over month and year ends and a negative count
     * goes back; the passed Date is left unchanged.
     */
    public static Date addDays(int days, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(5, days);
        Date result = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(result, "getTime(...)");
        return result;
    }

    // Today's breakfast and last-meal times taken from the fasting settings ("H:mm").
    public static Pair fastingWindow(CaloryApplication appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        SharedPreferences sharedPreferences = appData.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        String fastingBreakFastTime = sharedPreferences.getString("fastingBreakFastTime", "8:00");
        if (fastingBreakFastTime == null) {
            fastingBreakFastTime = "8:00";
        }
        SharedPreferences sharedPreferences2 = appData.prefs;
        Intrinsics.checkNotNull(sharedPreferences2);
        String fastingLastMealTime = sharedPreferences2.getString("fastingLastMealTime", "16:00");
        if (fastingLastMealTime == null) {
            fastingLastMealTime = "16:00";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Only hour (11), minute (12) and second (13) replace the current time, so "8:00" becomes
        // 08:00:00 today; with no colon the calendar stays at now, and a non-numeric part throws
        // NumberFormatException.
        if (StringUtils.contains(fastingBreakFastTime, ":", false)) {
            List parts = StringUtils.split(fastingBreakFastTime, new String[]{":"});
            calendar.set(11, Integer.parseInt((String) parts.get(0)));
            calendar.set(12, Integer.parseInt((String) parts.get(1)));
            calendar.set(13, 0);
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        if (StringUtils.contains(fastingLastMealTime, ":", false)) {
            List parts2 = StringUtils.split(fastingLastMealTime, new String[]{":"});
            calendar2.set(11, Integer.parseInt((String) parts2.get(0)));
            calendar2.set(12, Integer.parseInt((String) parts2.get(1)));
            calendar2.set(13, 0);
        }
        return new Pair(calendar.getTime(), calendar2.getTime());
    }

    public static void scheduleReminder(CaloryApplication appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // Any non-null value from the reminder-state store stops this before the settings or the
        // database are read.
        if (ReminderState.store.getReminderState(appData) != null) {
            return;
        }
        SharedPreferences sharedPreferences = appData.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        if (sharedPreferences.getBoolean("isFastingReminders", false) && AppStore.isFastingTracker(appData)) {
            Pair fastingWindow = fastingWindow(appData);
            Date breakfastTime = (Date) fastingWindow.getFirst();
            Date lastMealTime = (Date) fastingWindow.getSecond();
            // Use the last meal that opens the fast running up to the next breakfast
            if (lastMealTime.before(breakfastTime) || Intrinsics.areEqual(lastMealTime, breakfastTime)) {
                lastMealTime = addDays(1, lastMealTime);
            } else if (new Date().before(breakfastTime) || Intrinsics.areEqual(new Date(), breakfastTime)) {
                // At or before breakfast, the fast began with yesterday's last meal: with the
                // defaults 08:00 and 16:00, at 06:00 the last meal becomes yesterday's 16:00,
                // while at 18:00 it stays today's.
                lastMealTime = addDays(-1, lastMealTime);
            }
            SharedPreferences sharedPreferences2 = appData.prefs;
            Intrinsics.checkNotNull(sharedPreferences2);
            String lastVisibleDate = sharedPreferences2.getString("fastingReminderLastVisibleDate", "");
            if (lastVisibleDate == null) {
                lastVisibleDate = "";
            }
            CaloryDatabaseHelper dbManager = appData.getDbManager();
            SQLiteDatabase writableDb = dbManager.getWritableDatabase();
            CaloryUtils caloryUtils = DateHelper.dateHelper;
            String formatDateTime = CaloryUtils.formatDate(lastMealTime);
            // The pieces form a query for at most one unarchived fasting log starting at or after
            // the last meal; any row means a fast is already under way and no reminder is shown.
            String query = com.google.android.gms.internal.ads.a_2.i(new StringBuilder("SELECT * from ").append(dbManager.fastingLogTable)
                    .append(" WHERE ").append(dbManager.planIsArchived).append(" = 0 AND  "), dbManager.planStartTime, " >= datetime('",
                    formatDateTime, "') limit 1");
            Intrinsics.checkNotNull(writableDb);
            ArrayList readFastingLogs = AppStore.readFastingLogs(writableDb, dbManager, query);
            // This uses the same "yyyy-MM-dd" form that showReminder stores, so equality means
            // this fast's reminder was already shown.
            String reminderDay = CaloryUtils.formatDate("yyyy-MM-dd", lastMealTime);
            if (readFastingLogs.isEmpty()) {
                Date now = new Date();
                Date nextBreakfast = addDays(1, breakfastTime);
                // Both branches need now at or after the last meal and the day not yet shown; the
                // second also accepts times up to tomorrow's breakfast, which covers the 18:00
                // case above where today's breakfast has passed.
                if ((now.before(breakfastTime) || Intrinsics.areEqual(now, breakfastTime)) && ((now.after(lastMealTime) || Intrinsics.areEqual(now, lastMealTime)) && !Intrinsics.areEqual(lastVisibleDate, reminderDay))) {
                    showReminder(appData, lastMealTime);
                } else if (((now.after(lastMealTime) || Intrinsics.areEqual(now, lastMealTime)) && ((now.before(breakfastTime) || Intrinsics.areEqual(now, breakfastTime)) && !Intrinsics.areEqual(lastVisibleDate, reminderDay))) || (((now.after(lastMealTime) || Intrinsics.areEqual(now, lastMealTime)) && (now.before(nextBreakfast) || Intrinsics.areEqual(now, nextBreakfast))) && !Intrinsics.areEqual(lastVisibleDate, reminderDay))) {
                    showReminder(appData, lastMealTime);
                }
            }
        }
    }

    public static void showReminder(CaloryApplication appData, Date date) {
        AppConstants.startupTime = date;
        CaloryUtils caloryUtils = DateHelper.dateHelper;
        String formatDate = CaloryUtils.formatDate("yyyy-MM-dd", date);
        Intrinsics.checkNotNullParameter(appData, "appData");
        SharedPreferences sharedPreferences = appData.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("fastingReminderLastVisibleDate", formatDate);
        // apply updates the in-memory preferences at once, so a scheduleReminder call right after
        // already sees this day.
        edit.apply();
        LocalBroadcastManager.getInstance(appData).sendBroadcast(new Intent(AppConstants.showFastingReminderAction));
    }
}
