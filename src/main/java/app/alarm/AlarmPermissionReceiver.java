/*
 * Reacts to the system broadcast sent when the app's permission to schedule exact alarms changes,
 * and hands the work to an AlarmPermissionHandler started through CoroutineUtils.
 */
package app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.billing.FatSecretUtils;
import app.coroutines.CoroutineUtils;

import com.ralvotia.calory.utils.CaloryApplication;

public final class AlarmPermissionReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The hash comparison is only a quick filter; the equals call decides, and any other or
        // null action is ignored.
        if (action != null && action.hashCode() == -1918634688 && action.equals("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED")) {
            CaloryApplication caloryApplication = CaloryApplication.instance;
            CoroutineUtils.launch(this, new AlarmPermissionHandler(FatSecretUtils.getAppInstance()));
        }
    }
}
