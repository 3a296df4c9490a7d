package run.stats

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelririx.android.billing.PelririxBillingStats
import com.pelririx.android.stats.PelririxStats
import com.pelririx.android.stats.StatsUtils
import com.pelririx.android.stats.server.LocalStatsServer
import com.ralvotia.calory.activity.SplashActivity
import keystore.MemoryKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import java.net.URLDecoder

/**
 * The stats SDK's caller (README): mvn test -Dtest=StatsCaller. Does what an app that uses the SDK does, with the
 * device's key store (stand-in) and the local stats server in place: gives the SDK the app's ids and initialises it,
 * opens the app (the process comes to the foreground, so the SDK's lifecycle observer records the day's use), lets
 * WorkManager run the scheduled config and stats dispatch, and prints what the server received.
 */
@RunWith(RobolectricTestRunner::class)
class StatsCaller {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        MemoryKeyStoreProvider.install()
        val server = LocalStatsServer("""{"command":{"config":{"ret":0,"config-params":{"cgid":"cg-7f3a"}}}}""")
        System.setProperty("stats.server", server.url())
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        // the device creates the app's start-up provider (the process lifecycle), which Robolectric leaves out
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        PelririxStats.setAcId(app, "calory-account")
        PelririxBillingStats.initialise(app)
        PelririxStats.setApId("calory-phone")
        // the user opens the app (its welcome screen reads the accelerometer)
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor("the day's use stored") { runBlocking(Dispatchers.IO) { !StatsUtils.isDbEmpty(app) } }

        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        val work = WorkManager.getInstance(app)
        driver.setInitialDelayMet(work.getWorkInfosForUniqueWork("quick_config_dispatch_worker").get().single().id)
        waitFor("the config answer stored") { StatsUtils.prefs(app).getCgid().isNotEmpty() }
        driver.setInitialDelayMet(work.getWorkInfosForUniqueWork("quick_stats_dispatch_worker").get().single().id)
        waitFor("the sent events confirmed") { server.stats().isNotEmpty() && runBlocking(Dispatchers.IO) { StatsUtils.isDbEmpty(app) } }

        println("\nConfig requests received: ${server.configRequests().size}")
        server.configRequests().forEach { println("  " + URLDecoder.decode(it, "UTF-8")) }
        println("cgid stored from the config answer: ${StatsUtils.prefs(app).getCgid()}")
        println("Stats requests received: ${server.stats().size}")
        server.stats().forEach { println("  $it") }
        println("Events left in the SDK's store: ${runBlocking(Dispatchers.IO) { StatsUtils.getEvents(app).size }}")
        server.stop()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
