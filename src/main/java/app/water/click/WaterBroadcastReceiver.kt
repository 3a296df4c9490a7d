package app.water.click

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralvotia.calory.activity.water.WaterTrackingActivity

/**
 * The water screen's receivers: kind 0 follows a change of the water presets, kind 1 a change made
 * in a selection sheet (such as the unit), kind 2 synced data ("refresh_data"). A preset change
 * rebuilds the preset row; the others show the goal again and rebuild the presets in its unit.
 */
class WaterBroadcastReceiver(val activity: WaterTrackingActivity, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (kind != 0) {
            activity.refreshGoalViews()
        }
        activity.setupPresets()
    }
}
