// Stand-in for Google Analytics for Firebase measurement internals (not served) that app.calory.tasks.DispatchTask
// names: the app-backgrounded and register-trigger steps. Lines go to the log and events to the log too; only
// the members the dispatch step calls.
package measurement

import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/** One log level of the measurement log. */
class LogLine(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "FA", message)
    }

    fun logValue(message: String, value: Any?) {
        Log.println(priority, "FA", "$message, $value")
    }
}

/** The measurement log's levels. */
class MeasurementLogger {
    val verboseLog = LogLine(Log.VERBOSE)
    val debugLog = LogLine(Log.DEBUG)
    val warningLog = LogLine(Log.WARN)
}

/** Stored measurement settings. */
class MeasurementSettings {
    val backgroundFlag = AtomicBoolean(false)
}

/** Measurement config: session control and the flags that are on. */
class MeasurementConfig(private val enabledFlags: Set<String> = emptySet()) {
    var sessionControlEnabled = false

    fun isSessionControlEnabled(): Boolean = sessionControlEnabled

    fun isEnabled(appId: String?, flag: String): Boolean = flag in enabledFlags
}

/** The engagement timer of a session. */
class SessionTimer {
    var cancelled = false

    fun cancel() {
        cancelled = true
    }
}

/** Adds up the engaged time of a session. */
class SessionTracker {
    val timer = SessionTimer()
    var engagedMillis = 0L

    fun update(elapsedMillis: Long, force: Boolean, logEvent: Boolean) {
        engagedMillis += elapsedMillis
    }
}

/** Logged events go to the log. */
class MeasurementAnalytics {
    fun logEvent(origin: String, name: String, params: Bundle, timestampMillis: Long) {
        Log.d("FA", "Logging event $origin:$name at $timestampMillis")
    }
}

/** The measurement service: its log, settings, config, session tracker and event logger. */
class MeasurementService(private val config: MeasurementConfig = MeasurementConfig()) {
    private val logger = MeasurementLogger()
    private val settings = MeasurementSettings()
    private val analytics = MeasurementAnalytics()
    val sessionTracker = SessionTracker()
    var backgrounded = false

    /** Checks the service is set up; this one always is. */
    fun prepare() {}

    fun zzj(): MeasurementLogger = logger

    fun settings(): MeasurementSettings = settings

    fun config(): MeasurementConfig = config

    fun analytics(): MeasurementAnalytics = analytics
}

/** What a tracker runs on. */
class MeasurementTracker(val service: Any)

/** The app went to the background at [timestampMillis], [elapsedMillis] after the session's last update. */
class BackgroundEvent(val tracker: MeasurementTracker, val timestampMillis: Long, val elapsedMillis: Long)

/** Measurement feature flags. */
object MeasurementFlags {
    const val BACKGROUND_LOGGING = "measurement.background_logging"
}
