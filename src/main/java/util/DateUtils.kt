package util

import app.billing.AnalyticsTracker
import com.ralvotia.calory.presentation.helper.FastingHelper
import java.time.Duration
import java.util.Date

/** The fasting screens' time spans. */
object DateUtils {
    /** The span from [start] to [end], negative when [end] comes first ([FastingHelper.durationBetween]). */
    @JvmStatic
    fun durationBetween(start: Date, end: Date): Duration = FastingHelper.durationBetween(start, end)

    /** [seconds] as hours, minutes and seconds, such as 16:05:09 ([AnalyticsTracker.formatDuration]). */
    @JvmStatic
    fun formatDuration(seconds: Long): String = AnalyticsTracker.formatDuration(seconds)
}
