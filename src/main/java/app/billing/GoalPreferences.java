package app.billing;

import app.calory.util.AppStore;
import com.ralvotia.calory.utils.CaloryApplication;

/** Whether a goal type with its own setting is tracked: the water goal follows water tracking. */
public final class GoalPreferences {
    private GoalPreferences() {
    }

    public static boolean isGoalTrackingEnabled(CaloryApplication application) {
        return AppStore.isWaterTrackingEnabled(application);
    }
}
