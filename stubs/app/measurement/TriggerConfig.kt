// Stand-in for Google Analytics for Firebase measurement internals (not served), as the shared task
// app.callbacks2.TaskRunnable (kinds 3 and 4) names them: a service refresh, and the default data-collection
// switch with its log. Lines go to the log; nothing is measured or sent.
package app.measurement

import android.util.Log

/** A measurement service step: refresh() runs the service's refresh. */
class ServiceTask(@JvmField val service: Refreshable)

fun interface Refreshable {
    fun refresh()
}

/** The data-collection setting: its handler and the step that applies a changed setting. */
class TriggerConfig(@JvmField val handler: Any?, private val onUpdate: Runnable) {
    fun updateDataCollection() = onUpdate.run()
}

/** Whether data collection is on: the set default (null when none was set) or, failing that, [enabledByManifest]. */
class TriggerHandler(@JvmField val logger: AnalyticsLogger, private val enabledByManifest: Boolean) {
    @JvmField
    var defaultDataCollection: Boolean? = null

    fun isDataCollectionEnabled(): Boolean = defaultDataCollection ?: enabledByManifest

    companion object {
        /** The log must exist before a step writes to it. */
        @JvmStatic
        fun checkActive(logger: AnalyticsLogger?) {
            checkNotNull(logger) { "Component not created" }
        }
    }
}

/** The measurement log at its debug and warning levels. */
class AnalyticsLogger {
    @JvmField
    val debugLog = LogLevel(Log.DEBUG)

    @JvmField
    val warnLog = LogLevel(Log.WARN)
}

class LogLevel(private val priority: Int) {
    fun logValue(message: String, value: Any?) {
        Log.println(priority, "FA", "$message: $value")
    }

    fun logValues(first: Any?, message: String, second: Any?) {
        Log.println(priority, "FA", "$message: $first, $second")
    }
}
