/*
 * Groups three startup steps in one class, selected by mode and exposed as shared companion
 * instances. Mode 0 makes sure the cloud sync manager exists and has the application. If Google
 * sync is on and the network is up, it starts a BackgroundTask unless the sync quota was marked
 * exceeded today. Mode 1 reads the stored profile, copies its fields into the app's settings, and
 * then runs DefaultDataSetup on the same scope. The remaining mode runs the mode 1 instance
 * asynchronously, so that instance chains into profile loading and then data setup.
 */
package app.data

import concurrency.CoroutineUtils
import app.error.AsyncScope
import app.billing.DateHelper
import app.calory.tasks.DefaultDataSetup
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.firebasesync.CloudSyncManager
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.Converters
import unnamed.PaceOptions
import uh.p_2
import worker.BackgroundTask

/**
 * The class holds only its mode, so the companion instances can be reused for every call.
 */
class StartupSyncTask(val mode: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                p1 as CaloryLogDb
                // Created lazily on first use and then kept in the static field for later calls.
                if (CloudSyncManager.instance == null) {
                    CloudSyncManager.instance = CloudSyncManager()
                }
                var manager = CloudSyncManager.instance!!
                // Filling the application here lets the later non-null assertions on it hold.
                if (manager.application == null) {
                    manager.application = CaloryApplication.getAppInstance()
                }
                var status = AppStore.isGoogleSync(manager.application!!)
                if (status) {
                    var isNetwork: Boolean =
                        CaloryUtils.isNetworkAvailable(manager.application!!)
                    if (isNetwork) {
                        val pref = manager.application!!.prefs
                        // With no stored flag the quota counts as exceeded, so starting the sync
                        // then depends on the date check.
                        val isQuotaExceeded = pref!!.getBoolean("is_sync_quota_exceeded", true)
                        // While the quota is exceeded, sync again only on a later day
                        if (isQuotaExceeded) {
                            val quotaCheck = pref.getString("sync_quota_exceeded_date", "")
                            val currentDate: String = CaloryUtils.getCurrentDateString()
                            // Example: the quota is marked exceeded with today's date string, so
                            // nothing starts today; tomorrow the strings differ and the
                            // BackgroundTask is created.
                            if (quotaCheck != currentDate) {
                                BackgroundTask(manager)
                            }
                        } else {
                            BackgroundTask(manager)
                        }
                    }
                }
            }
            1 -> {
                p1 as AsyncScope
                // A fresh ProfileModel is used only for its uniqueId, which is then looked up in
                // the database.
                val promise = ProfileModel()
                val list = ProfileDao.getProfileById(promise.uniqueId)
                var application = CaloryApplication.getAppInstance()
                // With no stored profile nothing is copied, but DefaultDataSetup still runs below.
                if (list.size > 0) {
                    // Only the first matching profile is used.
                    val model = list.get(0)

                    AppStore.setBirthDate(model.birthdate, application)
                    AppStore.setUserName(model.name, application)
                    AppStore.setWeight(model.weight.toString(), application)
                    // Gender and weight goal are stored as labels looked up from their codes, not
                    // as the raw codes.
                    AppStore.setGender(
                        Converters.getDialogType(model.gender.value).label, application
                    )
                    AppStore.setActivityLevel(model.activityLevel, application)
                    AppStore.setHeight(model.height.toString(), application)
                    AppStore.setWeightGoal(
                        PaceOptions.getDialogType(model.weightGoal.code).label, application
                    )
                    AppStore.setWeightUnit(model.weightUnit.value, application)
                    AppStore.setHeightUnit(model.heightUnit.code, application)
                    val calorieUnit = model.caloryUnit.code
                    // Each setting uses its own editor; apply updates the in-memory preferences at
                    // once and writes them to disk in the background.
                    val calorieEditor = application.prefs!!.edit()
                    calorieEditor.putString("calorieUnit", calorieUnit)
                    calorieEditor.apply()

                    AppStore.setSuggestedGoal(model.calculatedGoal.toInt(), application)
                    AppStore.setPace(model.pace.toString(), application)
                    AppStore.setWeightTarget(model.weightTarget.toString(), application)
                    val weekstart = model.weekstart.value
                    val weekEditor = application.prefs!!.edit()
                    weekEditor.putInt("weekstart", weekstart)
                    weekEditor.apply()
                    val waterUnit = model.waterUnit
                    val waterUnitEditor = application.prefs!!.edit()
                    waterUnitEditor.putInt("waterUnit", waterUnit)
                    waterUnitEditor.apply()
                    val allowManual = model.allowManual
                    val manualEditor = application.prefs!!.edit()
                    manualEditor.putBoolean("isManualGoal", allowManual)
                    manualEditor.apply()
                    val waterTracking = model.isWaterTracking
                    val trackingEditor = application.prefs!!.edit()
                    trackingEditor.putBoolean("isWaterTrackingEnabled", waterTracking)
                    trackingEditor.apply()
                    // The water goal is converted to Long because it is stored with putLong.
                    val waterGoal = model.waterGoal.toLong()
                    val waterGoalEditor = application.prefs!!.edit()
                    waterGoalEditor.putLong("water_goal", waterGoal)
                    waterGoalEditor.apply()
                    p_2.i(application.prefs, "isMacroTrackingEnabled", model.isMacroEnabled)
                }
                // Setup runs after the profile copy, in the same scope.
                CoroutineUtils.runInScope(p1, DefaultDataSetup(6, application))
            }
            else -> {
                // The receiver is only type-checked; the work happens in profileLoad.
                p1 as ProfileDao
                CoroutineUtils.runAsync(SharedInstances.preferences, profileLoad)
            }
        }
    }

    /**
     * One instance per mode, with cleanup scheduling profileLoad.
     */
    companion object {
        val quotaCheck = StartupSyncTask(0)
        val profileLoad = StartupSyncTask(1)
        val cleanup = StartupSyncTask(2)
    }
}
