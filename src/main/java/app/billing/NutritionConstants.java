package app.billing;

import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;

public abstract class NutritionConstants {
    public static final AppStore defaultUnit;
    public static final double conversionFactor;
    public static int oneWeek;
    public static int oneMonth;
    public static int eightDays;
    public static int fourWeeks;
    public static int nineMonths;
    public static int threeMonths;
    public static int year;
    public static int sixMonths;
    /**
     * The progress circle's counters under the names AppStore reads them by: computeSteps adds the
     * slots it counts to weekCount, derives pageSize (all steps) and dayCount (the filled steps) from
     * it and resets monthCount; adjustCounters moves maxCount and minCount while stepCount is past
     * dayCount.
     */
    /** The day's consumed share of the goal in percent, as the home circle last computed it. */
    public static int progressPercent;
    public static int weekCount;
    public static int pageSize;
    public static int dayCount;
    public static int monthCount;
    public static int stepCount;
    public static int maxCount;
    public static int minCount;

    static  {
        defaultUnit = new AppStore(27, 0);

        // Reading this field forces AppConstants to initialize before the factor below is set.
        CaloryUtils formatter = AppConstants.formatter;
        // The period fields above are never assigned here and start at zero.
        conversionFactor = 0.02295;
    }
}
