/*
 * Runs a two-way Firestore sync of the app's local tables, one record type at a time, in a fixed
 * chain of SyncProcessType steps. For each type, fetchFromLastUniqueId either re-reads the single
 * document whose id was saved in preferences or, through fetchProcess, queries that type's
 * collection in timestamp order after a DocumentSnapshot cursor held in SyncStateBase. The result
 * goes to FetchResultListener or ProcessFetchListener. mergeLocalRecords matches the fetched items
 * held on the holder against local rows by uniqueId and then calls onProcessCompleted, which saves
 * the cursor's uniqueId and either repeats the type while local rows still await upload or starts
 * the next type. uploadProcess writes a type's pending local rows as one Firestore batch and goes
 * straight to onProcessCompleted when none are pending; initFirebase has to set firestore and
 * userRootReference before any fetch or upload.
 */
package app.firebasesync

import android.app.Activity
import android.util.Log
import app.background.BackgroundTask as PlateBackgroundTask
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import app.ui.compose.UploadTask
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.activity.settings.GoogleSyncActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.caloryLog.CaloryLogFirebase
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.model.fasting.FastingLogFirebaseModel
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.macro.MacroObjectFirebase
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.mealtype.MealTypeFirebase
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.myfood.MyFoodFirebase
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.plate.PlateFirebase
import com.ralvotia.calory.model.plateFood.Food
import com.ralvotia.calory.model.plateFood.PlateFoodFirebase
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.model.profile.ProfileModelFirebase
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.model.recentlog.RecentLogFirebase
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.model.reminder.ReminderModelFirebase
import com.ralvotia.calory.model.waterPreset.WaterPreseFirebase
import com.ralvotia.calory.model.waterPreset.WaterPreset
import com.ralvotia.calory.model.weightLog.WeightLog
import com.ralvotia.calory.model.weightLog.WeightLogFirebase
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.internal.ads.a_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import app.coroutines.CoroutineUtils
import app.data.CaloryLogDb
import app.data.Constants
import app.data.MacroTypeConstants as Defaults
import app.data.MacroDao
import app.data.MacroConstants as MacroSpecConstants
import app.data.MacroSpecConstants as MacroTypeConstants
import app.data.PlateDao
import app.data.ProfileDao
import app.data.RecentLogRepository
import database.ReminderDefaults
import app.data.SharedInstances
import app.data.WaterPresetStore
import app.billing.AnalyticsTracker
import kotlin.jvm.internal.Ref
import preferences.PreferenceStore
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import worker.BackgroundTask

/**
 * onEvent is empty, so the EventListener<QuerySnapshot> role does nothing here; all fetch and
 * upload results come through the separate listener objects attached to each get() or commit().
 * Per-type cursor snapshots, hasMore, isSyncRunning, pendingResync and the fetched item lists all
 * come from SyncStateBase.
 */
class SettingsHolder: SyncStateBase(), EventListener<QuerySnapshot> {
    var activity: Activity? = null
    var application: CaloryApplication? = null
    /**
     * When set, this must be a MainActivity: the last step of the sync chain casts it to that
     * class to store the last sync time, and any other implementation throws ClassCastException
     * there.
     */
    var mainActivityCallback: MainActivityCallback? = null
    /**
     * When set, this must be a GoogleSyncActivity: the final step casts it to stop the refresh
     * animation and redraw the sync views.
     */
    var googleSyncCallback: GoogleSyncCallback? = null
    /**
     * Assigned by initFirebase. Every upload starts its batch through this field with !!, so an
     * upload that runs before initFirebase throws a NullPointerException.
     */
    var firestore: FirebaseFirestore? = null
    /**
     * Holds the FirebaseAuth instance only if a user id was present when initFirebase ran.
     * Otherwise it stays null, and userRootReference is never created.
     */
    var firebaseAuth: FirebaseAuth? = null
    /**
     * Set only by initFirebase, and only when firebaseAuth.uid is non-null. Every fetch and upload
     * dereferences it with !!, so a sync started before that point throws here.
     */
    var userRootReference: DocumentReference? = null

