package app.stats.billing

import android.content.Context
import com.pelririx.android.stats.StatsUtils
import kotlinx.coroutines.CoroutineScope

// Collects the stored IAP and subscription order IDs that are missing from the given lists
internal class OrderIdDiffCollector(
    private val context: Context,
    private val iapOrderIdList: List<String>,
    private val subOrderIdList: List<String>,
) {

    /**
     * The result holds IAP IDs first and subscription IDs second. Each set contains stored order
     * IDs that are absent from the given list. An empty list returns every stored ID. Null entries
     * stay in the set because no list string matches them.
     */
    /** What StatsUtils runs: run() in its own scope. */
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope { run(this) }

    suspend fun run(scope: CoroutineScope): Pair<Set<String?>, Set<String?>> {
            val iapOrderIds = StatsUtils.getAllIapEvents(context).map { it?.orderId }.toMutableSet()
                .also { set ->
                    val localOrderIds = iapOrderIdList.toSet()
                    set.removeAll(localOrderIds)
                }

            var subOrderIds =
                StatsUtils.getAllSubEvents(context).map { it?.orderId }.toMutableSet().also {
                    val localOrderIds = subOrderIdList.toSet()
                    it.removeAll(localOrderIds)
                }
        return Pair(iapOrderIds, subOrderIds)
    }
}
