// Stand-in for a Mobile Ads SDK internal (the SDK is not served) that app.calory.tasks.DispatchTask names; no ad is
// ever served, so nothing hands it a listener. Only the members the dispatch step calls.
package adlog

import android.util.Log

/** The ads SDK's client log. */
object Logger2 {
    @JvmStatic
    fun warn(message: String, t: Throwable?) {
        Log.w("Ads", message, t)
    }

    @JvmStatic
    fun error(message: String, t: Throwable?) {
        Log.e("Ads", message, t)
    }
}
