/*
 * Runs the stats pipeline end to end under Robolectric against a local server. The test sets up an
 * in-memory key store, the server address, test WorkManager and the account and phone ids. It then
 * reports one paid ad event and polls until the server has a report and the local stats database
 * is empty. Finally it checks the single report's account and event fields.
 */
package com.pelririx.android.stats

import android.os.Looper
import androidx.work.testing.WorkManagerTestInitHelper
import callbacks.PaidEventLogger
import com.google.android.gms.ads.AdValue
import com.pelririx.android.billing.PelririxBillingStats
import com.pelririx.android.stats.server.LocalStatsServer
import keystore.MemoryKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatsDispatchTest {
    /** What a full-screen ad earned, reported after initialise, reaches the stats server, which confirms it. */
    @Test
    fun adRevenueDispatchedAfterInitialiseReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        MemoryKeyStoreProvider.install()
        val server = LocalStatsServer("{}")
        // Uploads are directed to the local server through this system property.
        System.setProperty("stats.server", server.url())
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        PelririxStats.setAcId(app, "calory-account")
        PelririxBillingStats.initialise(app)
        PelririxStats.setApId("calory-phone")

        // The value is given in micros: 1,250,000 is 1.25 EUR, the amount checked below.
        PaidEventLogger("interstitial-unit", 2).onPaidEvent(AdValue(1_250_000, "EUR"))

        // The loop waits at most 30 seconds. Idling the main looper on each pass lets posted
        // callbacks run while the background work proceeds.
        val end = System.currentTimeMillis() + 30_000
        while ((server.stats().isEmpty() || runBlocking(Dispatchers.IO) { !StatsUtils.isDbEmpty(app) }) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        server.stop()
        // Exactly one report must arrive, which shows the event was not sent twice.
        assertEquals(1, server.stats().size)
        val stats = JSONObject(server.stats()[0]).getJSONObject("stats")
        assertEquals("calory-account", stats.getString("acid"))
        val event = stats.getJSONArray("events").getJSONObject(0)
        assertEquals("AD_IMPRESSION", event.getString("name"))
        val params = event.getJSONObject("params")
        assertEquals(1.25, params.getDouble("value"), 0.0)
        assertEquals("EUR", params.getString("currency"))
        assertEquals("interstitial-unit", params.getString("ad_unit_name"))
        // The stored event is gone once the server has taken it.
        assertEquals(true, runBlocking(Dispatchers.IO) { StatsUtils.isDbEmpty(app) })
    }
}
