/*
 * Routes many unrelated callbacks through one function object whose integer kind picks the
 * behaviour. invoke casts target and argument to the types that kind expects, then either handles
 * them inline or forwards them to runAsync, onCompletion or onToggle, and each of those branches
 * on kind again. Kinds 0, 12 and 13 reach onCompletion, kinds 15 and 25 reach runAsync, and kinds
 * 21 and 22 reach onToggle, where each kind takes its own branch. If the target does not match the
 * cast for its kind, a ClassCastException is thrown. runAsync hands its results on through
 * UiRunner.post.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.ui.callbacks

import org.jetbrains.anko.AnkoAsyncContext
import androidx.compose.ui.layout.AlignmentLine as AlignmentKey
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import androidx.compose.ui.unit.Density as ScreenDensity
import actions.SingleAction
import actions.TripleAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.FragmentContainerView
import androidx.work.impl.utils.futures.SettableFuture
import collect.ElementCollector
import kotlin.collections.AbstractCollection as ReadOnlyCollection
import kotlin.collections.AbstractMap as ReadOnlyMap
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.activity.macro.MacroEditActivity
import com.ralvotia.calory.activity.myfoods.AddCustomMyFoodActivity
import com.ralvotia.calory.activity.water.WaterTrackingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastBodyStatusActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.model.history.HistoryDayRow
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import continuations.PendingContinuation
import datastore.FileDataStore
import datastore.FinalState
import disk.ErrorTrackingSink
import effects.PairEffect
import fasting.FastingReminderViewModel
import fasting.FastingTimerViewModel
import fasting.FastingViewModel
import fasting.StatusUpdateTask
import app.analytics2.BodyStatusEvent as BodyStatus
import androidx.compose.ui.text.font.TypefaceRequest as TypefaceQuery
import androidx.compose.ui.text.font.FontFamily.Resolver as TypefaceResolver
import foodlist.FoodGroup
import foodlist.FoodListViewModel
import androidx.compose.ui.graphics.Color as ColorValue
import graphics.LayerBlock
import helpers.AppHelper
import helpers.Constants
import coroutines.SuspendLauncher as ScopeLauncher
import androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle as SlotHandle
import layout.SlotState
import app.food.callbacks.MealChecker as MealTimeHelper
import androidx.compose.ui.Modifier.Element as ModifierElement
import node.AlignmentOwner
import node.AlignmentTracker
import node.LayerCallbacks
import node.LayoutCoordinator
import node.NodeUtils
import androidx.compose.ui.node.OwnerSnapshotObserver
import platform.ApplyScheduler
import platform.ViewHost
import repository.FoodLogRepository
import repository.MacroRepository
import semantics.PropertyElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as PropertyReceiver
import semantics.SemanticsSetters
import app.calory.sheet.AddLogSheet as MealPickerSheet
import app.calory.sheet.HealthConnectSheet as PermissionSheet
import app.calory.sheet.WeightLogSheet as SyncSettingsSheet
import app.calory.sheet.ThemeColorSheet
import signals.SignalChannel
import app.background.BackgroundTask as PairStep
import storage.PreferenceWriter
import app.healthconnect.HealthConnectSyncManager as SyncState
import app.calory.sheet.y0
import uithread.UiRunner
import unnamed.MacroType
import utils.AppUtils
import app.calory.util.AppStore as MacroUtils
import work.FutureAdapter
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * target is the object each kind acts on, and kind chooses the branch. Both are fixed at
 * construction, so one instance always runs the same branch.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Kind 15 builds the selected day's meal rows and macro progress for MainActivity. Any other
     * kind picks the initial meal index for the meal picker sheet. Both branches end by posting
     * through UiRunner with the given scope.
     */
    fun runAsync(scope: AnkoAsyncContext<*>) {
        when (kind) {
            15 -> {
                val activity = target as MainActivity
                val selectedDate = activity.selectedDate!!
                // rows keeps the display order, because the HashMap that pairs each row with its
                // logs does not keep order.
                val rows = ArrayList<HistoryDayRow>()
                val logsByRow = HashMap<HistoryDayRow, ArrayList<*>>()
                val appData = AppHelper.getApp()
                for (type in AppUtils.getMealTypes(2, appData) as ArrayList<MealType>) {
                    val logs = FoodLogRepository.getLogsForMeal(appData, type.meal_category!!, selectedDate, false)
                    // Inactive meals are listed only when they already have entries
                    if (!type.mael_isActive!! && logs.size <= 0) {
                        continue
                    }
                    // The meal type fields read with !! must be non-null for every type. A single
                    // null aborts the whole load with a NullPointerException.
                    val row = HistoryDayRow(type.meal_title!!, type.meal_category!!, type.mael_isActive!!, 1, type.meal_uniqueId!!)
                    logsByRow[row] = logs
                    rows.add(row)
                }
                val caloryLogList = activity.caloryLogList
                val app = AppHelper.getApp()
                val progress = ArrayList<HomeBottomModel>()
                // Macro tracking takes precedence. Water-only progress is built only when macro
                // tracking is off and water tracking is on; if both are off, the list stays empty.
                if (MacroObject.isMacroTrackingEnabled(app)) {
                    val macros = MacroRepository.getTrackedMacros(app)
                    progress.addAll(HomeBottomModel.processMacroProgressData(macros, caloryLogList))
                } else if (AppHelper.isWaterTrackingEnabled(app)) {
                    val macros = MacroRepository.getMacrosFor(MacroType.water.key())
                    progress.addAll(HomeBottomModel.processMacroProgressData(macros, caloryLogList))
                }
                // The progress list is stored on the activity rather than passed along.
                // TripleAction receives only the activity, the ordered rows and the row-to-logs
                // map.
                activity.macroProgressList = progress
                UiRunner.post(scope, TripleAction(activity, rows, logsByRow, 22))
            }
            else -> {
                val sheet = target as MealPickerSheet
                val appData = sheet.appData!!
                // The meal type list is reloaded on every run and replaces any earlier list on the
                // sheet.
                sheet.mealTypes = AppUtils.getMealTypes(0, appData)
                val mealTypes = sheet.mealTypes
                // IntRef starts at 0, so a preset category that matches no meal type leaves the
                // first type selected.
                val selectedIndex = Ref.IntRef()
                val size = mealTypes.size
                for (index in 0 until size) {
                    val type = sheet.mealTypes[index] as MealType
                    if (sheet.hasPresetCategory) {
                        val category = type.meal_category
                        if (category != null && category == sheet.presetCategory) {
                            selectedIndex.element = index
                            break
                        }
                    } else {
                        // Example: with four meal types and none current, every pass stores 3 and
                        // the loop ends on the last type. If only the second type is current, the
                        // first pass stores 3 and the second pass overwrites it with 1 and stops.
                        if (MealTimeHelper.isCurrentMeal(type)!!) {
                            selectedIndex.element = index
                            break
                        }
                        // Falls back to the last meal type when no current meal is found
                        selectedIndex.element = sheet.mealTypes.size - 1
                    }
                }
                // PairStep 21 receives the sheet and the shared IntRef that holds the chosen
                // index.
                UiRunner.post(scope, PairStep(21, sheet, selectedIndex))
            }
        }
    }

    /**
     * Kind 0 cancels a pending continuation, kind 12 finalises a file store, and any other kind
     * copies the outcome onto a SettableFuture.
     */
    fun onCompletion(error: Throwable?) {
        when (kind) {
            0 -> {
                val request = target as PendingRequest
                val continuation: PendingContinuation? = request.continuation
                // The continuation is cancelled with the same error, which may be null. It is then
                // cleared from the request.
                continuation?.cancel(error)
                request.continuation = null
            }
            12 -> {
                // Only a failure is pushed downstream as a FinalState. A normal completion
                // publishes nothing here.
                if (error != null) {
                    (target as FileDataStore).downstream.update(FinalState(error))
                }
                // The file's path is removed from activeFiles whether or not there was an error.
                // The removal holds activeFilesLock because activeFiles is a static member shared
                // by every FileDataStore.
                val lock = FileDataStore.activeFilesLock
                val store = target as FileDataStore
                synchronized(lock) {
                    FileDataStore.activeFiles.remove(store.file().absolutePath)
                }
            }
            else -> {
                val adapter = target as FutureAdapter
                // A normal completion requires the future to be done already; require throws
                // IllegalArgumentException if it is not.
                if (error == null) {
                    require(adapter.future.isDone)
                } else if (error is CancellationException) {
                    // A cancellation cancels the future with interruption allowed instead of
                    // storing the exception.
                    adapter.future.cancel(true)
                } else {
                    val future: SettableFuture<*> = adapter.future
                    // Other failures store their cause when one exists. Example: a
                    // RuntimeException wrapping an IOException sets the IOException on the future.
                    val cause = error.cause
                    future.setException(cause ?: error)
                }
            }
        }
    }

    /**
     * Kind 21 flips the timer view model's toggle and ignores checked. Any other kind stores
     * checked as the reminder setting and also writes it to the prefs.
     */
    fun onToggle(checked: Boolean) {
        when (kind) {
            21 -> {
                val viewModel = target as FastingTimerViewModel
                val toggleState = viewModel.toggleState
                // The cast throws if toggleState holds null or a non-Boolean value.
                toggleState.value = !(toggleState.value as Boolean)
                // onToggleChanged runs after the flip, so it sees the new value.
                viewModel.onToggleChanged()
            }
            else -> {
                val viewModel = target as FastingReminderViewModel
                viewModel.remindersEnabled.value = checked
                val appData: CaloryApplication = viewModel.appData
                // The value is written under the key isFastingReminders, next to the live state
                // set above.
                PreferenceWriter.putBoolean(appData.prefs, "isFastingReminders", checked)
            }
        }
    }

    /**
     * Only kinds 1, 3, 5, 8, 28 and the default branch return a meaningful value. Kind 9 throws,
     * and every other kind returns Unit.
     */
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                onCompletion(argument as Throwable?)
                return Unit
            }
            1 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key
                val slot = entry.value as SlotHandle
                val state = target as SlotState
                // A slot survives only if its key sits among the first activeCount entries of
                // slotIndices. Example: with activeCount 3, a key at index 4 or a missing key (-1)
                // is disposed and true is returned.
                val index = state.slotIndices.indexOf(key)
                var released = false
                if (index < 0 || index >= state.activeCount) {
                    slot.dispose()
                    released = true
                }
                return released
            }
            2 -> {
                val owner = argument as AlignmentOwner
                // An owner that is not placed contributes no lines.
                if (owner.isPlaced()) {
                    // Dirty lines are recomputed by laying out the children before their values
                    // are read.
                    if (owner.alignmentLines().dirty) {
                        owner.layoutChildren()
                    }
                    val lineValues = owner.alignmentLines().lineValues
                    val tracker = target as AlignmentTracker
                    for (entry in lineValues.entries) {
                        // The owner's own lines are recorded with its inner coordinator as the
                        // origin.
                        AlignmentTracker.record(tracker, entry.key as AlignmentKey, (entry.value as Number).toInt(), owner.innerCoordinator())
                    }
                    // Walks up to the owner's inner coordinator, collecting the lines of each step
                    var coordinator: LayoutCoordinator = owner.innerCoordinator().parentCoordinator!!
                    while (coordinator != tracker.owner.innerCoordinator()) {
                        // positionOf gives each line's position at that coordinator. The loop
                        // stops before the tracker owner's inner coordinator, so that level is
                        // never recorded here.
                        for (line in tracker.linesFor(coordinator).keys) {
                            AlignmentTracker.record(tracker, line, tracker.positionOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.parentCoordinator!!
                    }
                }
                return Unit
            }
            3 -> {
                (target as ElementCollector).add(argument as ModifierElement)
                // The element is added, and the lambda always answers true.
                return true
            }
            4 -> {
                val block = argument as LayerBlock
                val coordinator = target as LayoutCoordinator
                // Reads are observed only while the layout node is attached. A detached
                // coordinator sets hasPendingLayerUpdate to true instead.
                if (coordinator.layoutNode.isAttached()) {
                    val snapshotObserver: OwnerSnapshotObserver = (NodeUtils.requireOwner(coordinator.layoutNode) as androidx.compose.ui.platform.AndroidComposeView).snapshotObserver
                    // observeReads runs PairEffect 13 while recording its state reads. If any of
                    // those reads changes later, onParamsChanged is called with the coordinator.
                    snapshotObserver.observeReads(coordinator, LayerCallbacks.onParamsChanged, PairEffect(13, coordinator, block))
                    coordinator.hasPendingLayerUpdate = false
                } else {
                    coordinator.hasPendingLayerUpdate = true
                }
                return Unit
            }
            5 -> {
                val host = target as ViewHost
                // Returns a new SingleAction of kind 6 bound to the host; it is not run here.
                return SingleAction(host, 6)
            }
            6 -> {
                // compareAndSet lets only the first caller after scheduled was last false offer a
                // signal. Repeated calls before the flag is cleared therefore send a single Unit.
                if (ApplyScheduler.scheduled.compareAndSet(false, true)) {
                    (target as SignalChannel).offer(Unit)
                }
                return Unit
            }
            7 -> {
                SemanticsSetters.applyValue(argument as PropertyReceiver, (target as PropertyElement).value)
                return Unit
            }
            8 -> {
                val query = argument as TypefaceQuery
                val resolver = target as TypefaceResolver
                // Resolves the same query without its first field
                return resolver.resolve(TypefaceQuery(null, query.weight, query.style, query.synthesis, query.cacheKey)).value
            }
            9 -> {
                com.google.android.gms.internal.ads.a_2.n(argument)
                throw NullPointerException()
            }
            10 -> {
                // The argument must be a FragmentContainerView, because its id is used to look up
                // the fragment.
                val view: View = argument as FragmentContainerView
                val manager = target as androidx.fragment.app.n0_2?
                var fragment: androidx.fragment.app.Fragment? = null
                if (manager != null) {
                    fragment = manager.B(view.id)
                }
                // A transaction is built only when a manager exists, a fragment is found for the
                // view id and M() returns false.
                if (fragment != null && !manager!!.M()) {
                    val transaction = androidx.fragment.app.a_2(manager)
                    transaction.h(fragment)
                    if (transaction.g) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    }
                    transaction.p.z(transaction, false)
                }
                return Unit
            }
            11 -> {
                (target as androidx.compose.ui.node.a_2).V(argument as ScreenDensity)
                return Unit
            }
            12 -> {
                onCompletion(argument as Throwable?)
                return Unit
            }
            13 -> {
                onCompletion(argument as Throwable?)
                return Unit
            }
            14 -> {
                (target as ErrorTrackingSink).hasErrors = true
                return Unit
            }
            15 -> {
                runAsync(argument as AnkoAsyncContext<*>)
                return Unit
            }
            16 -> {
                val activity = target as MacroEditActivity
                // Tracked macros are reloaded into the application object before refreshMacros
                // runs. The activity then returns RESULT_OK with its incoming intent and finishes.
                val appData = activity.appData!!
                appData.macros = MacroRepository.getTrackedMacros(appData)
                activity.appData!!.refreshMacros()
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
                return Unit
            }
            17 -> {
                val activity: Activity = target as AddCustomMyFoodActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                return Unit
            }
            18 -> {
                val water = MacroType.water
                val activity = target as WaterTrackingActivity
                // Water progress goes to runInBackground before the activity leaves through
                // onBack. saveText must be non-null here.
                MacroUtils.runInBackground(water, activity.appData!!)
                val backView: CustomeTextView = activity.saveText!!
                activity.onBack(backView)
                return Unit
            }
            19 -> {
                val status = argument as BodyStatus
                val context: Context = target as FastingActivity
                val intent = Intent(context, FastBodyStatusActivity::class.java)
                // The status id is passed as the selectedStatus extra.
                intent.putExtra("selectedStatus", status.id)
                context.startActivity(intent)
                return Unit
            }
            20 -> {
                val status = (argument as Number).toInt()
                val viewModel = target as FastingViewModel
                // The picker is hidden before the update task is launched with the chosen status.
                viewModel.showStatusPicker.value = false
                ScopeLauncher.launch(d_2.C(viewModel), null, null, StatusUpdateTask(viewModel, status, null), 3)
                return Unit
            }
            21 -> {
                onToggle(argument as Boolean)
                return Unit
            }
            22 -> {
                onToggle(argument as Boolean)
                return Unit
            }
            23 -> {
                val groups = argument as ArrayList<*>
                val viewModel = target as FoodListViewModel
                var index = 0
                val iterator = groups.iterator()
                while (iterator.hasNext()) {
                    val next = index + 1
                    val items = (iterator.next() as FoodGroup).items
                    // Preselects the first group that has items
                    if (items.size > 0) {
                        // Picks item 1 when the group has two or more items and item 0 when it has
                        // one. Example: 5 items gives min(4, 1) = 1.
                        viewModel.selectedItemIndex = Math.min(items.size - 1, 1)
                        viewModel.selectedGroupIndex = index
                        break
                    }
                    index = next
                }
                // groupsData receives the full list even when no group has items. In that case
                // both selection indices keep their earlier values.
                viewModel.groupsData.update(groups)
                return Unit
            }
            24 -> {
                val packed = (argument as ColorValue).packed
                val sheet = target as ThemeColorSheet
                val argb = androidx.compose.ui.graphics.a_2.s(packed)
                // Colors whose decimal ARGB value is three characters or shorter are ignored.
                if (argb.toString().length > 3) {
                    val hex = Integer.toHexString(argb)
                    // Drops the alpha part of the hex value
                    val trimmed = hex.substring(2)
                    val colorString = "#$trimmed"
                    // The pattern requires exactly six hex digits, so only an eight-digit hex
                    // value reaches the save. Example: 0xFF3366CC gives ff3366cc and then #3366cc.
                    // A value with a leading zero digit gives a shorter hex string and is skipped.
                    if (Pattern.matches("^#([A-Fa-f0-9]{6})$", colorString)) {
                        val appData = sheet.appData!!
                        AppUtils.log("ThemeColor: $colorString")
                        val prefs: SharedPreferences = appData.prefs!!
                        val editor = prefs.edit()
                        editor.putString("customThemeColor", colorString)
                        editor.apply()
                        // The theme is refreshed only after the new color has been written.
                        sheet.refreshTheme(true)
                    }
                }
                return Unit
            }
            25 -> {
                runAsync(argument as AnkoAsyncContext<*>)
                return Unit
            }
            26 -> {
                val sheet = target as SyncSettingsSheet
                // resetSyncState runs only when o() is non-null. The cast throws if that value is
                // not a BaseActivity.
                if (sheet.o() != null) {
                    sheet.o() as BaseActivity
                    BaseActivity.resetSyncState()
                }
                // A local broadcast with REFRESH_ACTION is sent before j0 is called.
                val intent = Intent(Constants.REFRESH_ACTION)
                val appData = sheet.appData!!
                LocalBroadcaster.getInstance(appData).send(intent)
                sheet.j0()
                try {
                    val app = sheet.appData!!
                    // The permission sheet is shown, marked as opened from settings, only when
                    // shouldRequestPermissions(true) returns true. Any exception while showing it
                    // is swallowed, and the branch still returns Unit.
                    if (app.shouldRequestPermissions(true)) {
                        val activity: androidx.fragment.app.b0_2 = sheet.o() as BaseActivity
                        val permissionSheet = PermissionSheet()
                        permissionSheet.openedFromSettings = true
                        permissionSheet.i0(activity.y0.p(), permissionSheet.sheetTag)
                    }
                } catch (e: Exception) {
                    // Failures while showing the permission sheet are ignored
                }
                return Unit
            }
            27 -> {
                val granted = argument as Set<*>
                // A non-empty set gives sync status 2. When o() is also non-null, it deactivates
                // the sync state and notifies the activity first. An empty set gives status 1. j0
                // runs in both cases.
                if (!granted.isEmpty()) {
                    val sheet = target as PermissionSheet
                    if (sheet.o() != null) {
                        val syncState: SyncState = AppUtils.getSyncState()!!
                        syncState.active = false
                        (sheet.o() as BaseActivity).onPermissionsGranted(sheet.openedFromSettings)
                    }
                    sheet.appData!!.setSyncStatus(2)
                } else {
                    (target as PermissionSheet).appData!!.setSyncStatus(1)
                }
                (target as PermissionSheet).j0()
                return Unit
            }
            28 -> {
                // The identity check prints (this Collection) for a collection that contains
                // itself, so toString does not recurse endlessly.
                return if (argument === target as ReadOnlyCollection<*>) "(this Collection)" else argument.toString()
            }
            else -> {
                val entry = argument as Map.Entry<*, *>
                val map = target as ReadOnlyMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // A key or value that is the map itself prints as (this Map). Example: an entry
                // from a to 1 gives a=1.
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
        }
    }
}
