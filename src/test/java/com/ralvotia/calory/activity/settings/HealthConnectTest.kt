/*
 * Publishes a Health Connect service object under the system's "healthconnect" binder name, gives
 * the device an accelerometer and a finished tutorial, then drives the app's Health Connect sync
 * end to end. The main test seeds a meal, a water log and a weight in the app's own stores, puts a
 * meal from another package into the service, grants every permission the model lists and starts
 * the home screen. It then reads the records back through the app's data manager to check both
 * directions of the sync, and checks that deleting a log or a weight removes its record from the
 * service too. The other tests cover an unavailable service and the storage of an imported meal's
 * fields.
 */
package com.ralvotia.calory.activity.settings

import android.health.connect.aidl.IHealthConnectService
import android.health.connect.datatypes.Metadata
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Process
import androidx.health.connect.client.records.HydrationRecord
import androidx.health.connect.client.records.NutritionRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.time.TimeRangeFilter
import app.calory.tasks.DefaultDataSetup
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.data.CaloryLogDb
import app.data.CaloryLogDeleteTask
import app.data.Constants
import app.data.SharedInstances
import app.healthconnect.HealthConnectRepository
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.tutorialDoneWithProfile
import com.ralvotia.calory.until
import com.ralvotia.calory.utils.CaloryApplication
import app.coroutines.CoroutineUtils
import data.WeightLogRepository
import healthconnect.HealthConnectService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowServiceManager
import java.time.Instant
import java.util.Date
import kotlin.reflect.KClass