    companion object {
        @JvmField
        var instance: SettingsHolder? = null

        /**
         * Matches the items last fetched for one process type against the local database, then
         * ends by calling holder.onProcessCompleted for the same type. Six branches share one
         * rule: load local rows with the fetched uniqueIds and sort each fetched item into inserts
         * (no local match) or updates (the local row is not marked isCloudKitUpdate, or the server
         * lastUpdatedDate is strictly later). A fetched item whose local row has an unsent edit
         * that is as new or newer is dropped, so the local edit survives. Every branch needs
         * holder.application set.
         */
        @JvmStatic
        fun mergeLocalRecords(holder: SettingsHolder, processType: SyncProcessType) {
            when (processType) {
                SyncProcessType.profileProcess -> {
                    // Both the insert and the update tasks in this branch are started through
                    // CoroutineUtils.launch with this object, not written to the database directly
                    // here.
                    val profileDao = SharedInstances.preferences
                    val application = holder.application!!
                    // Fetched profiles are read from holder.insertQueue, and the cast assumes that
                    // list holds ProfileModel items at this point.
                    var profileList = holder.insertQueue as java.util.ArrayList<ProfileModel>
                    if (profileList.size > 0) {
                        // The local lookup receives only the first fetched profile's uniqueId, so
                        // the rows compared below come from that single id.
                        var mList: java.util.ArrayList<ProfileModel> = ProfileDao.getProfileById(profileList[0].uniqueId) as java.util.ArrayList<ProfileModel>

                        var cloudKitProfileList: java.util.ArrayList<ProfileModel> = java.util.ArrayList()
                        var cloudKitUpdateList: java.util.ArrayList<ProfileModel> = java.util.ArrayList()
                        var index: Int

                        // With no local rows, profileList keeps every fetched profile, and all of
                        // them go to UploadTask unchanged, without the isCloudKitSync and
                        // isCloudKitUpdate assignments made inside this loop.
                        if(mList.size != 0){
                            for(`object` in profileList){
                                val objUniqueId = `object`.uniqueId

                                // Linear search by uniqueId. index stays -1 when nothing matches,
                                // and flagExist guards every later mList[index] access.
                                index = -1
                                var flagExist = false
                                for(i in 0..mList.size-1){
                                    if(objUniqueId.equals(mList[i].uniqueId)) {
                                        flagExist = true
                                        index = i
                                        break
                                    }
                                }

                                if(flagExist) {
                                    // A local row that has no pending edit is overwritten by the
                                    // server copy. The matched row is then removed from mList, so
                                    // a later fetched item with the same uniqueId finds no match
                                    // and is queued as new.
                                    if (!mList[index].isCloudKitUpdate) {
                                        `object`.isCloudKitSync = true
                                        `object`.isCloudKitUpdate = false
                                        cloudKitUpdateList.add(`object`)
                                        mList.removeAt(index)
                                    }
                                    else{
                                        // The local row has an unsent edit, so the server copy
                                        // wins only if it is strictly newer. For example, a server
                                        // time of 10:05 against a local 10:00 goes to the update
                                        // list, while 10:00 against 10:00 or later is dropped. A
                                        // fetched date that parseDateFlexible returns as null
                                        // throws at the !!.
                                        val objLastModifiedDate = CaloryUtils.parseDateFlexible(`object`.lastUpdatedDate)
                                        val dbLastModifiedDate = CaloryUtils.parseDateFlexible(mList[index].lastUpdatedDate)
                                        if (objLastModifiedDate!!.after(dbLastModifiedDate)) {
                                            `object`.isCloudKitSync = true
                                            `object`.isCloudKitUpdate = false
                                            cloudKitUpdateList.add(`object`)
                                            mList.removeAt(index)
                                        }
                                    }
                                }
                                else{
                                    `object`.isCloudKitSync = true
                                    `object`.isCloudKitUpdate = false
                                    cloudKitProfileList.add(`object`)
                                }
                            }
                            // From here on, profileList holds only the unmatched profiles, and
                            // cloudKitUpdateList holds the matched profiles whose server copy is
                            // taken.
                            profileList = cloudKitProfileList
                        }

                        for(object1 in profileList){
                            // New profiles go through UploadTask and matched ones through the
                            // BackgroundTask imported as PlateBackgroundTask. Each one is launched
                            // separately, one per profile.
                            CoroutineUtils.launch(profileDao, UploadTask(application, true, object1, 3))
                        }

                        for(object2 in cloudKitUpdateList){
                            CoroutineUtils.launch(profileDao, PlateBackgroundTask(11, application, object2))
                        }
                    }
                }

                SyncProcessType.waterPresetProcess -> {
                    val application = holder.application!!
                    // Fetched water presets are read from holder.updateQueue and then split into
                    // inserts and updates below, as in every other comparing branch.
                    var insertList = holder.updateQueue as java.util.ArrayList<WaterPreset>
                    if (insertList.size > 0) {
                        // Builds a SQL IN list with each uniqueId in single quotes and inner
                        // quotes doubled, so ids a and b'c give ('a','b''c'). A null uniqueId
                        // turns into the text 'null' through string concatenation.
                        var uniQueId = ""
                        for(i in 0..insertList.size-1){
                            if(i!=0) uniQueId += ","
                            uniQueId+= "'"+insertList[i].uniqueId?.replace("'", "''")+"'"
                        }
                        uniQueId = "("+uniQueId+")"

                        val mainClass = CaloryApplication.getInstance()
                        val db = mainClass.dbManager.writableDatabase
                        val DB = mainClass.dbManager
                        // The IN list is never empty here, because insertList.size > 0 was checked
                        // above, so the query is always well formed.
                        val ALL_TYPES = "SELECT  * FROM "+DB.waterPresetTable+" WHERE "+DB.waterPresetUniqueId + " in " +uniQueId

                        var mList: java.util.ArrayList<WaterPreset> = WaterPresetStore.readPresets(db, DB, ALL_TYPES)

                        var cloudKitProfileList: java.util.ArrayList<WaterPreset> = java.util.ArrayList()
                        var cloudKitUpdateList: java.util.ArrayList<WaterPreset> = java.util.ArrayList()
                        var index: Int

                        // When no fetched preset exists locally, insertList keeps the whole
                        // fetched list, and all of it is inserted without the flag changes made in
                        // this loop.
                        if(mList.size != 0){
                            for(`object` in insertList){
                                val objUniqueId = `object`.uniqueId

                                index = -1
                                var flagExist = false
                                for(i in 0..mList.size-1){
                                    if(objUniqueId.equals(mList[i].uniqueId)) {
                                        flagExist = true
                                        index = i
                                        break
                                    }
                                }

                                if(flagExist) {
                                    if (!mList[index].isCloudKitUpdate) {
                                        `object`.isCloudKitSync = true
                                        `object`.isCloudKitUpdate = false
                                        cloudKitUpdateList.add(`object`)
                                        mList.removeAt(index)
                                    }
                                    else{
                                        val objLastModifiedDate = CaloryUtils.parseDateFlexible(`object`.lastUpdatedDate)
                                        val dbLastModifiedDate = CaloryUtils.parseDateFlexible(mList[index].lastUpdatedDate)
                                        if (objLastModifiedDate!!.after(dbLastModifiedDate)) {
                                            `object`.isCloudKitSync = true
                                            `object`.isCloudKitUpdate = false
                                            cloudKitUpdateList.add(`object`)
                                            mList.removeAt(index)
                                        }
                                    }
                                }
                                else{
                                    `object`.isCloudKitSync = true
                                    `object`.isCloudKitUpdate = false
                                    cloudKitProfileList.add(`object`)
                                }
                            }
                            insertList = cloudKitProfileList
                        }

                        if(insertList.size > 0){
                            // Inserts go through a single insertPresets call for the whole list,
                            // while updates are written one preset at a time.
                            WaterPresetStore.insertPresets(application, insertList)
                        }
                        if(cloudKitUpdateList.size >0){
                            for(`object` in cloudKitUpdateList){
                                WaterPresetStore.updatePreset(application, `object`)
                            }
                        }
                    }
                }

                SyncProcessType.macroObjectProcess -> {
                    val application = holder.application!!
                    // Fetched macros come from holder.macroItems. The comparison below uses the
                    // same uniqueId and date rule as the profile branch.
                    var itemList = holder.macroItems as java.util.ArrayList<MacroObject>

                    if (itemList.size > 0) {
                        var uniqId = ""
                        for(i in 0..itemList.size-1){
                            if(i!=0) uniqId += ","
                            uniqId+= "'"+itemList[i].uniqueId?.replace("'", "''")+"'"
                        }
                        uniqId = "("+uniqId+")"

                        val mainClass = CaloryApplication.getInstance()
                        val db = mainClass.dbManager.writableDatabase
                        val DB = mainClass.dbManager

                        val ALL_TYPES = "SELECT  * FROM "+DB.macroObjectTable+" WHERE "+DB.macroUniqueId + " in " +uniqId

                        // queryMacros runs the raw SELECT on the writable handle, and the result
                        // is cast to ArrayList because matched rows are removed from it during the
                        // loop.
                        var mList: java.util.ArrayList<MacroObject> = MacroDao.queryMacros(db, DB, ALL_TYPES) as java.util.ArrayList<MacroObject>

                        var cloudKitInsertList: java.util.ArrayList<MacroObject> = java.util.ArrayList()
                        var cloudKitUpdateList: java.util.ArrayList<MacroObject> = java.util.ArrayList()
                        var index: Int

                        if(mList.size != 0){
                            for(`object` in itemList){
                                val objUniqueId = `object`.uniqueId

                                index = -1
                                var flagExist = false
                                for(i in 0..mList.size-1){
                                    if(objUniqueId.equals(mList[i].uniqueId)) {
                                        flagExist = true
                                        index = i
                                        break
                                    }
                                }

                                if(flagExist) {
                                    if (!mList[index].isCloudKitUpdate) {
                                        `object`.isCloudKitSync = true
                                        `object`.isCloudKitUpdate = false
                                        cloudKitUpdateList.add(`object`)
                                        mList.removeAt(index)
                                    }
                                    else{
                                        val objLastModifiedDate = CaloryUtils.parseDateFlexible(`object`.lastUpdatedDate)
                                        val dbLastModifiedDate = CaloryUtils.parseDateFlexible(mList[index].lastUpdatedDate)
                                        if (objLastModifiedDate!!.after(dbLastModifiedDate)) {
                                            `object`.isCloudKitSync = true
                                            `object`.isCloudKitUpdate = false
                                            cloudKitUpdateList.add(`object`)
                                            mList.removeAt(index)
                                        }
                                    }
                                }
                                else{
                                    `object`.isCloudKitSync = true
                                    `object`.isCloudKitUpdate = false
                                    cloudKitInsertList.add(`object`)
                                }
                            }
                            itemList = cloudKitInsertList
                        }

                        if(itemList.size > 0){
                            // insertMacros takes the whole new list in one call, and updateMacro
                            // runs once for each matched macro.
                            MacroDao.insertMacros(application, itemList)
                        }
                        if(cloudKitUpdateList.size >0){
                            for(`object` in cloudKitUpdateList){
                                MacroDao.updateMacro(application, `object`)
                            }
                        }
                    }
                }

                SyncProcessType.plateProcess -> {
                    val application = holder.application!!
                    // Fetched plates come from holder.plateItems. After the split, both inserts
                    // and updates are written one row at a time through PlateDao.
                    var insertList = holder.plateItems as java.util.ArrayList<Plate>
                    if (insertList.size > 0) {
                        var uniQueId = ""
                        for(i in 0..insertList.size-1){
                            if(i!=0) uniQueId += ","
                            uniQueId+= "'"+insertList[i].uniqueId?.replace("'", "''")+"'"
                        }
                        uniQueId = "("+uniQueId+")"

                        val mainClass = CaloryApplication.getInstance()
                        val db = mainClass.dbManager.writableDatabase
                        val DB = mainClass.dbManager
                        val ALL_TYPES = "SELECT  * FROM "+DB.plateTable+" WHERE "+DB.plateUniqueId + " in " +uniQueId

                        var mList: java.util.ArrayList<Plate> = PlateDao.queryPlates(db, DB, ALL_TYPES) as java.util.ArrayList<Plate>

                        var cloudKitProfileList: java.util.ArrayList<Plate> = java.util.ArrayList()
                        var cloudKitUpdateList: java.util.ArrayList<Plate> = java.util.ArrayList()
                        var index: Int

                        if(mList.size != 0){
                            for(`object` in insertList){
                                val objUniqueId = `object`.uniqueId

                                index = -1
                                var flagExist = false
                                for(i in 0..mList.size-1){
                                    if(objUniqueId.equals(mList[i].uniqueId)) {
                                        flagExist = true
                                        index = i
                                        break
                                    }
                                }

                                if(flagExist) {
                                    if (!mList[index].isCloudKitUpdate) {
                                        `object`.isCloudKitSync = true
                                        `object`.isCloudKitUpdate = false
                                        cloudKitUpdateList.add(`object`)
                                        mList.removeAt(index)
                                    }
                                    else{
                                        val objLastModifiedDate = CaloryUtils.parseDateFlexible(`object`.lastUpdatedDate)
                                        val dbLastModifiedDate = CaloryUtils.parseDateFlexible(mList[index].lastUpdatedDate)
                                        if (objLastModifiedDate!!.after(dbLastModifiedDate)) {
                                            `object`.isCloudKitSync = true
                                            `object`.isCloudKitUpdate = false
                                            cloudKitUpdateList.add(`object`)
                                            mList.removeAt(index)
                                        }
                                    }
                                }
                                else{
                                    `object`.isCloudKitSync = true
                                    `object`.isCloudKitUpdate = false
                                    cloudKitProfileList.add(`object`)
                                }
                            }
                            insertList = cloudKitProfileList
                        }

                        if(insertList.size > 0){
                            for(`object` in insertList){
                                PlateDao.insertPlate(application, `object`)
                            }
                        }
                        if(cloudKitUpdateList.size >0){
                            for(`object` in cloudKitUpdateList){
                                PlateDao.updatePlate(application, `object`)
                            }
                        }
                    }
                }

                SyncProcessType.plateFoodProcess -> {
                    // Plate foods are not compared in this method: the fetched
                    // holder.plateFoodItems go straight to syncItems with false. Defaults is the
                    // import alias of app.data.MacroTypeConstants.
                    val defaults = Defaults.defaultSettings
                    val application = holder.application!!
                    defaults.syncItems(application, holder.plateFoodItems, false)
                }

                SyncProcessType.mealTypeProcess -> {
                    val spec = MacroSpecConstants.spec
                    val application = holder.application!!
                    // MacroSpecConstants is the import alias of app.data.MacroConstants. Meal
                    // types from holder.mealItems are handed to its spec.syncItems without any
                    // comparison here.
                    spec.syncItems(application, holder.mealItems, false)
                }

                SyncProcessType.reminderProcess -> {
                    val defaults = ReminderDefaults.defaultSettings
                    val application = holder.application!!
                    // Reminders from holder.reminderItems are passed to
                    // ReminderDefaults.defaultSettings.syncItems with false, with no comparison in
                    // this method.
                    defaults.syncItems(application, holder.reminderItems, false)
                }

                SyncProcessType.weightLogProcess -> {
                    // Weight logs are taken from holder.waterItems and passed to
                    // Constants.defaultSpacing.syncItems. The same helper supplies the pending
                    // weight logs in onProcessCompleted and uploadProcess, so all three places
                    // have to use this one object.
                    val helper = Constants.defaultSpacing
                    val application = holder.application!!
                    helper.syncItems(application, holder.waterItems, false)
                }

                SyncProcessType.foodLogProcess -> {
                    val store = SharedInstances.store
                    val application = holder.application!!
                    // Fetched food logs come from holder.caloryLogItems. Local matches are looked
                    // up in logFoodTable through logUniqueId.
                    var itemList = holder.caloryLogItems as java.util.ArrayList<CaloryLog>
                    if (itemList.size > 0) {
                        var uniqId = ""
                        for(i in 0..itemList.size-1){
                            if(i!=0) uniqId += ","
                            uniqId+= "'"+itemList[i].uniqueId?.replace("'", "''")+"'"
                        }
                        uniqId = "("+uniqId+")"

                        val main = CaloryApplication.getInstance()
                        val db = main.dbManager.writableDatabase
                        val DB = main.dbManager
                        val ALL_TYPES = "SELECT  * FROM " + DB.logFoodTable + " WHERE " + DB.logUniqueId + " in " + uniqId
                        // CaloryLogDb.queryLogs runs the SELECT built above, and its list is
                        // narrowed in place while fetched items are matched.
                        var mList: java.util.ArrayList<CaloryLog> = CaloryLogDb.queryLogs(db, DB, ALL_TYPES)

                        var cloudKitInsertList: java.util.ArrayList<CaloryLog> = java.util.ArrayList()
                        var cloudKitUpdateList: java.util.ArrayList<CaloryLog> = java.util.ArrayList()
                        var index: Int

                        if(mList.size != 0){
                            for(`object` in itemList){
                                val objUniqueId = `object`.uniqueId

                                index = -1
                                var flagExist = false
                                for(i in 0..mList.size-1){
                                    if(objUniqueId.equals(mList[i].uniqueId)) {
                                        flagExist = true
                                        index = i
                                        break
                                    }
                                }

                                if(flagExist) {
                                    if (!mList[index].isCloudKitUpdate) {
                                        `object`.isCloudKitSync = true
                                        `object`.isCloudKitUpdate = false
                                        cloudKitUpdateList.add(`object`)
                                        mList.removeAt(index)
                                    }
                                    else{
                                        val objLastModifiedDate = CaloryUtils.parseDateFlexible(`object`.lastUpdatedDate)
                                        val dbLastModifiedDate = CaloryUtils.parseDateFlexible(mList[index].lastUpdatedDate)
                                        if (objLastModifiedDate!!.after(dbLastModifiedDate)) {
                                            `object`.isCloudKitSync = true
                                            `object`.isCloudKitUpdate = false
                                            cloudKitUpdateList.add(`object`)
                                            mList.removeAt(index)
                                        }
                                    }
                                }
                                else{
                                    `object`.isCloudKitSync = true
                                    `object`.isCloudKitUpdate = false
                                    cloudKitInsertList.add(`object`)
                                }
                            }
                            itemList = cloudKitInsertList
                        }

                        if(itemList.size > 0){
                            for(`object` in itemList){
                                // New food logs are saved one by one through CaloryLogDb.saveLog
                                // with fixed flag arguments. Matched ones are passed to
                                // SharedInstances.store.postLog together with their own uniqueId
                                // and true.
                                CaloryLogDb.saveLog(application, `object`, true, false, false, 0x18)
                            }
                        }
                        if(cloudKitUpdateList.size >0){
                            for(i in 0..cloudKitUpdateList.size-1){
                                val dObject = cloudKitUpdateList.get(i)
                                store.postLog(dObject, application, dObject.uniqueId, true)
                            }
                        }
                    }
                }

                SyncProcessType.recentLogProcess -> {
                    val application = holder.application!!
                    // Fetched recent logs come from holder.historyItems and are matched in
                    // recentLogTable by recentLogUniqueId.
                    var itemList: java.util.ArrayList<RecentCaloryLog> = holder.historyItems as java.util.ArrayList<RecentCaloryLog>
                    if (itemList.size > 0) {
                        var uniqId = ""
                        for(i in 0..itemList.size-1){
                            if(i!=0) uniqId += ","
                            uniqId+= "'"+itemList[i].uniqueId?.replace("'", "''")+"'"
                        }
                        uniqId = "("+uniqId+")"

                        val main = CaloryApplication.getInstance()
                        val db = main.dbManager.writableDatabase
                        val DB = main.dbManager
                        val ALL_TYPES = "SELECT  * FROM "+DB.recentLogTable+" WHERE "+DB.recentLogUniqueId + " in " +uniqId
                        // Unlike the other branches, this one opens the raw cursor here and passes
                        // it to RecentLogRepository.readLogs.
                        val cursor = db.rawQuery(ALL_TYPES, null)
                        var mList: java.util.ArrayList<RecentCaloryLog> = RecentLogRepository.readLogs(cursor, DB) as java.util.ArrayList<RecentCaloryLog>

                        var cloudKitInsertList: java.util.ArrayList<RecentCaloryLog> = java.util.ArrayList()
                        var cloudKitUpdateList: java.util.ArrayList<RecentCaloryLog> = java.util.ArrayList()
                        var index: Int

                        if(mList.size != 0){
                            for(`object` in itemList){
                                val objUniqueId = `object`.uniqueId

                                index = -1
                                var flagExist = false
                                for(i in 0..mList.size-1){
                                    if(objUniqueId.equals(mList[i].uniqueId)) {
                                        flagExist = true
                                        index = i
                                        break
                                    }
                                }

                                if(flagExist) {
                                    if (!mList[index].isCloudKitUpdate) {
                                        `object`.isCloudKitSync = true
                                        `object`.isCloudKitUpdate = false
                                        cloudKitUpdateList.add(`object`)
                                        mList.removeAt(index)
                                    }
                                    else{
                                        val objLastModifiedDate = CaloryUtils.parseDateFlexible(`object`.lastUpdatedDate)
                                        val dbLastModifiedDate = CaloryUtils.parseDateFlexible(mList[index].lastUpdatedDate)
                                        if (objLastModifiedDate!!.after(dbLastModifiedDate)) {
                                            `object`.isCloudKitSync = true
                                            `object`.isCloudKitUpdate = false
                                            cloudKitUpdateList.add(`object`)
                                            mList.removeAt(index)
                                        }
                                    }
                                }
                                else{
                                    `object`.isCloudKitSync = true
                                    `object`.isCloudKitUpdate = false
                                    cloudKitInsertList.add(`object`)
                                }
                            }
                            itemList = cloudKitInsertList
                        }

                        if(itemList.size > 0){
                            for(i in 0..itemList.size-1){
                                // saveLog gets false for the new rows in itemList and true for the
                                // rows in cloudKitUpdateList.
                                RecentLogRepository.saveLog(application, itemList[i], false)
                            }
                        }
                        if(cloudKitUpdateList.size >0){
                            for(i in 0..cloudKitUpdateList.size-1){
                                RecentLogRepository.saveLog(application, cloudKitUpdateList[i], true)
                            }
                        }
                    }
                }

                SyncProcessType.myFoodProcess -> {
                    // MacroTypeConstants is the import alias of app.data.MacroSpecConstants. Its
                    // typeSpec.syncItems receives holder.myFoodItems unchanged, with false.
                    val helper = MacroTypeConstants.typeSpec
                    val application = holder.application!!
                    helper.syncItems(application, holder.myFoodItems, false)
                }

                // Fasting logs follow a different rule from the branches above. The local
                // isCloudKitUpdate flag is never read, so a matched log is replaced whenever the
                // server date is strictly later, even if it has an unsent local edit. New logs are
                // inserted exactly as fetched, and only updates get a copy with isCloudKitSync
                // true and isCloudKitUpdate false.
                SyncProcessType.fastingLogProcess -> {
                    val application = holder.application!!

                    // Compare local fasting logs with server documents by uniqueId + lastUpdatedDate
                    val serverLogs = holder.pendingItems as ArrayList<FastingLogDataModel>
                    // Local rows are loaded only for the uniqueIds extracted from the fetched
                    // logs, through AnalyticsTracker.extractUniqueIds.
                    val localLogs = AppStore.getFastingLogsByUniqueIds(
                        AnalyticsTracker.extractUniqueIds(serverLogs),
                        application
                    )
                    val insertQueue = ArrayList<FastingLogDataModel>()
                    val updateQueue = ArrayList<FastingLogDataModel>()

                    // An empty serverLogs list also takes this path: both queues stay empty, and
                    // nothing is written.
                    if (localLogs.isEmpty()) {
                        insertQueue.addAll(serverLogs)
                    } else {
                        for (serverLog in serverLogs) {
                            val idx = serverLog.uniqueId
                            var targetIndex = -1
                            for (i in localLogs.indices) {
                                if (idx == localLogs[i].uniqueId) {
                                    targetIndex = i
                                    break
                                }
                            }
                            if (targetIndex != -1) {
                                // Exists — compare lastUpdatedDate
                                val serverDate = serverLog.lastUpdatedDate
                                val localDate = localLogs[targetIndex].lastUpdatedDate
                                // The two lastUpdatedDate values are compared directly with after,
                                // with no parseDateFlexible step as in the other branches.
                                if (serverDate.after(localDate)) {
                                    // Server version is newer — update local
                                    val updated = serverLog.copy(
                                        isCloudKitSync = true,
                                        isCloudKitUpdate = false
                                    )
                                    updateQueue.add(updated)
                                }
                                // else: local is same or newer — skip
                            } else {
                                insertQueue.add(serverLog)
                            }
                        }
                    }

                    if (insertQueue.size > 0) {
                        // saveFastingLogs gets false for the new logs and true for the updated
                        // copies. Inserts are saved before updates.
                        AppStore.saveFastingLogs(application, insertQueue, false)
                    }
                    if (updateQueue.size > 0) {
                        AppStore.saveFastingLogs(application, updateQueue, true)
                    }
                }

                else -> {}
            }

            // Fire callback after each process completes
            holder.onProcessCompleted(processType)
        }
    }

