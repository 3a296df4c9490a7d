/*
 * Wraps an optional activity in a no-argument callback that either closes it or sends it to Health
 * Connect settings, depending on switchingField.
 */
package app.calory.tasks

import android.app.Activity
import android.content.Intent
import androidx.health.connect.client.HealthConnectClient

/**
 * Mode 0 finishes the activity; any other mode opens the Health Connect settings screen.
 */
class OpenHealthConnectSettings(
    val activity: Activity?,
    val switchingField: Int
) : Function0<Unit> {

    override fun invoke() {
        when (switchingField){
            0 -> {
                // When the activity is null, mode 0 does nothing.
                if (activity != null) {
                    activity.finish()
                }
            }
            1 -> {
                // The intent starts as ACTION_VIEW, but apply replaces its action, so the intent
                // that is sent carries ACTION_HEALTH_CONNECT_SETTINGS.
                val healthConnectIntent = Intent(Intent.ACTION_VIEW).apply {
                    action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
                }
                // The !! throws NullPointerException if no activity was given in this mode.
                activity!!.startActivity(healthConnectIntent)
            }
            else -> {
                val healthConnectIntent = Intent(Intent.ACTION_VIEW).apply {
                    action = HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS
                }
                activity!!.startActivity(healthConnectIntent)
            }
        }
    }
}
