package sheets

import app.calory.sheet.HealthConnectSheet3
import permission.PermissionRequestAction

/**
 * The notification-permission sheet's clicks, as the exact-alarm sheet's (ExactAlarmAction): 0 the close
 * icon and 1 the bordered button close the sheet; 2 the allow button closes it and asks for the
 * notification permission (as the notification permission screen's allow button does), the sheet
 * hearing the result.
 */
class NotificationSheetClickLambda(private val sheet: HealthConnectSheet3, private val mode: Int) : () -> Unit {
    override fun invoke() {
        sheet.j0()
        if (mode == 2) {
            sheet.rootActivity?.let { PermissionRequestAction(18, it, sheet).invoke() }
        }
    }
}
