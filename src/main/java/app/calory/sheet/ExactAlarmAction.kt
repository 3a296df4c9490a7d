/*
 * Runs an action on a HealthConnectSheet2 picked by mode: every mode calls the sheet's j0, and any
 * mode other than 0 or 1 then also starts the system screen for scheduling exact alarms.
 */
package app.calory.sheet

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class ExactAlarmAction(
    private val sheet: HealthConnectSheet2,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                sheet.j0()
            }

            1 -> {
                sheet.j0()
            }

            else -> {
                sheet.j0()
                // Opens the exact alarm permission settings on Android 12 and later
                if (Build.VERSION.SDK_INT >= 31) {
                    // Nothing starts when baseActivity is null; the URI reads the field a second
                    // time to get the package name.
                    sheet.baseActivity?.let {
                        it.startActivity(
                            Intent(
                                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                Uri.parse("package:${sheet.baseActivity?.packageName}")
                            )
                        )
                    }
                }
            }
        }
    }

}
