/*
 * Removes stored events for canceled orders and reports each removal to Firebase. StatsUtils
 * returns a pair of order id collections built from the subscription and purchase lists. Ids in
 * the first are deleted as in-app purchase events, and ids in the second as subscription events.
 */
package app.stats.billing

import android.content.Context
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.firebase.FirebaseKey

class CanceledPurchasesCleaner(
    private val context: Context,
    private val subscriptions: List<String>,
    private val purchases: List<String>
) {
    /** What StatsUtils launches: clean(). */
    suspend operator fun invoke() = clean()

    internal suspend fun clean() {
        val orderIdSets = StatsUtils.extractCanceledPurchasesOrderIdSets(context, subscriptions, purchases)

        orderIdSets.first.forEach {
            // Null ids are skipped, so no delete or Firebase event happens for them.
            it?.let {
                StatsUtils.deleteIapEvent(context, it)
                PelririxStats.sendFirebaseEvent(FirebaseKey.IapCancelled.key)
            }
        }
        orderIdSets.second.forEach {
            it?.let {
                StatsUtils.deleteSubEvent(context, it)
                PelririxStats.sendFirebaseEvent(FirebaseKey.SubCancelled.key)
            }
        }
    }
}
