package app.calory.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralvotia.calory.activity.settings.ProfileActivity

/**
 * The profile screen's receivers: kind 0 follows a change made in a selection sheet
 * (refreshProfileAction), kind 1 synced data ("refresh_data"); both reload the profile.
 */
class ReceiverHandler(val activity: ProfileActivity, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        activity.loadProfile()
        activity.updateWeightGoalUi()
    }
}
