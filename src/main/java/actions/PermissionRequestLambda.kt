package actions

import androidx.activity.result.ActivityResultLauncher
import app.calory.sheet.HealthConnectSheet

/**
 * A button's click with two captured values; [kind] 6 is the Health Connect sheet's allow button:
 * it asks, through [launcher], for every permission of the sheet's model.
 */
class PermissionRequestLambda(val kind: Int, val sheet: Any?, val launcher: Any?) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (launcher as ActivityResultLauncher<Set<String>>).launch((sheet as HealthConnectSheet).hydrationObj.permissions)
    }
}
