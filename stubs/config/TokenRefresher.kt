// Stand-in for a Play services / Firebase SDK internal (not served) that app.calory.tasks.DispatchTask names; nothing
// in the app creates one. Only the members the dispatch step calls.
package config

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.Date
import java.util.concurrent.Executor

/** A token and when it stops being valid. */
class TokenInfo(val token: String, val expiresAt: Date)

/** Keeps the current token. */
class TokenStore(@Volatile var current: TokenInfo) {
    fun getTokenInfo(): TokenInfo = current
}

/** Refreshes the token in [tokenStore] through [authProvider], on [executor]. */
class TokenRefresher(val tokenStore: TokenStore, val authProvider: Any, val executor: Executor) {
    var enabled = true
    var scheduledRefreshes = 0

    fun canFetch(): Boolean = enabled

    fun scheduleNextRefresh() {
        scheduledRefreshes++
    }
}

/** After a refresh: a failed one is tried again at the next scheduled refresh. */
class RefreshCallback(val kind: Int, val refresher: TokenRefresher, val refreshTask: Task<*>) :
    Continuation<List<Task<*>>, Any?> {
    override fun then(task: Task<List<Task<*>>>): Any? {
        if (!refreshTask.isSuccessful) {
            refresher.scheduleNextRefresh()
        }
        return null
    }
}
