package app.dispatch3

import android.content.Intent
import android.provider.Settings
import app.calory.util.CaloryUtils
import com.ralvotia.calory.activity.BaseActivity

/** Kind 23: asks the user once, from the system's settings screen, to allow exact reminder alarms. */
class PostRunnable(val activity: BaseActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.executor!!.prefs!!.edit().putBoolean(CaloryUtils.sessionCount, true).apply()
        activity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
    }
}
