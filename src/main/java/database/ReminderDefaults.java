package database;

import app.calory.util.CaloryUtils;

/**
 * The shared sync helper for reminders: CaloryUtils's kind 19 takes the reminder branch (any kind
 * other than 17, meal types, and 18, plate foods).
 */
public abstract class ReminderDefaults {

    public static final CaloryUtils defaultSettings = new CaloryUtils(19, 0);
}
