package sync

import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.ralvotia.calory.activity.settings.GoogleSyncActivity

/**
 * Ends the Firebase sign-in that the sync settings screen started (kind 1). A signed-in user turns
 * Google sync on and starts a sync that reports back to the screen; a failed sign-in turns it off.
 */
class SignInCompleteListener(private val target: Any, private val kind: Int) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        val activity = target as GoogleSyncActivity
        val app = activity.app
        if (task.isSuccessful) {
            AppStore.setGoogleSync(app, true)
            val settingsHolder = CaloryUtils.getSettingsHolder()!!
            settingsHolder.activity = activity
            settingsHolder.googleSyncCallback = activity
            settingsHolder.checkSyncQuota()
        } else {
            AppStore.setGoogleSync(app, false)
            AppStore.setGoogleSyncErrorMessage("Error: " + task.exception?.message, app)
        }
        activity.updateSyncViews()
    }
}
