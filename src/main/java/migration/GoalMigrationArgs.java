package migration;

import com.ralvotia.calory.utils.CaloryApplication;

/**
 * Holds the application for the goal migration job (BackgroundTask kind 6), which stores the
 * current goals in every log once.
 */
public final class GoalMigrationArgs {
    public final CaloryApplication application;

    public GoalMigrationArgs(CaloryApplication application) {
        this.application = application;
    }
}
