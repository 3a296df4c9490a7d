/*
 * Immutable holder passing a non-null application to the fasting-reminder BackgroundTask job,
 * which locks on it.
 */
package worker;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseInitArgs {
    public final CaloryApplication app;

    public DatabaseInitArgs(CaloryApplication application) {
        Intrinsics.checkNotNullParameter(application, "app");
        this.app = application;
    }
}
