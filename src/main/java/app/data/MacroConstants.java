package app.data;

import unnamed.MealPeriod;

import app.calory.util.CaloryUtils;

public abstract class MacroConstants {

    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final CaloryUtils defaultSpec = new CaloryUtils(17, 0);
    /** The same meal-type instance, under the name the cloud sync reads it by. */
    public static final CaloryUtils spec = defaultSpec;

    /**
     * Read from MealPeriod.Other once, when the class loads.
     */
    public static final String otherCategoryName = MealPeriod.Other.getName();

    /** The meal type that can't be edited (the "Other" meal, whose row shows no arrow). */
    public static final String defaultMealId = otherCategoryName;

}
