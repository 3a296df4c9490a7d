/*
 * Seeds first-run defaults and runs their follow-up steps from one callback whose switchingField
 * picks the branch. Branch 2 builds eleven fixed macro records plus those from
 * MacroUtils.createDefaultMacros, inserts them, then posts a branch-1 instance to the UI thread to
 * set the macro flags. Branch 11 likewise inserts four water presets sized by the stored water
 * unit and posts branch 10. Branch 9 copies stored profile settings into the profile table and
 * posts branch 8, which starts sync and reminders. Other branches set flags, start sync, broadcast
 * a refresh or save the health permission status through ctx.
 */
package app.calory.tasks

import android.content.ContentValues
import android.content.Intent
import app.calory.util.CaloryUtils as DateHelper
import app.billing.FatSecretUtils
import app.billing.MacroUtils
import app.billing.PlateFlags
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastManager2
import app.calory.util.CaloryUtils
import app.calory.util.AppStore
import app.data.MacroDao
import app.data.PlateDao
import app.data.ProfileDao
import app.data.WaterPresetStore
import app.error.AsyncScope
import app.helpers.CoroutineUtils
import app.checks.PreferenceStore
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.model.waterPreset.WaterPreset
import com.ralvotia.calory.utils.CaloryApplication
import ui.shape.AppDispatchers
import unnamed.CaloryUnit
import unnamed.Converters
import unnamed.HeightUnit
import unnamed.MacroType
import unnamed.PaceOptions
import unnamed.WeightUnit

