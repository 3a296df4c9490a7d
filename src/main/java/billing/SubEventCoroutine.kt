/*
 * Stores a subscription event as a suspending block. Kind 0 always inserts the event. Any other
 * kind first looks the event up by order id. A new event is inserted and its renew count reported,
 * while a stored one is updated and reported only when the renew count has changed.
 */
package billing

import android.content.Context
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.SubEvent
import kotlinx.coroutines.CoroutineScope

class SubEventCoroutine(
    val context: Context,
    val subEvent: SubEvent,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /** A renewal as StatsUtils.processSubEvent hands it: stored and reported once per renew count (kind 1). */
    constructor(context: Context, subEvent: SubEvent) : this(context, subEvent, 1)

    /**
     * Supplies its own scope through coroutineScope, so callers without a scope can run it and
     * resume once the work ends.
     */
    suspend operator fun invoke() = kotlinx.coroutines.coroutineScope { invoke(this) }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> StatsUtils.insertSubEvent(context, subEvent)
            else -> {
                val storedEvent = StatsUtils.getSubEvent(context, subEvent.orderId)
                if (storedEvent != null) {
                    // Only a changed renew count is stored and reported again
                    if (subEvent.renewCount != storedEvent.renewCount) {
                        StatsUtils.updateSubEvent(context, subEvent.orderId, subEvent.renewCount)
                        StatsUtils.sendSubEventToFirebase(subEvent.renewCount)
                    }
                    return
                }
                StatsUtils.insertSubEvent(context, subEvent)
                StatsUtils.sendSubEventToFirebase(subEvent.renewCount)
            }
        }
    }
}
