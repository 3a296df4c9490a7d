// Stand-in for the Mixpanel SDK's log (Mixpanel is not served) that app.calory.tasks.DispatchTask writes to.
package logger

import android.util.Log

object DebugLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}
