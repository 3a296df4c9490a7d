// Stand-in for the Mobile Ads SDK's signal collector (the ads SDK is not served), as the shared task
// app.callbacks2.TaskRunnable (kind 2) names it: its context, SDK version, options and event log. No ad is
// served here, so nothing creates one.
package app.ads

import android.content.Context
import android.util.Log

class AdSignalsCollector(
    @JvmField val context: Context,
    @JvmField val versionInfo: SdkVersion,
    @JvmField val options: Any?,
    @JvmField val eventLogger: SignalEventLogger
)

/** The SDK's version text. */
class SdkVersion(@JvmField val version: String)

/** The SDK's event log: a failed signal collection, with its code and the time it took, goes to the log. */
class SignalEventLogger {
    fun zzc(code: Int, elapsedMillis: Long, error: Throwable) {
        Log.w("AdSignals", "event $code after $elapsedMillis ms", error)
    }
}
