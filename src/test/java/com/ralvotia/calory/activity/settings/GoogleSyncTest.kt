package com.ralvotia.calory.activity.settings

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.firestore.FirebaseFirestore
import com.ralvotia.calory.R
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.model.reminder.ReminderModelFirebase
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sync screen: sign-in (Google's sign-in screen answers with an account, as Play services would) turns
 * sync on; the sync brings down what the account's cloud copy holds and backs up the phone's records to it.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSyncTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    @Test
    fun signInRestoresAndBacksUpThroughTheCloudStore() {
        // the app seeds its three default reminders as it starts (on a worker thread)
        waitFor { CaloryUtils.queryRecordsFiltered(app, true)!!.size == 3 }
        // the account's cloud copy already holds a reminder from another phone (the Firebase stand-in's
        // signed-in user is "local-user")
        val cloud = FirebaseFirestore.getInstance().document("calory/local-user").collection("reminder")
        cloud.document("cloud-reminder").set(ReminderModelFirebase().apply {
            uniqueId = "cloud-reminder"
            reminderTime = "20:30"
            reminderTimeString = "20:30"
            isEnabled = true
        })

        val screen = Robolectric.buildActivity(GoogleSyncActivity::class.java).setup().get()
        assertEquals("Disabled", text(screen, R.id.txt_syncStatus))
        screen.findViewById<View>(R.id.swSync).performClick()
        val signIn = shadowOf(screen).nextStartedActivityForResult
        val account = GoogleSignInAccount.fromAccount(Account("ada@example.com", "com.google"))
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        waitFor { cloud.get().result.size() == 4 && stored().any { it.uniqueId == "cloud-reminder" } }
        assertTrue(AppStore.isGoogleSync(app))
        assertEquals("20:30", stored().first { it.uniqueId == "cloud-reminder" }.reminderTime)
        waitFor { text(screen, R.id.txt_syncStatus) == "Enabled" }
        assertEquals("local-user", text(screen, R.id.txt_userName))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun stored(): List<ReminderModel> =
        (CaloryUtils.queryRecordsFiltered(app, true)!! + CaloryUtils.queryRecordsFiltered(app, false)!!).map { it as ReminderModel }

    /**
     * Lets the app's worker threads run, handing their results to the main looper, until [done]. The main
     * looper runs a bounded number of tasks each step, so that a sync chain that never ends fails here.
     */
    private fun waitFor(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        for (step in 1..100) {
            for (task in 1..200) {
                if (looper.nextScheduledTaskTime == Duration.ZERO) break
                looper.runOneTask()
            }
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
