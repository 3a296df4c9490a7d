/*
 * Sends the subscription-renewed Firebase event, then one more event for the given key if there is
 * one; invoke() wraps run() in a fresh coroutine scope.
 */
package app.stats.billing

import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.firebase.FirebaseKey
import kotlinx.coroutines.CoroutineScope

internal class FirebaseSubRenewedTask(
    private val key: FirebaseKey?,
) {

    /** What StatsUtils runs: run() in its own scope. */
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope { run(this) }

    suspend fun run(scope: CoroutineScope): Unit? {
            PelririxStats.sendFirebaseEvent(FirebaseKey.SubRenewed.key)
            // A null key yields null and sends nothing further.
            return key?.let {
                PelririxStats.sendFirebaseEvent(it.key)
            }
    }
}
