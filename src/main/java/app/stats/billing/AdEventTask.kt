/*
 * Stores one ad event, fires the view or click hook on PelririxStats, and, if the SDK is already
 * initialised, runs an SdkInitialisedTask on the main dispatcher.
 */
package app.stats.billing

import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.SdkState

internal class AdEventTask(
    private val kind: Int,
    private val event: Event,
) {

    suspend fun run(scope: CoroutineScope) {
            val context = PelririxStats.appContext
            StatsUtils.insertEvent(context, event)
            when (kind) {
                0 -> {
                    PelririxStats.onAdViewed()
                }

                else -> {
                    PelririxStats.onAdClicked()
                }
            }

            if (PelririxStats.sdkState == SdkState.INITIALISED) {
                withContext(Dispatchers.Main) {
                    // Kind 0 is the view and maps to 1; every other kind is counted as a click and
                    // maps to 3.
                    SdkInitialisedTask(if (kind == 0) 1 else 3).run(this)
                }
            }
    }
}
