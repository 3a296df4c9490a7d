/*
 * Stores one event and, once the SDK is initialised, triggers a billing send.
 */
package app.stats.billing

import android.content.Context
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SdkState

internal suspend fun eventInsertionCoroutine(context: Context, event: Event, optimiseBilling: Boolean?) {
    StatsUtils.insertEvent(context, event)

    // A null optimiseBilling counts as enabled; only an explicit false skips sending.
    if (optimiseBilling != false && PelririxStats.sdkState == SdkState.INITIALISED) {
        withContext(Dispatchers.Main) {
            SendBillingEvents(context)()
        }
    }
}
