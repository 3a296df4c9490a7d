/*
 * Contract for fetching app set ID info asynchronously as a raw Task.
 */
package gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdInfoProvider {
    Task getAppSetIdInfo();
}
