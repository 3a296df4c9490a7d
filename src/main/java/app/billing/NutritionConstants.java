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

    static  {
        defaultUnit = new AppStore(27, 0);

        // Reading this field forces AppConstants to initialize before the factor below is set.
        CaloryUtils formatter = AppConstants.formatter;
        // The period fields above are never assigned here and start at zero.
        conversionFactor = 0.02295;
    }
}
