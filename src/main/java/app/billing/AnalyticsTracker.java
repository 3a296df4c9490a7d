package app.billing;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Looper;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import app.analytics2.BodyStatusEvent;
import app.analytics2.FastingPlan;
import app.analytics2.FunnelEvent;
import app.background.task.ReminderState;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.data.CaloryDatabaseHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvotia.calory.model.fasting.FastingLogDataModel;
import com.ralvotia.calory.utils.CaloryApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import listeners.ResponseListener;

/**
 * The fasting manager that the view models and reminders share (ReminderState.store): the running
 * fast, its times and body states, and saving a fast; with the distance helpers of the touch game.
 */
public final class AnalyticsTracker {
    /** Whether a fast runs, as the last load of the running fast found. */
    public static boolean isFastingActive;

    public final int kind;

    public AnalyticsTracker(int kind, int unused) {
        this.kind = kind;
    }

    /** Time from start to end; negative when end is before start. */
    public static Duration durationBetween(Date start, Date end) {
        return Duration.ofMillis(end.getTime() - start.getTime());
    }

    public static Duration getDuration(Date start, Date end) {
        return durationBetween(start, end);
    }

    /** The end of a fast begun at start under the plan's fasting hours. */
    public static Date endDateFor(Date start, FastingPlan plan) {
        return new Date(start.getTime() + (long) (plan.getHours().fasting * 3600000.0));
    }

    public static Date getFastingEndDate(Date start, FastingPlan plan) {
        return endDateFor(start, plan);
    }

    /** Every body state from the fed state up to and including last. */
    public static List<BodyStatusEvent> phasesUntil(BodyStatusEvent last) {
        ArrayList<BodyStatusEvent> phases = new ArrayList<>();
        for (BodyStatusEvent event : BodyStatusEvent.values()) {
            phases.add(event);
            if (event == last) {
                break;
            }
        }
        return phases;
    }

    /** The states a fast has gone through once it reached current. */
    public static List<BodyStatusEvent> getActiveStatuses(BodyStatusEvent current) {
        return phasesUntil(current);
    }

