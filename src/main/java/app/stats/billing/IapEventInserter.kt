/*
 * Stores an in-app purchase event for an order id unless one is already recorded.
 */
package app.stats.billing

import android.content.Context
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.IapEvent

class IapEventInserter(
    private val context: Context,
    private val orderId: String?
) {
    /** What StatsUtils launches: insert(). */
    suspend operator fun invoke() = insert()

    internal suspend fun insert() {
        val dao = StatsUtils.getDb(context).iapEventDao()
        val eventInserted = dao.isIapEventInserted(orderId)
        // Skipping orders that are already recorded avoids duplicate rows, and a null orderId goes
        // to the DAO unchanged.
        if (!eventInserted) {
            val event = IapEvent(orderId = orderId)
            dao.insert(event)
        }

    }
}
