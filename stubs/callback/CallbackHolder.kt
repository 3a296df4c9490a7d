// Stand-in for a Play services / Firebase SDK internal (not served) that app.calory.tasks.DispatchTask names; nothing
// in the app creates one. Only the members the dispatch step calls.
package callback

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import config.TokenInfo
import config.TokenRefresher
import java.util.Date

/** Once the id and token fetches are done: stores the new token, or fails with the fetch's error. */
class CallbackHolder(
    val refresher: TokenRefresher,
    val idTask: Task<String>,
    val tokenTask: Task<String>,
    val kind: Int
) : Continuation<List<Task<*>>, Task<TokenInfo>> {
    override fun then(task: Task<List<Task<*>>>): Task<TokenInfo> {
        val failed = if (!idTask.isSuccessful) idTask else if (!tokenTask.isSuccessful) tokenTask else null
        if (failed != null) {
            return Tasks.forException(failed.exception ?: IllegalStateException("fetch failed"))
        }
        val info = TokenInfo(tokenTask.result, Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS))
        refresher.tokenStore.current = info
        return Tasks.forResult(info)
    }

    companion object {
        const val TOKEN_LIFETIME_MILLIS = 60L * 60L * 1000L
    }
}