    /** The time of day in the device's 12 or 24 hour format. */
    public static String formatTime(Context context, Date date) {
        String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatHours(Activity activity, Date date) {
        return formatTime(activity, date);
    }

    /** The day, such as "Mon, 04 Mar". */
    public static String formatDay(Date date) {
        return new SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(date);
    }

    /** Seconds as hours, minutes and seconds, such as 16:05:09; a negative count shows as 00:00:00. */
    public static String formatDuration(long seconds) {
        long s = Math.max(0L, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    public static boolean isToday(Date date) {
        return DateUtils.isToday(date.getTime());
    }

    /** The fasts still running (no end time, not archived), the latest start first. */
    public static ArrayList<FastingLogDataModel> loadLatestFasting(CaloryApplication appData) {
        CaloryDatabaseHelper dbManager = appData.getDbManager();
        SQLiteDatabase db = dbManager.getWritableDatabase();
        String query = "SELECT * FROM " + dbManager.fastingLogTable + " WHERE " + dbManager.planIsArchived + " = 0 ORDER BY "
                + dbManager.planStartTime + " DESC";
        ArrayList<FastingLogDataModel> running = new ArrayList<>();
        for (FastingLogDataModel log : AppStore.readFastingLogs(db, dbManager, query)) {
            if (log.getEndTime() == null) {
                running.add(log);
            }
        }
        return running;
    }

    public static ArrayList<FastingLogDataModel> reloadFasting(CaloryApplication appData) {
        return loadLatestFasting(appData);
    }

    /** The running fast, or null when none runs. */
    public static FastingLogDataModel getCurrentLog(CaloryApplication appData) {
        ArrayList<FastingLogDataModel> running = loadLatestFasting(appData);
        return running.isEmpty() ? null : running.get(0);
    }

    public static FastingLogDataModel getActiveFastingLog(CaloryApplication appData) {
        return getCurrentLog(appData);
    }

    /** The running fast that keeps the fasting reminder from showing, or null. */
    public static FastingLogDataModel getReminderState(CaloryApplication appData) {
        return getCurrentLog(appData);
    }

    /**
     * Keeps the chosen plan; while a fast runs, its start and plan become the ones given and it is
     * marked for upload.
     */
    public static void saveFasting(Date start, Date end, FastingPlan plan, CaloryApplication appData, boolean isFasting) {
        AppStore.setFastingPlanId(plan, appData);
        FastingLogDataModel current = getCurrentLog(appData);
        if (isFasting && current != null) {
            current.setStartTime(start);
            current.setPlanType(plan.getType());
            current.setCloudKitUpdate(true);
            current.setLastUpdatedDate(new Date());
            AppStore.saveFastingLog(current, appData, true);
        }
    }

    /**
     * Starts a fast from the reminder: it begins at the last meal time that the reminder showed
     * (AppConstants.startupTime), under the stored plan. Nothing is done while a fast runs.
     */
    public static void record(CaloryApplication appData) {
        if (getCurrentLog(appData) != null) {
            return;
        }
        Date now = new Date();
        Date start = AppConstants.startupTime != null ? AppConstants.startupTime : now;
        FastingLogDataModel log = new FastingLogDataModel(null, 0.0, false, false, false, now, "",
                AppStore.getFastingPlan(appData).getType(), start, now, UUID.randomUUID().toString(), null);
        AppStore.saveFastingLog(log, appData, false);
    }

    /** The clock, time zone or day changed: the open screens reload their data for the new day. */
    public static void trackDateChanged() {
        CaloryUtils.reloadWithDelay(false);
    }

    /** Turns the fasting reminder off. */
    public static void stopReminders(CaloryApplication appData) {
        ReminderState.enabled = false;
        appData.toggleReminder(false, 10000, 0, 0);
    }

    /** The logs' unique ids as an SQL IN list of escaped literals, such as ('a','b'). */
    public static String uniqueIds(List<FastingLogDataModel> logs) {
        StringBuilder ids = new StringBuilder("(");
        for (int i = 0; i < logs.size(); i++) {
            if (i > 0) {
                ids.append(',');
            }
            ids.append(DatabaseUtils.sqlEscapeString(logs.get(i).getUniqueId()));
        }
        return ids.append(')').toString();
    }

    public static String extractUniqueIds(List<FastingLogDataModel> logs) {
        return uniqueIds(logs);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float squaredDistance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return dx * dx + dy * dy;
    }

    /**
     * Fetches url off the main thread and hands the body to the listener on the main thread, with
     * the request code the caller gave; a failed request hands on a null body.
     */
    public static void request(final int requestCode, final ResponseListener listener, final String url) {
        new Thread(() -> {
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toString("UTF-8");
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                body = null;
            }
            final String reply = body;
            new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(reply, requestCode));
        }).start();
    }

    public static void track(int requestCode, ResponseListener listener, String url) {
        request(requestCode, listener, url);
    }

    public static void trackEvent(int requestCode, ResponseListener listener, String url) {
        request(requestCode, listener, url);
    }

    public static void sendRequest(int requestCode, ResponseListener listener, String url) {
        request(requestCode, listener, url);
    }

    public static void execute(int requestCode, ResponseListener listener, String url) {
        request(requestCode, listener, url);
    }

    /** Forgets the session's cached fasting state, so that the next screen reads it from the fasting log again. */
    public static void reset() {
        isFastingActive = false;
    }

    /** Logs a premium foods funnel event by its name. */
    public static void logPremiumFoodsEvent(FunnelEvent event) {
        logEvent(event.getEventName());
    }

    /** Sends an analytics event by name. */
    public static void logEvent(String eventName) {
        FirebaseAnalytics.getInstance(CaloryApplication.getInstance()).logEvent(eventName, null);
    }

    public static void track(FunnelEvent event) {
        logEvent(event.getEventName());
    }

    public static void trackEvent(FunnelEvent event) {
        logEvent(event.getEventName());
    }
}
