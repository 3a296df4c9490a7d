/*
 * Logs the message through logd as a LogMessage of kind 2, then sends the
 * EVENT_AVDID_FROM_SCHEDULED_CONFIG Firebase event.
 */
package app.stats

import app.http.method.LogMessage
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.events.FirebaseStatBroadcast
import com.pelririx.android.stats.logging.logd

object AvdidScheduledLogger : (String) -> Unit {
    override fun invoke(s: String) {
        logd { LogMessage(s, 2)() }
        PelririxStats.sendFirebaseEvent(FirebaseStatBroadcast.EVENT_AVDID_FROM_SCHEDULED_CONFIG)
    }
}
