/*
 * Mutable holder whose app must be set before the app-init BackgroundTask starts.
 */
package worker;

import com.ralvotia.calory.utils.CaloryApplication;

public final class AppInitArgs {
    public CaloryApplication app;
}
