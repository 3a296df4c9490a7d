package app.calory.tasks

import android.app.AlertDialog
import android.view.View
import app.async.CoroutineUtils
import app.calory.util.AppStore
import com.ralvotia.calory.activity.settings.GoogleSyncActivity

/**
 * The buttons of the dialog shown when another account signs in for sync. Mode 0 (OK) links the
 * new account and flags every synced table for a new upload (GoogleSyncAction 1, which restarts
 * the sync when done); mode 1 (Cancel) signs the new account out and leaves sync off.
 */
class SyncWarningClickListener(
    private val dialog: AlertDialog,
    private val activity: GoogleSyncActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (mode == 0) {
            AppStore.setFirebaseAuthId(activity.syncErrorText, activity.app!!)
            CoroutineUtils.launch(activity, GoogleSyncAction(activity, 1))
        } else {
            activity.firebaseAuth?.signOut()
            AppStore.setGoogleSync(activity.app!!, false)
            activity.updateSyncViews()
        }
    }
}
