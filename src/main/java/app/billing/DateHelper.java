package app.billing;

import app.calory.util.CaloryUtils;

public abstract class DateHelper {
    /**
     * One shared instance, created when this class first loads.
     */
    public static final CaloryUtils dateHelper = new CaloryUtils(27, 0);
    /** The same shared instance, under the name that the profile save reads. */
    public static final CaloryUtils utils = dateHelper;

    /** Today's date as the screens store it (CaloryUtils.getCurrentDateString). */
    /** Today's date, as the food detail names it. */
    public static String getCurrentDate() {
        return CaloryUtils.getCurrentDateString();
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
}
