package app.billing;

import app.calory.util.CaloryUtils;

public abstract class DateHelper {
    /**
     * One shared instance, created when this class first loads.
     */
    public static final CaloryUtils dateHelper = new CaloryUtils(27, 0);

    /** Today's date as the screens store it (CaloryUtils.getCurrentDateString). */
    public static String getCurrentDateString() {
        return CaloryUtils.getCurrentDateString();
    }
}
