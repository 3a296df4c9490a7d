package shared

import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import javax.inject.Provider

/** The transport runtime's clocks: the event (wall) clock first, the uptime clock second. */
object SharedDefaults {
    @JvmField
    val first: Provider<*> = TimeModule_EventClockFactory.create()

    @JvmField
    val second: Provider<*> = TimeModule_UptimeClockFactory.create()
}