/** Health Connect (its stand-in, published as the system publishes the service): the home screen's sync. */
@RunWith(RobolectricTestRunner::class)
class HealthConnectTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication
    private val service = HealthConnectService()

    @Before
    fun device() {
        // Registered before any screen or model is built, so the app's Health Connect client finds
        // this object under the system service name.
        ShadowServiceManager.addBinderService("healthconnect", IHealthConnectService::class.java, service)
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        tutorialDoneWithProfile(app)
    }

    /**
     * Builds a log dated one minute back, on today's date string, with a random unique id so each
     * call yields a distinct record; the tests use type 1 for meals and type 3 for water.
     */
    private fun log(type: Int, name: String, energy: Double, water: Double) = CaloryLog().apply {
        val time = Date(System.currentTimeMillis() - 60_000)
        caloryType = type; food_name = name; field_energy = energy; field_water = water; mealCategory = 1
        timestamp = time.toString(); dtString = CaloryUtils.currentDateString; dtMonth = CaloryUtils.getMonthOfTime(time.time)
        lastUpdatedDate = CaloryUtils.currentDateTimeString; uniqueId = java.util.UUID.randomUUID().toString()
    }

    /**
     * Reads every record of the given type written since the epoch, so the time range never
     * filters anything out, and blocks the test thread until the read returns.
     */
    private fun <T : androidx.health.connect.client.records.Record> records(type: KClass<T>) =
        runBlocking { app.dataManager.readRecords(type, TimeRangeFilter.after(Instant.EPOCH)) }

    /** The system's permission screen grants what the app asks, and the app stores the answer. */
    private fun allowHealthConnect() {
        // Each permission is granted in the package manager first, so the grants are already in
        // place when the app's setup step is invoked with the same list.
        for (permission in app.healthConnectModel.permissions) app.packageManager.grantRuntimePermission(app.packageName, permission, Process.myUserHandle())
        DefaultDataSetup(0, app).invoke(app.healthConnectModel.permissions)
    }

    @Test
    fun theHomeScreenSyncsTheLogsWithHealthConnect() {
        // the day's logs: a toast (its sodium stored in milligrams), a glass of water and the day's weight
        val toast = log(1, "Toast", 250.0, 0.0).apply { field_sodium = 400.0 }
        CaloryLogDb.saveLog(app, toast, false, false, false, 0)
        CaloryLogDb.saveLog(app, log(3, "Water", 0.0, 250.0), false, false, false, 0)
        WeightLogRepository.upsertWeightLog(WeightLog().apply {
            weight = 69.0; timestamp = Date(System.currentTimeMillis() - 60_000).toString(); dtString = CaloryUtils.currentDateString
            uniqueId = java.util.UUID.randomUUID().toString(); lastUpdateDate = CaloryUtils.currentDateTimeString
        }, app)
        until { CaloryLogDb.getLogsForDate(CaloryUtils.currentDateString, app).size == 2 }
        // another app put a meal of 95 kcal into Health Connect
        val now = Instant.now().minusSeconds(120)
        // The record is written as coming from another package; 95,000 calories is 95 kcal, over a
        // minute that ends one minute before now.
        service.insertAs("com.example.fitness", listOf(android.health.connect.datatypes.NutritionRecord.Builder(Metadata.Builder().build(), now, now.plusSeconds(60))
            .setEnergy(android.health.connect.datatypes.units.Energy.fromCalories(95_000.0)).build()))
        allowHealthConnect()

        // the home screen starts the sync
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The reads below wait for this preference flag to turn true under the home screen's sync.
        until { app.prefs!!.getBoolean("isHealthKitFullSync", false) }
        // Keeps only records whose data origin is this app, so the other package's 95 kcal meal is
        // left out of the export checks.
        val ours = { r: androidx.health.connect.client.records.Record -> r.metadata.dataOrigin.packageName == app.packageName }
        assertEquals(listOf(250L), records(NutritionRecord::class).filter(ours).map { Math.round(it.energy!!.inKilocalories) })
        assertEquals(listOf(400L), records(NutritionRecord::class).filter(ours).map { Math.round(it.sodium!!.inMilligrams) })
        // The 250 ml glass comes back as 0.25 L, and times 1000 it rounds to 250.
        assertEquals(listOf(250L), records(HydrationRecord::class).filter(ours).map { Math.round(it.volume.inLiters * 1000) })
        assertEquals(listOf(69L), records(WeightRecord::class).filter(ours).map { Math.round(it.weight.inKilograms) })
        // the other app's meal is in the day's logs
        assertEquals(listOf(95.0, 250.0), CaloryLogDb.getLogsForDate(CaloryUtils.currentDateString, app).filter { it.caloryType == 1 }.map { it.field_energy }.sorted())

        // the toast, deleted from the day, goes from Health Connect too
        CoroutineUtils.launch(SharedInstances.store, CaloryLogDeleteTask(app, CaloryLogDb.getLogByUniqueId(toast.uniqueId, app)))
        // The delete task runs on the app's shared coroutine scope; the step waits until no
        // nutrition record from this app is left in the service.
        until { records(NutritionRecord::class).none(ours) }
        // and the day's weight, deleted, goes from Health Connect too
        val weight = AppStore.getWeightLogsByDate(CaloryUtils.currentDateString, app).single().apply { isArchived = true }
        // Archiving the weight log and updating it is how this deletion is made; the wait below
        // checks that the weight record leaves the service too.
        AppStore.updateWeightLog(Constants.sharedInstance, weight, app, true, 8)
        until { records(WeightRecord::class).none(ours) }
    }

    /** With the health service unavailable, the permission check finds nothing granted and the app goes on. */
    @Test
    fun anUnavailableHealthServiceGrantsNothing() {
        // The service is marked unavailable before the model is built, so its first permission
        // check meets a missing service.
        ShadowServiceManager.setServiceAvailability("healthconnect", false)
        val crashes = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Uncaught exceptions from tasks the main looper runs on this thread are collected instead
        // of ending the test, so the assertion below can show them as a list.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val model = HealthConnectModel(HealthConnectRepository(app))
            model.initialload()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Throwable>(), crashes)
            assertEquals(false, model.permissionsGranted.value)
        } finally {
            // Restored in finally so that a failing assertion does not leave the collecting
            // handler on the thread for later tests.
            thread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun aMealFromHealthConnectKeepsItsTransFat() {
        // another app's meal, as the sync brings it in: its trans fat and the water goal of the day
        val meal = log(1, "Fries", 95.0, 0.0).apply { field_fatty_acids_total_trans = 1.5; goalValueWater = 2000.0 }
        // Written through the bulk upsert and read back by unique id; the zero deltas demand exact
        // values for the trans fat and the water goal.
        CaloryLogDb.upsertLogs(app, arrayListOf(meal), false)
        val stored = CaloryLogDb.getLogByUniqueId(meal.uniqueId, app)
        assertEquals(1.5, stored.field_fatty_acids_total_trans, 0.0)
        assertEquals(2000.0, stored.goalValueWater, 0.0)
    }
}
