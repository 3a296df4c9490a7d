/*
 * Reacts to the end of a Google sign-in task for GoogleSyncActivity, choosing its behaviour by the
 * mode given at construction. Mode 0 turns sync off and refreshes the activity's sync views,
 * whatever the task result. Any other mode, on success, turns sync on and compares the signed-in
 * email with the auth id stored in AppStore. A first or matching account starts a sync at once,
 * while a different one opens a warning dialog whose buttons hand control to
 * SyncWarningClickListener. On failure it shows a toast and turns sync off.
 */
package app.calory.tasks

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.calory.util.AppStore
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.settings.GoogleSyncActivity
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Handles Google sync completion callback
 */
class GoogleSyncCompleteListener : OnCompleteListener<Any> {
    private val activity: GoogleSyncActivity
    private val mode: Int

    constructor(activity: GoogleSyncActivity, mode: Int) {
        this.mode = mode
        this.activity = activity
    }

    override fun onComplete(task: Task<Any>) {
        when (mode) {
            0 -> {

                AppStore.setGoogleSync(activity.app!!, false)
                activity.updateSyncViews()
            }
            else -> {

                if (task.isSuccessful) {
                    // The current user's email is kept in the activity's syncErrorText field, and
                    // both the later comparison and the dialog text read it from there. The !!
                    // calls throw if there is no auth object or no signed-in user.
                    activity.syncErrorText = activity.firebaseAuth!!.currentUser!!.email.toString()

                    AppStore.setGoogleSync(activity.app!!, true)

                    val existingAuthId = AppStore.getFirebaseAuthId(activity.app!!)!!
                    // An empty stored auth id means no account was recorded yet, so the current
                    // email becomes the stored id before the sync starts.
                    val isValid = existingAuthId.isEmpty()
                    if (isValid) {
                        AppStore.setFirebaseAuthId(activity.syncErrorText, activity.app!!);
                        BaseActivity.startSyncFromActivity()
                    } else {
                        val isOldEmail = AppStore.getFirebaseAuthId(activity.app!!) == activity.syncErrorText
                        if (isOldEmail) {
                            AppStore.setFirebaseAuthId(activity.syncErrorText, activity.app!!);
                            BaseActivity.startSyncFromActivity()
                        } else {
                            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity)
                            val rootView: View = activity.findViewById<View>(android.R.id.content)
                            val mView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_google_sync_warning_layout, rootView as ViewGroup, false)
                            alertDialogBuilder.setView(mView)
                            val alertDialog: AlertDialog = alertDialogBuilder.create()
                            // The dialog cannot be cancelled, so it closes only through its
                            // buttons' listeners.
                            alertDialog.setCancelable(false)
                            alertDialog.show()
                            val txtCancel = mView.findViewById<View>(R.id.txt_cancel) as CustomeTextView
                            val txtTop = mView.findViewById<View>(R.id.txt_topView) as CustomeTextView
                            val txtOk = mView.findViewById<View>(R.id.txt_ok) as CustomeTextView
                            val oldEmail = mView.findViewById<View>(R.id.txt_old_email) as CustomeTextView
                            val newEmail = mView.findViewById<View>(R.id.txt_new_email) as CustomeTextView
                            txtTop.setBackgroundColor(activity.primaryColor)
                            txtCancel.setTextColor(activity.primaryColor)
                            ThemeColorHelper.setViewBackground(activity, txtOk, R.drawable.rounded_ok_button)

                            oldEmail.text = "You were previously logged in with account: ${AppStore.getFirebaseAuthId(activity.app!!)}"
                            newEmail.text = "Are you sure you want to sync your logged records with account: ${activity.syncErrorText}?"

                            // Both buttons get the dialog and the activity; mode 0 is passed for
                            // OK and 1 for cancel.
                            txtOk.setOnClickListener(SyncWarningClickListener(alertDialog, activity, 0))

                            txtCancel.setOnClickListener(SyncWarningClickListener(alertDialog, activity, 1))
                        }
                    }
                } else {
                    Toast.makeText(activity, "Authentication Failed.", Toast.LENGTH_LONG).show()
                    // A failed task leaves sync off, and the views are refreshed to match, as in
                    // mode 0.
                    AppStore.setGoogleSync(activity.app!!, false)
                    activity.updateSyncViews()
                }
            }
        }
    }
}
