package worker;

import com.ralvotia.calory.utils.CaloryApplication;

import intrinsics.Intrinsics2;

/**
 * Holds the application for kind 0. A null app is rejected at construction.
 */
public final class DatabaseInitArgs {
    public final CaloryApplication app;

    public DatabaseInitArgs(CaloryApplication application) {
        Intrinsics2.checkNotNullParameter(application, "app");
        this.app = application;
    }
}
