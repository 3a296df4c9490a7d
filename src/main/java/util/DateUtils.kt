package util

import app.billing.AnalyticsTracker
import java.time.Duration
import java.util.Date

/** The fasting screens' time spans. */
object DateUtils {
    /** The span from [start] to [end], negative when [end] comes first. */
    @JvmStatic
    fun durationBetween(start: Date, end: Date): Duration = Duration.ofMillis(end.time - start.time)

    /** [seconds] as hours, minutes and seconds, such as 16:05:09 ([AnalyticsTracker.formatDuration]). */
    @JvmStatic
    fun formatDuration(seconds: Long): String = AnalyticsTracker.formatDuration(seconds)
}
