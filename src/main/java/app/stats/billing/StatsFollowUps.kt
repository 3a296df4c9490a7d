package app.stats.billing

import android.content.Context
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import kotlinx.coroutines.CoroutineScope

/**
 * The step after events were stored, on the main thread: the stats request goes out (StatsUtils skips
 * it while one is in flight or the network is down). kind tells which store step came first.
 */
internal class ContextTask(private val kind: Int, private val context: Context) {
    suspend fun run(scope: CoroutineScope) {
        StatsUtils.sendStatsRequest(context)
    }
}

/** As ContextTask, once the SDK is initialised, for the application context it was given. */
internal class SdkInitialisedTask(private val kind: Int) {
    suspend fun run(scope: CoroutineScope) {
        StatsUtils.sendStatsRequest(PelririxStats.appContext)
    }
}

/** A custom revenue event was stored: the stats request goes out. */
internal class MainThreadTask(private val kind: Int) {
    operator fun invoke() {
        StatsUtils.sendStatsRequest(PelririxStats.appContext)
    }
}

/** A purchase update was stored: the stats request goes out. */
internal class SendStatsRequestAction : () -> Unit {
    override fun invoke() {
        StatsUtils.sendStatsRequest(PelririxStats.appContext)
    }
}

/** Runs a billing send body where its callers call it, in their own coroutine. */
internal suspend operator fun SendBillingEvents.invoke(): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation -> invoke(null, continuation) }

/** Runs the stats post of the given events where its callers call it, in their own coroutine. */
internal suspend operator fun SendEventsAction.invoke(): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation -> invoke(null, continuation) }

/** Runs an ad impression's send body where its callers call it, in their own coroutine. */
internal suspend operator fun SendAdImpressionEvents.invoke(): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation -> invoke(null, continuation) }
