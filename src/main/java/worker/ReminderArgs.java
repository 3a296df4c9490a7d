/*
 * Immutable holder passing a non-null application to the offer-refresh BackgroundTask job, which
 * locks on it.
 */
package worker;

import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderArgs {
    public final CaloryApplication app;

    public ReminderArgs(CaloryApplication application) {
        Intrinsics.checkNotNullParameter(application, "app");
        this.app = application;
    }
}
