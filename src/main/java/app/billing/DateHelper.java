package app.billing;

import app.calory.util.CaloryUtils;

public abstract class DateHelper {
    /**
     * One shared instance, created when this class first loads.
     */
    public static final CaloryUtils dateHelper = new CaloryUtils(27, 0);
    /** The same shared instance, under the name that the profile save reads. */
    public static final CaloryUtils utils = dateHelper;

    /** The shared date helper, as the nutrition settings read it. */
    public static CaloryUtils getInstance() {
        return dateHelper;
    }

    /** Today's date as the screens store it (CaloryUtils.getCurrentDateString). */
    /** Today's date, as the food detail names it. */
    public static String getCurrentDate() {
        return CaloryUtils.getCurrentDateString();
    }

    /** A date's day as the fasting cards show it, such as "Tue, 05 Mar" (AnalyticsTracker.formatDay). */
    public static String formatDay(java.util.Date date) {
        return AnalyticsTracker.formatDay(date);
    }

    /** A stored yyyy-MM-dd date. */
    public static java.util.Date parseISODate(String date) {
        return CaloryUtils.Companion.parseIsoDate(date);
    }

    /** A stored timestamp's time of day, in 24-hour or 12-hour form. */
    public static String formatTime(String timestamp, boolean is24Hour) {
        return CaloryUtils.formatTime(timestamp, is24Hour);
    }

    public static String getCurrentDateString() {
        return CaloryUtils.getCurrentDateString();
    }

    /** The companion's date helpers, as the models' log builders call them here. */
    public static String formatIsoDate(java.util.Date date) {
        return CaloryUtils.Companion.formatIsoDate(date);
    }

    public static int getMonthOfTime(long time) {
        return CaloryUtils.Companion.getMonthOfTime(time);
    }

    public static String getCurrentDateTimeString() {
        return CaloryUtils.Companion.getCurrentDateTimeString();
    }

    public static String formatTimestamp(String timestamp) {
        return CaloryUtils.Companion.formatTimestamp(timestamp);
    }

    /** A 12-hour "h:mm a" time as "HH:mm" ([CaloryUtils.to24HourTime]), as the weight sheet calls it. */
    public static String convertTo24Hour(String time) {
        return CaloryUtils.Companion.to24HourTime(time);
    }

    /** A "yyyy-MM-dd HH:mm:ss" text as a date; now when it does not parse. */
    public static java.util.Date parseDateTime(String dateTime) {
        return CaloryUtils.Companion.parseDateTime(dateTime);
    }

    /** The seconds field of an "HH:mm[:ss]" time, "00" when it has none. */
    public static String getDateField(Object field, String time) {
        String[] parts = time.split(":");
        return parts.length > 2 ? parts[2] : "00";
    }

    /** The time now as "HH:mm". */
    public static String getCurrentTimeString() {
        return CaloryUtils.Companion.getCurrentTimeString();
    }

    /** A "yyyy-MM-dd" date. */
    public static java.util.Date getDateObj(String date) {
        return CaloryUtils.Companion.parseDate(date, "yyyy-MM-dd");
    }

    /** A text in the given date pattern. */
    public static java.util.Date parseDate(String date, String pattern) {
        return CaloryUtils.Companion.parseDate(date, pattern);
    }

    /** A date as "yyyy-MM-dd", the form the log tables store. */
    public static String formatSqlDate(java.util.Date date) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(date);
    }
}
