/*
 * Holds the static reminder-state store that scheduleReminder checks before doing anything.
 */
package app.background.task;

import app.billing.AnalyticsTracker;

public abstract class ReminderState {
    public static boolean enabled;
    public static final AnalyticsTracker store;

    static {
        store = new AnalyticsTracker(6, 0);
    }
}
