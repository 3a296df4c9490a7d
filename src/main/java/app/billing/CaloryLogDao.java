package app.billing;

import app.calory.util.AppStore;

import com.ralvotia.calory.utils.CaloryApplication;

/** Whether the log tracks macros at all (the user's macro-tracking setting), beside each macro's own flag. */
public final class CaloryLogDao {
    public static boolean isEnabled(CaloryApplication application) {
        return AppStore.isMacroTrackingEnabled(application);
    }
}
