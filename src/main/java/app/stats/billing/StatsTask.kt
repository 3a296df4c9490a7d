/*
 * Runs one stats job picked by an integer kind, casting its two untyped arguments to whatever that
 * kind needs. SEND_STORED comes from the Context-only constructor, and for it invoke() calls
 * sendStoredEvents directly; every other kind goes through run() in a new coroutine scope. Kinds 0
 * to 4 insert events, finish client-ID setup, record custom revenue or fetch device info, and any
 * other kind deletes the events echoed back in a send response. If an argument has the wrong type
 * for its kind, the cast throws ClassCastException.
 */
package app.stats.billing

import android.content.Context
import app.stats.impl.StatsIdentity
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.events.Event
import com.pelririx.android.stats.events.InternalEventKey
import com.pelririx.android.stats.logging.logd
import com.pelririx.android.stats.logging.loge
import info.InfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import state.SdkState

internal class StatsTask(
    private val kind: Int,
    private val firstArg: Any,
    private val secondArg: Any?,
) {

    /** The stats send that StatsUtils starts: the stored events go out in one request. */
    constructor(context: Context) : this(SEND_STORED, context, null)

    suspend operator fun invoke() {
        if (kind == SEND_STORED) sendStoredEvents(firstArg as Context) else kotlinx.coroutines.coroutineScope { run(this) }
    }

    companion object {
        /**
         * invoke() sends this kind straight to sendStoredEvents, so invoke() never passes it to
         * run().
         */
        const val SEND_STORED = -1
    }

    suspend fun run(scope: CoroutineScope) {
            when (kind) {
                // Inserts the whole batch, then runs ContextTask(1) on the main dispatcher once
                // every event is stored.
                0 -> {
                    val context = firstArg as Context
                    StatsUtils.insertEvents(context, secondArg as List<Event>)
                    withContext(Dispatchers.Main) {
                        ContextTask(1, context).run(this)
                    }
                }

                // Inserts a single event with no follow-up task.
                1 -> StatsUtils.insertEvent(firstArg as Context, secondArg as Event)

                2 -> {
                    val context = firstArg as Context
                    val statsIdentity = secondArg as StatsIdentity
                    // Saves the client ID under "clid" and sets the received flag before requests
                    // are set up and sent; sdkState becomes INITIALISED only after
                    // sendStatsRequest returns.
                    StatsUtils.getValidCdoClientId(context).also {
                        logd { "Cdo clientID=$it" }
                        statsIdentity.prefs.edit().putString("clid", it).apply()
                        statsIdentity.prefs.edit().putBoolean("is_cdo_clid_received", true)
                            .apply()
                        StatsUtils.initRequests(context)
                        StatsUtils.sendStatsRequest(context)
                        PelririxStats.sdkState = SdkState.INITIALISED
                    }
                }

                // Here the argument order is reversed: firstArg is the event and secondArg is the
                // product ID.
                3 -> {
                    val event = firstArg as Event
                    val productId = secondArg as String
                    // firstArg holds the event here, so the application context comes from
                    // PelririxStats.
                    val context = PelririxStats.appContext

                    StatsUtils.insertEvent(context, event)
                    PelririxStats.onCustomRevenueOccurred(productId)
                    // The revenue hook always runs, but SdkInitialisedTask(4) runs only once the
                    // SDK is initialised.
                    if (PelririxStats.sdkState == SdkState.INITIALISED) {
                        withContext(Dispatchers.Main) {
                            SdkInitialisedTask(4).run(this)
                        }
                    }
                }

                4 -> {
                    val context = firstArg as Context
                    val callback = secondArg as (Any?) -> Unit
                    // The catch handles an exception from the fetch or from the save on the main
                    // dispatcher, so the callback still receives null.
                    try {
                        val info = InfoProvider.fetch(context)
                        withContext(Dispatchers.Main) {
                            AdvertisingIdSaver(info, context, callback).save()
                        }
                    } catch (e: Exception) {
                        loge(e) { "Failed to fetch info: ${e.message}" }
                        callback(null)
                    }
                }

                else -> {
                    val context = firstArg as Context
                    val response = secondArg as JSONObject
                    // Expects response.stats.events; if either key is missing, a JSONException is
                    // thrown and nothing is deleted.
                    val sentEvents = response.getJSONObject("stats")
                        .getJSONArray("events")

                    val sentEventItems = mutableListOf<Event>()
                    for (i in 0 until sentEvents.length()) {
                        val event = sentEvents.get(i) as JSONObject
                        // Unknown event names fall back to AD_VIEWED
                        val key = InternalEventKey.fromString(event.getString("name"))
                            ?: InternalEventKey.AD_VIEWED
                        // adunit is optional, while id, time and cgid are required. For example,
                        // {"id":"a","time":5,"cgid":"c"} with a name that fromString does not know
                        // becomes Event(AD_VIEWED, "a", 5, "c").
                        sentEventItems += if (event.has("adunit")) {
                            Event(
                                key,
                                event.getString("id"),
                                event.getLong("time"),
                                event.getString("cgid"),
                                event.getString("adunit")
                            )
                        } else {
                            Event(
                                key,
                                event.getString("id"),
                                event.getLong("time"),
                                event.getString("cgid"),
                            )
                        }
                    }
                    logd { "adjusted events: $sentEventItems" }
                    // All events are deleted in one call after the loop, so if parsing fails
                    // partway through, none are deleted.
                    StatsUtils.deleteEvents(context, sentEventItems)
                }
            }
    }
}
