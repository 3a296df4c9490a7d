/*
 * Saves a switch's checked state under "isMaterialU", then 300 ms later runs a MultiTask on the
 * main looper with that state, the activity and the shared darkModeChanged flag.
 */
package app.calory.tasks

import android.os.Handler
import android.os.Looper
import android.widget.CompoundButton
import com.ralvotia.calory.activity.settings.SettingActivity
import app.dispatch.MultiTask

// Stores the Material You choice and applies it after a short delay.
class DarkModeToggleListener(
    val activity: SettingActivity,
    val darkModeChanged: kotlin.jvm.internal.Ref.BooleanRef
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // Both app and prefs are force-unwrapped, so a null either way throws.
        val prefs = activity.app!!.prefs!!
        prefs.edit().putBoolean("isMaterialU", isChecked).apply()
        Handler(Looper.getMainLooper()).postDelayed(MultiTask(isChecked, activity, darkModeChanged), 300L)
    }
}
