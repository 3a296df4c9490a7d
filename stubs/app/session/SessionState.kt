// Stand-in for the session pieces of the Mobile Ads and Firebase SDKs (not served), as the shared task
// app.callbacks2.TaskRunnable (kinds 5, 6 and the session kind) names them: a state listener, an enabled switch,
// and a session's started and pending flags with its timer.
package app.session

import app.timer.Ticker

fun interface StateListener {
    fun onStateChanged(active: Boolean)
}

class SessionCallbackHolder(@JvmField val listener: StateListener)

fun interface EnabledSwitch {
    fun setEnabled(enabled: Boolean)
}

class SessionController(@JvmField val delegate: EnabledSwitch)

/** A session: whether it started, whether a start is pending, its length and the timer that ends it. */
class SessionState(@JvmField val durationMillis: Long, @JvmField val timer: Ticker) {
    @JvmField
    var started = false

    @JvmField
    var pending = true
}

class SessionWrapper(@JvmField val state: Any?)
