package debug

import android.content.Context
import com.pelririx.android.stats.logging.StatsLogger

/**
 * The billing stats' debug log: it goes to the stats SDK's log file ("stats-log.txt") while the stats
 * debug property is set. Lines are written as they are logged, so a flush finds nothing waiting.
 */
object DebugLog {
    fun initialise(context: Context) {
        StatsLogger.enableFileWriting(context.applicationContext, StatsLogger.isDebugEnabled())
    }

    fun flush(context: Context) {
        if (StatsLogger.isDebugEnabled()) StatsLogger.enableFileWriting(context.applicationContext, true)
    }
}
