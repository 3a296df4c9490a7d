package app.calory.tasks

import android.view.View
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.activity.settings.GoogleSyncActivity

/**
 * The sync screen's taps: 0 the send-log row (sends the error log), 1 the refresh image (a new
 * sync, with the image turning until it ends), 2 the sync switch (on: Google sign-in, which turns
 * sync on once Firebase has signed in; off: sync off).
 */
class ClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = target as GoogleSyncActivity
        when (kind) {
            0 -> activity.onStatusChanged(4)
            1 -> {
                activity.refreshImage!!.startAnimation(activity.refreshAnimation)
                activity.showSyncingState()
                val settingsHolder = CaloryUtils.getSettingsHolder()!!
                settingsHolder.activity = activity
                settingsHolder.googleSyncCallback = activity
                settingsHolder.checkSyncQuota()
            }
            else -> {
                if (activity.syncSwitch!!.isChecked) {
                    // The switch shows on only once the sign-in has turned sync on.
                    activity.syncSwitch!!.isChecked = false
                    activity.launchSignIn()
                } else {
                    AppStore.setGoogleSync(activity.app, false)
                    activity.updateSyncViews()
                }
            }
        }
    }
}