    /**
     * Snapshot events delivered to this holder are ignored. The fetches in this class use one-off
     * get() calls with their own listeners instead.
     */
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
    }

    /**
     * When a last uniqueId is stored but this run holds no cursor snapshot yet, this queries the
     * collection for the one document whose id equals that value and passes the result to
     * FetchResultListener with 0; otherwise it calls fetchProcess. For example, a first run with
     * nothing stored has an empty id and goes straight to fetchProcess, while a later run with a
     * stored id and a null state re-reads that single document. Exceptions thrown while building
     * the query go to handleSyncError, and failures of the query itself reach
     * FetchFailureListener.
     */
    fun fetchDocument(processType: SyncProcessType, lastUniqueId: String, state: DocumentSnapshot?, childNode: String) {
        if (lastUniqueId.length > 0 && state == null) {
            try {
                userRootReference!!.collection(childNode).whereEqualTo(FieldPath.documentId(), lastUniqueId).get().addOnCompleteListener(FetchResultListener(this, processType, 0)).addOnFailureListener(FetchFailureListener(this, 0))
            } catch (e: Exception) {
                handleSyncError(e)
            }
        } else {
            fetchProcess(processType)
        }
    }

    /**
     * Maps each type to three things that must stay paired: the preference key holding the last
     * uniqueId, the cursor snapshot field from SyncStateBase, and the Firestore collection name.
     * onProcessCompleted writes the same keys from the same fields, and fetchProcess uses the same
     * fields and names, so changing a type means changing all three methods. Unlisted types do
     * nothing.
     */
    fun fetchFromLastUniqueId(processType: SyncProcessType) {
        when(processType){
            SyncProcessType.profileProcess -> fetchDocument(processType, application!!.prefs!!.getString("profile_last_uniqueId", "").toString(), loadState, "profile")
            SyncProcessType.waterPresetProcess -> fetchDocument(processType, application!!.prefs!!.getString("water_preset_uniqueId", "").toString(), rootState, "water_preset")
            SyncProcessType.macroObjectProcess -> fetchDocument(processType, application!!.prefs!!.getString("macro_obje_uniqueId", "").toString(), saveState , "macro_object")
            SyncProcessType.plateProcess -> fetchDocument(processType, application!!.prefs!!.getString("plate_obj_uniqueId", "").toString(), deleteState, "plateTable")
            SyncProcessType.plateFoodProcess -> fetchDocument(processType, application!!.prefs!!.getString("plate_food_obj_uniqueId", "").toString(), syncState, "plateFoodTable")
            SyncProcessType.mealTypeProcess -> fetchDocument(processType, application!!.prefs!!.getString("mealType_obj_uniqueId", "").toString(), refreshState, "mealType")
            SyncProcessType.reminderProcess -> fetchDocument(processType, application!!.prefs!!.getString("reminder_obj_uniqueId", "").toString(), errorState , "reminder")
            SyncProcessType.weightLogProcess -> fetchDocument(processType, application!!.prefs!!.getString("weightLog_obj_uniqueId", "").toString(), emptyState , "weightLog")
            SyncProcessType.foodLogProcess -> fetchDocument(processType, application!!.prefs!!.getString("foodLog_obj_uniqueId", "").toString(), progressState , "logFoodTable")
            SyncProcessType.recentLogProcess -> fetchDocument(processType, application!!.prefs!!.getString("recentLog_obj_uniqueId", "").toString(), retryState , "recentLog")
            SyncProcessType.myFoodProcess -> fetchDocument(processType, application!!.prefs!!.getString("myFood_obj_uniqueId", "").toString(), cancelState , "myFood")
            SyncProcessType.fastingLogProcess -> fetchDocument(processType, application!!.prefs!!.getString("fastingLogLastUniqueId", "").toString(), resultState , "fastingLog")
            else -> {}
        }
    }

    /**
     * Reads the whole remaining collection ordered by serverTimeStamp, after lastSnapshot when one
     * is held, with no page limit, and sends the result to ProcessFetchListener. Any exception
     * thrown while building the query, such as a null userRootReference, goes to handleSyncError,
     * which also clears isSyncRunning.
     */
    fun queryLatestStamp(processType: SyncProcessType, lastSnapshot: DocumentSnapshot?, queryFieldValue: String) {
        try {
            val docQuery: Query
            if (lastSnapshot != null) {
                docQuery = userRootReference!!.collection(queryFieldValue).orderBy("serverTimeStamp").startAfter(lastSnapshot)
            } else {
                docQuery = userRootReference!!.collection(queryFieldValue).orderBy("serverTimeStamp")
            }
            docQuery.get().addOnCompleteListener(ProcessFetchListener(this, processType)).addOnFailureListener(FetchFailureListener(this, 1))
        } catch (e: Exception) {
            handleSyncError(e)
        }
    }

    /**
     * Paged read that returns at most 50 documents per call, ordered by a field chosen per
     * collection and resumed after lastSnapshot. The three log tables sort by timestamp,
     * fastingLog by lastUpdatedDate, and anything else by serverTimeStamp; startAfter takes its
     * position from the snapshot's value for that same field. If the cursor advances each call,
     * 120 documents arrive as 50, 50 and 20. There is no try/catch here, so a null
     * userRootReference throws to the caller.
     */
    fun queryRecentDocuments(processType: SyncProcessType, lastSnapshot: DocumentSnapshot?, queryFieldValue: String) {
        val lastStamp: String
        lastStamp = if (queryFieldValue.equals("logFoodTable") || queryFieldValue.equals("recentLog") || queryFieldValue.equals("weightLog")) "timestamp"
        else if (queryFieldValue.equals("fastingLog")) "lastUpdatedDate"
        else "serverTimeStamp"
        val docQuery: Query
        if (lastSnapshot != null) {
            docQuery = userRootReference!!.collection(queryFieldValue).orderBy(lastStamp).startAfter(lastSnapshot).limit(50)
        } else {
            docQuery = userRootReference!!.collection(queryFieldValue).orderBy(lastStamp).limit(50)
        }
        docQuery.get().addOnCompleteListener(FetchResultListener(this, processType, 1)).addOnFailureListener(FetchFailureListener(this, 2))
    }

    /**
     * Weight, food and recent logs are paged through queryRecentDocuments, and every other listed
     * type, fastingLog included, reads its remaining collection through queryLatestStamp. The
     * cursor field and collection name for each type are the same ones used in
     * fetchFromLastUniqueId.
     */
    fun fetchProcess(processType: SyncProcessType) {
        when(processType){
            SyncProcessType.profileProcess -> queryLatestStamp(processType, loadState, "profile")
            SyncProcessType.waterPresetProcess -> queryLatestStamp(processType, rootState, "water_preset")
            SyncProcessType.macroObjectProcess -> queryLatestStamp(processType, saveState, "macro_object")
            SyncProcessType.plateProcess -> queryLatestStamp(processType, deleteState, "plateTable")
            SyncProcessType.plateFoodProcess -> queryLatestStamp(processType, syncState, "plateFoodTable")
            SyncProcessType.mealTypeProcess -> queryLatestStamp(processType, refreshState, "mealType")
            SyncProcessType.reminderProcess -> queryLatestStamp(processType, errorState, "reminder")
            SyncProcessType.weightLogProcess -> queryRecentDocuments(processType, emptyState, "weightLog")
            SyncProcessType.foodLogProcess -> queryRecentDocuments(processType, progressState, "logFoodTable")
            SyncProcessType.recentLogProcess -> queryRecentDocuments(processType, retryState,"recentLog")
            SyncProcessType.myFoodProcess -> queryLatestStamp(processType, cancelState, "myFood")
            SyncProcessType.fastingLogProcess -> queryLatestStamp(processType, resultState, "fastingLog")
            else -> {}
        }
    }

    /**
     * Sets up the Firestore handles. The per-user root is created only when a signed-in user is
     * present, and its path is "calory/" followed by firebaseAuth.uid.
     */
    fun initFirebase() {
        // Falls back to the process-wide application instance, so the preference reads in the sync
        // steps also work when no caller has set it.
        if(application == null) {
            application = CaloryApplication.getInstance()
        }

        val auth = FirebaseAuth.getInstance()
        // firebaseAuth stays null when auth.uid is null. That in turn leaves userRootReference
        // unset.
        if(auth.uid != null){
            firebaseAuth = auth
        }

        firestore = FirebaseFirestore.getInstance()

        val settingsBuilder = FirebaseFirestoreSettings.Builder()
        // Turns off Firestore's on-disk cache. The settings are applied here, before any query or
        // batch in this class uses the instance.
        settingsBuilder.setPersistenceEnabled(false)
        val settings = settingsBuilder.build()
        firestore!!.setFirestoreSettings(settings)

        val client = firestore!!.app
        // Logs the database URL from the Firebase app options that this Firestore instance belongs
        // to.
        Log.d("Calory FirebaseDatabaseURL: ", "SyncURL: " + client.options.databaseUrl)

        if(firebaseAuth != null && firebaseAuth!!.uid != null){
            // Each user's data lives under a document named after the value returned by
            // firebaseAuth.uid.
            val documentPath: String? = "calory/" + firebaseAuth!!.uid
            if (documentPath == null) {
                throw NullPointerException("Provided document path must not be null.")
            }
            userRootReference = firestore!!.document(documentPath)
        }
    }

    /**
     * Stores the sync-error flag under is_google_sync_error, filling in application first if it is
     * still null.
     */
    fun setGoogleSyncError(isEnable: Boolean) {
        if (application == null) application = CaloryApplication.getInstance()
        PreferenceStore.putBoolean(application!!.prefs, "is_google_sync_error", isEnable)
    }

    /**
     * Error sink for fetch and upload steps. A Firestore RESOURCE_EXHAUSTED error marks the quota
     * as exceeded, clears the error flag and message, and stores today's date under
     * sync_quota_exceeded_date, which checkSyncQuota compares to block new runs for the rest of
     * that day. Any other exception clears the quota flag and records "Error: " plus its message.
     * Failures while recording are swallowed, and isSyncRunning is cleared in every case, even for
     * a null exception.
     */
    fun handleSyncError(e: Exception?) {
        Log.d("Calory Exception", " " + e)
        if (e != null) {
            try {
                if (e is FirebaseFirestoreException) {
                    if (application == null) application = CaloryApplication.getInstance()
                    if (e.code == FirebaseFirestoreException.Code.RESOURCE_EXHAUSTED) {
                        AppStore.setSyncQuotaExceeded(application!!, true)
                        setGoogleSyncError(false)
                        AppStore.setGoogleSyncErrorMessage("", application!!)
                        val currentDate = CaloryUtils.getCurrentDateString()
                        val entries = application!!.prefs!!.edit()
                        entries.putString("sync_quota_exceeded_date", currentDate)
                        entries.apply()
                    } else {
                        AppStore.setSyncQuotaExceeded(application!!, false)
                        setGoogleSyncError(true)
                        AppStore.setGoogleSyncErrorMessage("Error: "+e.message, application!!)
                    }
                } else {
                    AppStore.setSyncQuotaExceeded(application!!, false)
                    setGoogleSyncError(true)
                    AppStore.setGoogleSyncErrorMessage("Error: "+e.message, application!!)
                }
            } catch (ignored: Exception) {
            }
        }
        isSyncRunning = false
    }

    /** Starts a sync run if one is due (CaloryApplication.startSync). */
    fun sync() {
        checkSyncQuota()
    }

    /**
     * Starts a run only when Google sync is on and the network is available.
     * is_sync_quota_exceeded defaults to true; with no stored date, the empty string differs from
     * today and the run starts. For example, a quota date saved today by handleSyncError blocks
     * every call until getCurrentDateString returns another day, and with the flag false the date
     * is ignored. Starting a run means constructing a BackgroundTask with this holder.
     */
    fun checkSyncQuota() {
        if (application == null) application = CaloryApplication.getInstance()
        if (AppStore.isGoogleSync(application!!)) {
            if (CaloryUtils.isNetworkAvailable(application!!)) {
                val preferences = application!!.prefs
                val isSyncQuota = preferences!!.getBoolean("is_sync_quota_exceeded", true)
                if (isSyncQuota) {
                    val lastDate = application!!.prefs!!.getString("sync_quota_exceeded_date", "")
                    val currentDate = CaloryUtils.getCurrentDateString()
                    if (lastDate != currentDate) {
                        BackgroundTask(this)
                    }
                } else {
                    BackgroundTask(this)
                }
            }
        }
    }

    /**
     * Moves the sync chain forward after a type's merge or empty upload. It first stores the
     * uniqueId of the held cursor snapshot under that type's preference key, then repeats the same
     * type while local rows still await upload, or starts the next one. The order is profile,
     * water preset, macro object, plate, plate food, meal type, reminder, weight log, fasting log,
     * food log, recent log, my food. Each step calls the next fetch directly.
     */
    fun onProcessCompleted(processType: SyncProcessType){
        Log.d("Calory ", " SyncCompleted: "+processType)

        when(processType){
            SyncProcessType.profileProcess -> {
                if(loadState != null){
                    val obj = loadState!!.toObject(ProfileModelFirebase::class.java) as ProfileModelFirebase
                    // a_2.m receives the preferences, this type's key and the snapshot's uniqueId.
                    // fetchFromLastUniqueId reads the same key back.
                    a_2.m(application!!.prefs, "profile_last_uniqueId", obj.uniqueId)
                }
                // While getPendingSyncProfiles still returns rows, the chain goes back into the
                // profile fetch, and it moves on to water presets only once that list is empty.
                if (ProfileDao.getPendingSyncProfiles(application!!).size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.profileProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.waterPresetProcess)
                }
            }
            SyncProcessType.waterPresetProcess -> {
                val pendingData = WaterPresetStore.getUnsyncedPresets(application!!)
                if(rootState != null){
                    val obj = rootState!!.toObject(WaterPreset::class.java) as WaterPreset
                    a_2.m(application!!.prefs, "water_preset_uniqueId", obj.uniqueId)
                }
                if (pendingData.size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.waterPresetProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.macroObjectProcess)
                }
            }
            SyncProcessType.macroObjectProcess -> {
                val pendingData = MacroDao.getUnsyncedMacros(application!!)
                if(saveState != null){
                    val obj = saveState!!.toObject(MacroObject::class.java) as MacroObject
                    a_2.m(application!!.prefs, "macro_obje_uniqueId", obj.uniqueId)
                }
                if (pendingData.size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.macroObjectProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.plateProcess)
                }
            }
            SyncProcessType.plateProcess -> {
                val pendingData = PlateDao.getPendingSyncPlates(application!!)
                if(deleteState != null){
                    val obj = deleteState!!.toObject(Plate::class.java) as Plate
                    a_2.m(application!!.prefs, "plate_obj_uniqueId", obj.uniqueId)
                }
                if (pendingData.size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.plateProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.plateFoodProcess)
                }
            }
            SyncProcessType.plateFoodProcess -> {
                val pendingData = Defaults.defaultSettings.getPendingItems(application!!)
                if(syncState != null){
                    val obj = syncState!!.toObject(Food::class.java) as Food
                    a_2.m(application!!.prefs, "plate_food_obj_uniqueId", obj.uniqueId)
                }
                if (pendingData.size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.plateFoodProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.mealTypeProcess)
                }
            }
            SyncProcessType.mealTypeProcess -> {
                val pendingData = MacroSpecConstants.spec.getPendingItems(application!!)
                if(refreshState != null){
                    val obj = refreshState!!.toObject(MealType::class.java) as MealType
                    // Meal types are keyed by meal_uniqueId rather than uniqueId, both here and
                    // when naming their documents in uploadProcess.
                    a_2.m(application!!.prefs, "mealType_obj_uniqueId", obj.meal_uniqueId)
                }
                if (pendingData.size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.mealTypeProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.reminderProcess)
                }
            }
            SyncProcessType.reminderProcess -> {
                val pendingData = ReminderDefaults.defaultSettings.getPendingItems(application!!)
                if(errorState != null){
                    val obj = errorState!!.toObject(ReminderModel::class.java) as ReminderModel
                    a_2.m(application!!.prefs, "reminder_obj_uniqueId", obj.uniqueId)
                }
                if (pendingData.size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.reminderProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.weightLogProcess)
                }
            }
            SyncProcessType.weightLogProcess -> {
                val pendingData = Constants.defaultSpacing.getPendingItems(application!!)
                if(emptyState != null){
                    val obj = emptyState!!.toObject(WeightLog::class.java) as WeightLog
                    a_2.m(application!!.prefs, "weightLog_obj_uniqueId", obj.uniqueId)
                }
                // weightLog, foodLog and recentLog also repeat while hasMore is set, even with no
                // local pending rows.
                if (pendingData.size > 0 || hasMore) {
                    fetchFromLastUniqueId(SyncProcessType.weightLogProcess)
                } else {
                    // Fasting logs run between weight logs and food logs in the chain.
                    fetchFromLastUniqueId(SyncProcessType.fastingLogProcess)
                }
            }
            SyncProcessType.fastingLogProcess -> {
                val pendingData = AppStore.getFastingFirebaseModels(application!!)
                if (resultState != null) {
                    val obj = resultState!!.toObject(FastingLogDataModel::class.java) as FastingLogDataModel
                    a_2.m(application!!.prefs, "fastingLogLastUniqueId", obj.uniqueId)
                }
                if (pendingData.isNotEmpty()) {
                    fetchFromLastUniqueId(SyncProcessType.fastingLogProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.foodLogProcess)
                }
            }
            SyncProcessType.foodLogProcess -> {
                val pendingData = CaloryLogDb.getPendingLogs(application!!)
                if(progressState != null){
                    val obj = progressState!!.toObject(CaloryLog::class.java) as CaloryLog
                    a_2.m(application!!.prefs, "foodLog_obj_uniqueId", obj.uniqueId)
                }
                if (pendingData.size > 0 || hasMore) {
                    fetchFromLastUniqueId(SyncProcessType.foodLogProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.recentLogProcess)
                }
            }
            SyncProcessType.recentLogProcess -> {
                val pendingData = RecentLogRepository.loadUnsyncedLogs(application!!)
                if(retryState != null){
                    val obj = retryState!!.toObject(RecentCaloryLog::class.java) as RecentCaloryLog
                    a_2.m(application!!.prefs, "recentLog_obj_uniqueId", obj.uniqueId)
                }
                // Recent logs, like the other paged types, repeat while hasMore is set; after them
                // only my food remains.
                if (pendingData.size > 0 || hasMore) {
                    fetchFromLastUniqueId(SyncProcessType.recentLogProcess)
                } else {
                    fetchFromLastUniqueId(SyncProcessType.myFoodProcess)
                }
            }
            SyncProcessType.myFoodProcess -> {
                val pendingData = MacroTypeConstants.typeSpec.getPendingItems(application!!)
                if(cancelState != null){
                    val obj = cancelState!!.toObject(MyFood::class.java) as MyFood
                    a_2.m(application!!.prefs, "myFood_obj_uniqueId", obj.uniqueId)
                }
                if (pendingData.size > 0) {
                    fetchFromLastUniqueId(SyncProcessType.myFoodProcess)
                } else {
                    // My food is the last type, so with nothing pending the run is over, and
                    // isSyncRunning is cleared before any follow-up run is requested.
                    isSyncRunning = false

                    // A resync requested during the run starts a new quota check instead of the
                    // completion updates. The last sync time and the sync views are updated only
                    // when no resync is pending.
                    if (pendingResync){
                        pendingResync = false
                        checkSyncQuota()
                    }else{
                        if(mainActivityCallback != null){
                            // The stored value is the current date, a space, and the current time
                            // formatted by convertTimeFormat. It is saved in the preferences of
                            // the activity's caloryApplication.
                            val mainActivityObj = mainActivityCallback!! as MainActivity
                            val currentDateTime = CaloryUtils.getCurrentDateString()+" "+mainActivityObj.convertTimeFormat(CaloryUtils.getCurrentTimeString())
                            //Save Last Sync DateTime
                            a_2.m(mainActivityObj.caloryApplication!!.prefs, "google_sync_lastDate", currentDateTime)
                        }
                        if(googleSyncCallback != null){
                            val googleSyncActivityObj = googleSyncCallback!! as GoogleSyncActivity
                            // The animation is cleared only when both the image and the animation
                            // exist, while updateSyncViews runs in either case.
                            if(googleSyncActivityObj.refreshImage != null && googleSyncActivityObj.refreshAnimation != null){
                                googleSyncActivityObj.refreshImage!!.clearAnimation()
                            }
                            googleSyncActivityObj.updateSyncViews()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Pushes one type's pending local rows to Firestore: it adds a set() per row to one
     * WriteBatch, naming each document by uniqueId (meal_uniqueId for meal types) in that type's
     * collection. It then commits, sending success to the type's listener and failure to
     * FetchFailureListener. set() without options replaces the whole remote document. With nothing
     * pending it calls onProcessCompleted at once, so the chain goes on. Firestore allows at most
     * 500 writes per batch.
     */
    fun uploadProcess(processType: SyncProcessType) {
        if (processType == SyncProcessType.profileProcess) {
            val pendingData = ProfileDao.getPendingSyncProfiles(application!!)

            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    // Each pending row is cast to ProfileModelFirebase as it is added, and the
                    // whole pending list is passed to FirestoreCompleteListener.
                    val object_ = pendingData[i] as ProfileModelFirebase
                    batch.set(userRootReference!!.collection("profile").document(object_.uniqueId), object_)
                }

                batch.commit().addOnCompleteListener(FirestoreCompleteListener(pendingData, this, processType, 0)).addOnFailureListener(FetchFailureListener(this, 0))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.waterPresetProcess) {
            val pendingData = WaterPresetStore.getUnsyncedPresets(application!!) as java.util.ArrayList<WaterPreseFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    // uniqueId is forced with !!, so a pending preset without one throws before
                    // commit and the batch is never sent. Water presets, macros, plates, plate
                    // foods, meal types, reminders and my food all give their pending list to
                    // RecordSyncListener.
                    batch.set(userRootReference!!.collection("water_preset").document(object_.uniqueId!!), object_)
                }
                batch.commit().addOnCompleteListener(RecordSyncListener(pendingData, this, processType, 3)).addOnFailureListener(FetchFailureListener(this, 10))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.macroObjectProcess) {
            val pendingData = MacroDao.getUnsyncedMacros(application!!) as java.util.ArrayList<MacroObjectFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("macro_object").document(object_.uniqueId!!), object_)
                }
                batch.commit().addOnCompleteListener(RecordSyncListener(pendingData, this, processType, 4)).addOnFailureListener(FetchFailureListener(this, 11))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.plateProcess) {
            val pendingData = PlateDao.getPendingSyncPlates(application!!) as java.util.ArrayList<PlateFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("plateTable").document(object_.uniqueId), object_)
                }
                batch.commit().addOnCompleteListener(RecordSyncListener(pendingData, this, processType, 5)).addOnFailureListener(FetchFailureListener(this, 12))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.plateFoodProcess) {
            // Unlike the neighbouring branches, the plate food list is not cast as a whole; each
            // element is cast to PlateFoodFirebase inside the loop.
            val pendingData = Defaults.defaultSettings.getPendingItems(application!!)
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i] as PlateFoodFirebase
                    batch.set(userRootReference!!.collection("plateFoodTable").document(object_.uniqueId), object_)
                }
                batch.commit().addOnCompleteListener(RecordSyncListener(pendingData, this, processType, 6)).addOnFailureListener(FetchFailureListener(this, 3))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.mealTypeProcess) {
            val pendingData = MacroSpecConstants.spec.getPendingItems(application!!) as java.util.ArrayList<MealTypeFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    // Meal type documents are named by meal_uniqueId, the same field that
                    // onProcessCompleted saves as this type's last id.
                    batch.set(userRootReference!!.collection("mealType").document(object_.meal_uniqueId!!), object_)
                }
                batch.commit().addOnCompleteListener(RecordSyncListener(pendingData, this, processType, 0)).addOnFailureListener(FetchFailureListener(this, 4))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.reminderProcess) {
            val pendingData = ReminderDefaults.defaultSettings.getPendingItems(application!!) as java.util.ArrayList<ReminderModelFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("reminder").document(object_.uniqueId), object_)
                }
                batch.commit().addOnCompleteListener(RecordSyncListener(pendingData, this, processType, 1)).addOnFailureListener(FetchFailureListener(this, 5))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.weightLogProcess) {
            val pendingData = Constants.defaultSpacing.getPendingItems(application!!) as java.util.ArrayList<WeightLogFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                // Next to the batch, the ids are gathered into a quoted, parenthesised list; ids
                // w1 and w2 give ('w1','w2'). Ref.ObjectRef wraps it, and the listener receives
                // this holder once every append has finished.
                val uniQueId = Ref.ObjectRef<String>()
                uniQueId.element = "("
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("weightLog").document(object_.uniqueId), object_)

                    if (i != 0) uniQueId.element += ","
                    uniQueId.element += "'" + object_.uniqueId + "'"
                }
                uniQueId.element += ")"

                batch.commit().addOnCompleteListener(SyncCompleteListener(uniQueId, this, processType, 0)).addOnFailureListener(FetchFailureListener(this, 6))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.fastingLogProcess) {
            // Fasting logs use FirestoreCompleteListener and FetchFailureListener with code 1,
            // while weight, food and recent logs use CalorySyncCompleteListener.
            val pendingData = AppStore.getFastingFirebaseModels(application!!) as java.util.ArrayList<FastingLogFirebaseModel>
            if (pendingData.isNotEmpty()) {
                val batch = firestore!!.batch()
                val uniQueId = Ref.ObjectRef<String>()
                uniQueId.element = "("
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("fastingLog").document(object_.uniqueId), object_)

                    if (i != 0) uniQueId.element += ","
                    uniQueId.element += "'" + object_.uniqueId + "'"
                }
                uniQueId.element += ")"

                // Fasting logs pass their id list to FirestoreCompleteListener, the same listener
                // class that profiles give their row list to.
                batch.commit().addOnCompleteListener(FirestoreCompleteListener(uniQueId, this, processType, 1)).addOnFailureListener(FetchFailureListener(this, 1))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.foodLogProcess) {
            val pendingData = CaloryLogDb.getPendingLogs(application!!) as java.util.ArrayList<CaloryLogFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                val uniQueId = Ref.ObjectRef<String>()
                uniQueId.element = "("
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("logFoodTable").document(object_.uniqueId), object_)

                    if (i != 0) uniQueId.element += ","
                    uniQueId.element += "'" + object_.uniqueId + "'"
                }
                uniQueId.element += ")"
                // Food logs, like weight and recent logs, hand the id list rather than the rows to
                // SyncCompleteListener.
                batch.commit().addOnCompleteListener(SyncCompleteListener(uniQueId, this, processType, 1)).addOnFailureListener(FetchFailureListener(this, 7))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.recentLogProcess) {
            val pendingData = RecentLogRepository.loadUnsyncedLogs(application!!) as java.util.ArrayList<RecentLogFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                val uniQueId = Ref.ObjectRef<String>()
                uniQueId.element = "("
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("recentLog").document(object_.uniqueId), object_)
                    if (i != 0) uniQueId.element += ","
                    uniQueId.element += "'" + object_.uniqueId + "'"
                }
                uniQueId.element += ")"
                batch.commit().addOnCompleteListener(SyncCompleteListener(uniQueId, this, processType, 2)).addOnFailureListener(FetchFailureListener(this, 8))
            } else {
                onProcessCompleted(processType)
            }
        } else if (processType == SyncProcessType.myFoodProcess) {
            val pendingData = MacroTypeConstants.typeSpec.getPendingItems(application!!) as java.util.ArrayList<MyFoodFirebase>
            if (pendingData.size > 0) {
                val batch = firestore!!.batch()
                for (i in 0..pendingData.size - 1) {
                    val object_ = pendingData[i]
                    batch.set(userRootReference!!.collection("myFood").document(object_.uniqueId), object_)
                }
                // My food rows are committed in a single batch, and RecordSyncListener receives
                // the pending list, as with the other non-log types.
                batch.commit().addOnCompleteListener(RecordSyncListener(pendingData, this, processType, 2)).addOnFailureListener(FetchFailureListener(this, 9))
            } else {
                onProcessCompleted(processType)
            }
        }
    }
}
