// Stand-in for the SDK session timer (see app.session.SessionState): stopped until restarted, and restart() starts
// counting from now.
package app.timer

import android.os.SystemClock

class Ticker {
    @JvmField
    var stopped = true

    @JvmField
    var startedAt = 0L

    fun restart() {
        startedAt = SystemClock.elapsedRealtime()
    }
}