// switchingField selects which setup step or completion callback this instance runs.
class DefaultDataSetup(
    val switchingField: Int,
    val ctx: CaloryApplication
) : Function1<Any?, Unit> {



    /**
     * Each branch casts p1 to the type that branch expects, so passing the wrong kind of argument
     * for this switchingField throws ClassCastException before any work is done. Any
     * switchingField outside 0 to 11 falls through to the last branch.
     */
    override fun invoke(p1: Any?) {
        when(switchingField){
            0 -> {
                val s = p1 as Set<*>

                // A set with even one element clears both dialog-needed flags and saves status 2.
                // An empty set saves status 1 and leaves the dialog flags as they were.
                if (s.isNotEmpty()){
                    ctx.setHealthDialogNeeded(false)
                    ctx.setWeightHCDialogNeeded(false)
                    ctx.saveHealthPermissionStatus(2)
                }else{
                    ctx.saveHealthPermissionStatus(1)
                }
            }
            1 ->{
                val macroDao: MacroDao = p1 as MacroDao
                // Branch 2 posts this branch only after MacroDao.insertMacros has returned, so
                // these three flags are set together only once the default macros are written.
                PreferenceStore.putBoolean(ctx.prefs, "isDefaultMacroCreated", true)
                PreferenceStore.putBoolean(ctx.prefs, "isMacroColorMigrated", true)
                PreferenceStore.putBoolean(ctx.prefs, "isAdditionalMacroAdded", true)
            }
            2 ->{
                val scope = p1 as AsyncScope
                // The list keeps insertion order, which is the order passed to
                // MacroDao.insertMacros.
                val macros = mutableListOf<MacroObject>()

                val m1 = MacroObject()

                m1.uniqueId = MacroType.proteins.uniqueId()
                m1.record_name = "MacroObject.${m1.uniqueId}"
                // Every seeded macro gets the same fixed lastUpdatedDate string, with cloudKitSync
                // false and cloudKitUpdate true.
                m1.lastUpdatedDate = "2001/01/01 00:00:00"
                m1.cloudKitSync = false
                m1.cloudKitUpdate = true
                m1.enabled = true
                // The same number serves as macroType and as the index passed to getMacroName, so
                // the two must be changed together.
                m1.macroType = 0
                m1.macroName = AppDispatchers.getMacroName(0)
                // Each goalValue is a fixed default. For example, the protein record starts at
                // 55.0 and sodium at 2300.0.
                m1.goalValue = 55.0
                m1.sortedOrder = 0
                m1.color = MacroType.proteins.color()

                val m2 = MacroObject()

                m2.uniqueId = MacroType.carbohydrates.uniqueId()
                m2.record_name = "MacroObject.${m2.uniqueId}"
                m2.lastUpdatedDate = "2001/01/01 00:00:00"
                m2.cloudKitSync = false
                m2.cloudKitUpdate = true
                m2.enabled = true
                m2.macroType = 1
                m2.macroName = AppDispatchers.getMacroName(1)
                m2.goalValue = 130.0
                m2.sortedOrder = 1
                m2.color = MacroType.carbohydrates.color()

                val m3 = MacroObject()
                m3.uniqueId = MacroType.fat.uniqueId()
                m3.record_name = "MacroObject.${m3.uniqueId}"
                m3.lastUpdatedDate = "2001/01/01 00:00:00"
                m3.cloudKitSync = false
                m3.cloudKitUpdate = true
                m3.enabled = true
                m3.macroType = 2
                m3.macroName = AppDispatchers.getMacroName(2)
                m3.goalValue = 75.0
                m3.sortedOrder = 2
                m3.color = MacroType.fat.color()

                val m4 = MacroObject()
                m4.uniqueId = MacroType.sodium.uniqueId()
                m4.record_name = "MacroObject.${m4.uniqueId}"
                m4.lastUpdatedDate = "2001/01/01 00:00:00"
                m4.cloudKitSync = false
                m4.cloudKitUpdate = true
                m4.enabled = true
                m4.macroType = 3
                m4.macroName = AppDispatchers.getMacroName(3)
                m4.goalValue = 2300.0
                m4.sortedOrder = 3
                m4.color = MacroType.sodium.color()

                val m5 = MacroObject()
                m5.uniqueId = MacroType.cholesterol.uniqueId()
                m5.record_name = "MacroObject.${m5.uniqueId}"
                m5.lastUpdatedDate = "2001/01/01 00:00:00"
                m5.cloudKitSync = false
                m5.cloudKitUpdate = true
                m5.enabled = true
                m5.macroType = 4
                m5.macroName = AppDispatchers.getMacroName(4)
                m5.goalValue = 300.0
                m5.sortedOrder = 4
                m5.color = MacroType.cholesterol.color()

                val m6 = MacroObject()
                m6.uniqueId = MacroType.fiber.uniqueId()
                m6.record_name = "MacroObject.${m6.uniqueId}"
                m6.lastUpdatedDate = "2001/01/01 00:00:00"
                m6.cloudKitSync = false
                m6.cloudKitUpdate = true
                m6.enabled = true
                m6.macroType = 5
                m6.macroName = AppDispatchers.getMacroName(5)
                m6.goalValue = 25.0
                m6.sortedOrder = 5
                m6.color = MacroType.fiber.color()

                val m7 = MacroObject()
                m7.uniqueId = MacroType.netCarbohydrates.uniqueId()
                m7.record_name = "MacroObject.${m7.uniqueId}"
                m7.lastUpdatedDate = "2001/01/01 00:00:00"
                m7.cloudKitSync = false
                m7.cloudKitUpdate = true
                m7.enabled = true
                m7.macroType = 6
                m7.macroName = AppDispatchers.getMacroName(6)
                m7.goalValue = 105.0
                m7.sortedOrder = 6
                m7.color = MacroType.netCarbohydrates.color()

                val m8 = MacroObject()
                m8.uniqueId = MacroType.sugar.uniqueId()
                m8.record_name = "MacroObject.${m8.uniqueId}"
                m8.lastUpdatedDate = "2001/01/01 00:00:00"
                m8.cloudKitSync = false
                m8.cloudKitUpdate = true
                m8.enabled = true
                m8.macroType = 7
                m8.macroName = AppDispatchers.getMacroName(7)
                m8.goalValue = 22.0
                m8.sortedOrder = 7
                m8.color = MacroType.sugar.color()

                val m9 = MacroObject()
                m9.uniqueId = MacroType.caffeine.uniqueId()
                m9.record_name = "MacroObject.${m9.uniqueId}"
                m9.lastUpdatedDate = "2001/01/01 00:00:00"
                m9.cloudKitSync = false
                m9.cloudKitUpdate = true
                m9.enabled = true
                m9.macroType = 8
                m9.macroName = AppDispatchers.getMacroName(8)
                m9.goalValue = 400.0
                m9.sortedOrder = 8
                m9.color = MacroType.caffeine.color()

                val m10 = MacroObject()
                m10.uniqueId = MacroType.potassium.uniqueId()
                m10.record_name = "MacroObject.${m10.uniqueId}"
                m10.lastUpdatedDate = "2001/01/01 00:00:00"
                m10.cloudKitSync = false
                m10.cloudKitUpdate = true
                m10.enabled = true
                // From here macroType jumps to 12 and 13 while sortedOrder continues at 9 and 10.
                // The type is therefore not a position, and types 9 to 11 are not among these
                // eleven records.
                m10.macroType = 12
                m10.macroName = AppDispatchers.getMacroName(12)
                m10.goalValue = 4700.0
                m10.sortedOrder = 9
                m10.color = MacroType.potassium.color()

                val m11 = MacroObject()
                m11.uniqueId = MacroType.iron.uniqueId()
                m11.record_name = "MacroObject.${m11.uniqueId}"
                m11.lastUpdatedDate = "2001/01/01 00:00:00"
                m11.cloudKitSync = false
                m11.cloudKitUpdate = true
                m11.enabled = true
                m11.macroType = 13
                m11.macroName = AppDispatchers.getMacroName(13)
                m11.goalValue = 18.0
                m11.sortedOrder = 10
                m11.color = MacroType.iron.color()



                // Adding m1 to m11 in sequence makes list order match sortedOrder 0 to 10.
                macros.add(m1)
                macros.add(m2)
                macros.add(m3)
                macros.add(m4)
                macros.add(m5)
                macros.add(m6)
                macros.add(m7)
                macros.add(m8)
                macros.add(m9)
                macros.add(m10)
                macros.add(m11)

                // The records from createDefaultMacros(false) come after the eleven above. The
                // cast assumes every element is a MacroObject.
                val additionalMacros = MacroUtils.createDefaultMacros(false)
                macros.addAll(additionalMacros as Collection<MacroObject>)

                // The records are copied into a new ArrayList for the insert. Only after that call
                // returns is branch 1 posted.
                MacroDao.insertMacros(ctx, ArrayList(macros))
                // Branch 1 casts its argument to MacroDao before setting the three macro flags.
                CoroutineUtils.runOnUiThread(scope, DefaultDataSetup(1, ctx))
            }
            3 ->{
                val macroDao: MacroDao = p1 as MacroDao
                // Unlike branch 1, this branch sets only the additional-macro flag and leaves the
                // other two untouched.
                PreferenceStore.putBoolean(ctx.prefs, "isAdditionalMacroAdded", true)

            }
            4 ->{
                val plateDao: PlateDao = p1 as PlateDao
                // This only sets the plates-created preference flag. Branch 5 records plates
                // through PlateFlags instead.
                PreferenceStore.putBoolean(ctx.prefs, "isDefaultPlatesCreated", true)
            }
            5 ->{
                val plateDao: PlateDao = p1 as PlateDao
                // The plate flag is set before sync starts.
                PlateFlags.setPlatesCreated(true)
                CaloryApplication.startSync()
            }
            6 -> {
                val profileDao: ProfileDao = p1 as ProfileDao
                // The broadcast goes through LocalBroadcastManager, so only receivers registered
                // in this app process for "refresh_data" get it.
                val intent = Intent("refresh_data")
                LocalBroadcastManager2.getInstance(ctx).sendBroadcast(intent)
            }
            7 -> {
                val profileDao: ProfileDao = p1 as ProfileDao
                // Branches 7 and 8 do the same thing: start sync, then initialise the reminder
                // manager.
                CaloryApplication.startSync()
                ctx.initReminderManager()

            }
            8 -> {
                val profileDao: ProfileDao = p1 as ProfileDao
                // Branch 9 posts this branch once its profile update has run.
                CaloryApplication.startSync()
                ctx.initReminderManager()

            }
            9 ->{
                val scope = p1 as AsyncScope
                val db = ctx.dbManager.writableDatabase
                val t = ctx.dbManager
                // This holds the one selection argument that fills the "?" in the WHERE clause
                // below.
                val p = arrayOfNulls<String>(1)
                // A newly constructed ProfileModel is used only for its uniqueId, which picks the
                // row to update. If no row has that id, nothing is written.
                val profile = ProfileModel()
                val cv = ContentValues()
                // Written as 1 and 0, these mark the row as needing a cloud update and not yet
                // synced.
                cv.put(t.userIsCloudkitUpdate, 1)
                cv.put(t.userIsCloudkitSync, 0)
                cv.put(t.userLastUpdatedDate, DateHelper.getCurrentDateTimeString())
                cv.put(t.userBirthdate, AppStore.getBirthDate(ctx))
                cv.put(t.userName, AppStore.getUserName(ctx))
                // Weight, height and weight target are stored as Float, the suggested goal as
                // Double and the pace as Int.
                cv.put(t.userWeight, AppStore.getWeight2(ctx).toFloat())
                // Each stored string is turned into a constant by name with valueOf, and the
                // constant's value or code is what gets written.
                cv.put(t.userGender, Converters.valueOf(AppStore.getGender(ctx)).value)
                cv.put(t.userActivityLevel, AppStore.getActivityLevel(ctx))
                cv.put(t.userHeight, AppStore.getHeight(ctx).toFloat())
                cv.put(t.userWeightGoalType, PaceOptions.valueOf(AppStore.getWeightGoal(ctx)).code)
                cv.put(t.userWeightUnit, WeightUnit.valueOf(AppStore.getWeightUnit(ctx)).value)
                cv.put(t.userHeightUnit, HeightUnit.valueOf(AppStore.getHeightUnit(ctx)).value)
                cv.put(t.userCaloryUnit, CaloryUnit.valueOf(AppStore.getCalorieUnit(ctx)).value)
                cv.put(t.userUpdatedGoal, AppStore.getSuggestedGoal(ctx).toDouble())
                cv.put(t.userWeightPace, AppStore.getPace(ctx).toInt())
                cv.put(t.userWeightTarget, AppStore.getWeightTarget(ctx).toFloat())
                cv.put(t.userWeekStart, AppStore.getWeekStart(ctx))
                // The water unit and water goal come from FatSecretUtils stored values, not from
                // AppStore.
                cv.put(t.userWaterUnit, FatSecretUtils.getStoredInt())
                // Both boolean settings are written as 1 for true and 0 for false.
                cv.put(t.userAllowManual, if (AppStore.isManualGoal(ctx)) 1 else 0)
                // The current date and time is read again here, separately from the
                // lastUpdatedDate read above.
                cv.put(t.userWaterTrackingStartDate, DateHelper.getCurrentDateTimeString())
                cv.put(t.userWaterGoal, FatSecretUtils.getStoredDouble())
                cv.put(t.userIsMacroEnabled, if (AppStore.isMacroTrackingEnabled(ctx)) 1 else 0)

                p[0] = profile.uniqueId
                // The returned count of updated rows is not checked before branch 8 is posted.
                db.update(
                    t.userProfileTable,
                    cv,
                    "${t.userUniqueId} = ?",
                    p
                )
                CoroutineUtils.runOnUiThread(scope, DefaultDataSetup(8, ctx))
            }
            10 ->{
                val waterPresetStore: WaterPresetStore = p1 as WaterPresetStore
                PreferenceStore.putBoolean(ctx.prefs, "isDefaultWaterCreated", true)
            }
            11 ->{
                val scope = p1 as AsyncScope
                // The unit is read twice: unit feeds convertVolume and currentUnit selects the
                // base list. Both come from the same getStoredInt call.
                val unit = FatSecretUtils.getStoredInt()
                val presets = mutableListOf<WaterPreset>()

                var presetValues = listOf(8.0, 14.0, 17.0, 20.0)
                val mlPresets = listOf(250.0, 500.0, 750.0, 1000.0)
                val fractionPresets = listOf(0.25, 0.5, 0.75, 1.0)
                val currentUnit = FatSecretUtils.getStoredInt()
                // Units 0 and 1 keep 8, 14, 17 and 20; unit 2 uses 250 to 1000; any other value
                // uses 0.25 to 1.0. For example, with unit 2 the third preset becomes
                // convertVolume(2, 750.0).
                when(currentUnit){
                    0 ->  presetValues = presetValues
                    1 ->  presetValues = presetValues
                    2 ->  presetValues = mlPresets
                    else -> presetValues = fractionPresets
                }

                val wp1 = WaterPreset()

                // Each preset has a fixed uniqueId, so the defaults get the same ids on every run.
                // record_name is that id with the "WaterPreset." prefix.
                wp1.uniqueId = "DefaultWaterPreset-722C2BCD-A066-4252-9A40-3985EEC0C568"
                wp1.record_name = "WaterPreset.${wp1.uniqueId}"
                wp1.lastUpdatedDate = "2001/01/01 00:00:00"
                wp1.type = 0
                wp1.cloudKitSync = false
                // Presets are seeded with cloudKitUpdate false, whereas the macro records above
                // set it to true.
                wp1.cloudKitUpdate = false
                wp1.value = FatSecretUtils.convertVolume(
                    unit,
                    presetValues[0]
                )
                wp1.name = "Water"
                wp1.sortedOrder = 0

                val wp2 = WaterPreset()
                wp2.uniqueId = "DefaultWaterPreset-56CA8937-F09E-40C0-BBF2-0CF5C79E775B"
                wp2.record_name = "WaterPreset.${wp2.uniqueId}"
                wp2.lastUpdatedDate = "2001/01/01 00:00:00"
                wp2.type = 0
                wp2.cloudKitSync = false
                wp2.cloudKitUpdate = false
                wp2.value = FatSecretUtils.convertVolume(
                    unit,
                    presetValues[1]
                )
                wp2.name = "Water"
                wp2.sortedOrder = 1

                val wp3 = WaterPreset()
                wp3.uniqueId = "DefaultWaterPreset-4783AAB6-C649-481B-BA7B-D68C18072163"
                wp3.record_name = "WaterPreset.${wp3.uniqueId}"
                wp3.lastUpdatedDate = "2001/01/01 00:00:00"
                wp3.type = 0
                wp3.cloudKitSync = false
                wp3.cloudKitUpdate = false
                wp3.value = FatSecretUtils.convertVolume(
                    unit,
                    presetValues[2]
                )
                wp3.name = "Water"
                wp3.sortedOrder = 2

                val wp4 = WaterPreset()
                wp4.uniqueId = "DefaultWaterPreset-390029A3-3868-4A36-8472-7E075D29DCC4"
                wp4.record_name = "WaterPreset.${wp4.uniqueId}"
                wp4.lastUpdatedDate = "2001/01/01 00:00:00"
                wp4.type = 0
                wp4.cloudKitSync = false
                wp4.cloudKitUpdate = false
                wp4.value = FatSecretUtils.convertVolume(
                    unit,
                    presetValues[3]
                )
                wp4.name = "Water"
                wp4.sortedOrder = 3

                // Adding in sequence keeps list order equal to sortedOrder 0 to 3.
                presets.add(wp1)
                presets.add(wp2)
                presets.add(wp3)
                presets.add(wp4)

                // Branch 10, which sets the water-created flag, is posted only after this insert
                // returns.
                WaterPresetStore.insertPresets(ctx, ArrayList(presets))
                CoroutineUtils.runOnUiThread(scope, DefaultDataSetup(10, ctx))
            }

            else -> {
                // This branch casts p1 to MacroUtils and then only initialises the reminder
                // manager.
                val macroUtils: MacroUtils = p1 as MacroUtils
                ctx.initReminderManager()
            }
        }
    }
}
