package worker;

import com.ralvotia.calory.utils.CaloryApplication;

import intrinsics.Intrinsics2;

/**
 * Holds the application for kind 2. A null app is rejected at construction.
 */
public final class ReminderArgs {
    public final CaloryApplication app;

    public ReminderArgs(CaloryApplication application) {
        Intrinsics2.checkNotNullParameter(application, "app");
        this.app = application;
    }
}
