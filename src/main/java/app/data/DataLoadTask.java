/*
 * Runs one background sync of a list of logs through the shared RecentLogRepository, and kind
 * chooses the step that follows; the list and application are held unchanged until run.
 */
package app.data;

import app.billing.AppConstants;
import app.calory.util.CaloryUtils;

import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;

public final class DataLoadTask implements Runnable {
    public final int kind;
    public final ArrayList logs;
    public final CaloryApplication application;

    public DataLoadTask(ArrayList arrayList, CaloryApplication caloryApplication, int kind) {
        this.kind = kind;
        this.logs = arrayList;
        this.application = caloryApplication;
    }

    @Override
    public final void run() {
        RecentLogRepository recentLogRepository = SharedInstances.importer;
        ArrayList arrayList = this.logs;
        CaloryApplication caloryApplication = this.application;
        // Every kind calls syncLogs first. Kind 1 then starts the application's sync, and any kind
        // other than 0 or 1 then calls reloadWithDelay(true).
        switch (this.kind) {
            case 0:
                recentLogRepository.syncLogs(caloryApplication, arrayList);
                return;
            case 1:
                recentLogRepository.syncLogs(caloryApplication, arrayList);
                CaloryApplication.startSync();
                return;
            default:
                recentLogRepository.syncLogs(caloryApplication, arrayList);
                CaloryUtils helper = AppConstants.helper;
                CaloryUtils.reloadWithDelay(true);
                return;
        }
    }
}
