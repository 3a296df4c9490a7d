/*
 * Stores a custom revenue event and passes its name, revenue and currency to PelririxStats. Only
 * once the SDK is initialised does it also run MainThreadTask(0) on the main thread.
 */
package app.stats.billing

import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SdkState

internal class CustomRevenueSender(
    private val event: Event,
    private val name: String,
    private val revenue: Double?,
    private val currency: String?
) {
    internal suspend fun send() {
        // insert event
        StatsUtils.insertEvent(PelririxStats.appContext, event)

        PelririxStats.onCustomRevenueOccurred(name, revenue, currency)
        // Before initialisation the event is still stored and reported, and only the main-thread
        // step is skipped.
        if (PelririxStats.sdkState == SdkState.INITIALISED) {
            // continue on the main thread
            withContext(Dispatchers.Main) {
                MainThreadTask(0).invoke()
            }
        }
    }
}
