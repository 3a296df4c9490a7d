/*
 * Maps an integer action type to one navigation step when invoked as a no-argument callback: types
 * 0, 3 and 4 go through the shared helper, 1, 2, 5 and 8 close the activity, 6 and 7 open system
 * settings screens, and any other value opens the weight log.
 */
package app.offer.ui

import android.content.Intent
import app.billing.AppConstants
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightLogActivity

class ActivityNavigationAction(
    private val actionType: Int,
    private val activity: BaseActivity
) : Function0<Unit> {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        when (actionType) {
            0, 3, 4 -> {
                // Delegate to the shared helper
                AppConstants.helper.navigateFrom(activity)
            }

            1, 2 -> {
                // Finish the activity
                activity.finish()
            }

            5, 8 -> {
                // Finish the activity
                activity.finish()
            }
            6 -> {
                // Open app settings
                val intent = Intent()
                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI built from the activity's own package name points the settings
                // screen at this app's details page.
                val uri = android.net.Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
            7 -> {
                // Open exact alarm settings
                if (android.os.Build.VERSION.SDK_INT >= 31) {
                    activity.startActivity(Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, android.net.Uri.parse("package:" + activity.packageName)))
                }
            }
            else -> {
                // Navigate directly to weight log
                activity.startActivity(Intent(activity, WeightLogActivity::class.java))
            }
        }
    }
}
