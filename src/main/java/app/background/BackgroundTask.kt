/*
 * Dispatches on an integer kind code to one of many unrelated actions, each reading its own target
 * and payload by cast and taking the call argument p1. invoke is the single entry point, and
 * several kinds route on to runOnDatabase, runAsync or onError, which switch on the same kind
 * again, so a kind must match the branch it lands in. Background kinds in runAsync do database or
 * file work and then hand a follow-up object to runOnUi; kind 8 chains to kind 7 by building a new
 * BackgroundTask that carries the loaded plates. A target, payload or argument of the wrong type
 * fails at its cast with ClassCastException.
 */
package app.background

import app.ui.log.DispatchAction
import app.adapter2.PlateMenuAdapter
import app.nutrition.scan.NutritionImageAnalyzer
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import android.text.format.DateFormat
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.sqlite.db.SupportSQLiteStatement as c_2
import androidx.sqlite.db.SupportSQLiteDatabase
import app.error.AsyncScope
import asyncutils.runOnUi
import app.ui.callbacks.CallbackDispatcher
import androidx.camera.core.ImageProxy as ImageFrame
import cleanup.ResourceCleaner
import com.pelririx.android.stats.StatsUtils
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.recipe.RecipeDetailActivity
import com.ralvotia.calory.activity.settings.GoogleSyncActivity
import com.ralvotia.calory.activity.water.WaterTrackingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.utils.CaloryApplication
import completion.CompletionListener
import kotlinx.coroutines.Job as CoroutineContextHolder
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import concurrency.DeferredResult
import concurrency.getResult
import kotlinx.coroutines.GlobalScope as MainScope
import app.data.CaloryDatabaseHelper
import app.data.MacroDao
import app.data.PlateDao
import app.data.StartupSyncTask
import unnamed.EventType
import unnamed.TimeRange
import app.analytics2.BodyStatusEvent
import app.analytics2.FastingPlan
import fasting.FastingPlanViewModel2
import fasting.FastingViewModel3
import fs.forwarding.FileResource
import app.nutrition.ui.FoodLogViewModel
import futures.FutureTask
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.billing.AppConstants
import app.calory.util.CaloryUtils
import app.calory.util.CaloryUtils as DateHelper
import app.billing.MacroUtils
import app.calory.daily.HistoryViewModel
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.u_2
import kotlinx.coroutines.launch
import locks.LockObject
import app.meals.MealTypeSelectAdapter
import app.food2.FoodPlatesFragment
import preferences.PreferenceStore
import text.field.actions.ScopeReceiver
import com.google.mlkit.vision.text.Text as ChangeEvent
import app.calory.sheet.AddLogSheet
import app.calory.tasks.DefaultDataSetup
import app.calory.tasks.GoogleSyncAction
import app.calory.util.AppStore
import app.handler.CarouselView
import wrappers.CallbackWrapper

/**
 * A background task: a kind code, a target and a payload.
 */
class BackgroundTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Returns Unit for most kinds; kind 1 returns runOnDatabase's null and kind 19 returns the
     * item content's own result. Any kind without a branch of its own, such as 25, falls to the
     * final branch, which treats target as a Context.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {

        // Kinds 0, 3, 22 and 23 share onError, which has branches for 0, 3 and 22 and sends any
        // other kind, here 23, to a CompletionListener.
        0 -> {
            onError(p1 as Throwable?)
            Unit
        }

        1 -> {
            // Kind 1 executes the SQL in target with the arguments array from payload.
            runOnDatabase(p1 as SupportSQLiteDatabase)
        }

        2 -> {
            runOnDatabase(p1 as SupportSQLiteDatabase)
        }

        3 -> {
            onError(p1 as Throwable?)
            Unit
        }

        4 -> {
            // The cast of p1 only checks its type; every value shown comes from target and
            // payload.
            p1 as RecipeDetailActivity
            val activity2 = target as RecipeDetailActivity

            val adapter = activity2.nutrientAdapter!!
            // Payload replaces the nutrient list as a whole rather than being merged into it.
            adapter.items = uncheckedCast(payload)
            adapter.notifyDataSetChanged()

            activity2.showProgress(false)

            activity2.animateDecorBackground!!.visibility = View.VISIBLE

            // The description text is written only while the static isDirty flag is set, so
            // otherwise the view keeps its current text.
            if (RecipeDetailActivity.isDirty) activity2.descriptionText!!.text = activity2.description

            activity2.servesText!!.text = activity2.serves

            // A non-empty foodId shows the time row and sets weightSum to 3; an empty one hides it
            // and drops weightSum to 2, so the remaining two columns share the row.
            if (activity2.foodId.isNotEmpty()) {
                activity2.timeLayout!!.visibility = View.VISIBLE
                activity2.totalTimeText!!.text = activity2.foodId
                activity2.infoLayout!!.weightSum = 3f
            } else {
                activity2.timeLayout!!.visibility = View.GONE
                activity2.infoLayout!!.weightSum = 2f
            }

            val ingredientAdapter = activity2.ingredientAdapter
            // Both list adapters may be null; clear followed by addAll replaces their contents, so
            // running this again does not duplicate rows.
            if (ingredientAdapter != null) {
                val ingredients = activity2.ingredients
                ingredientAdapter.items.clear()
                ingredientAdapter.items.addAll(ingredients)
                ingredientAdapter.notifyDataSetChanged()
            }

            val directionAdapter = activity2.directionAdapter
            if (directionAdapter != null) {
                val directions = activity2.directions
                directionAdapter.items.clear()
                directionAdapter.items.addAll(directions)
                directionAdapter.notifyDataSetChanged()
            }
            Unit
        }

        5 -> {
            // Kinds 5, 6, 8, 9, 10, 11 and 13 all go to runAsync; kind 13 has no branch there and
            // lands in its final branch, which updates a macro.
            runAsync(p1 as AsyncScope)
            Unit
        }

        6 -> {
            runAsync(p1 as AsyncScope)
            Unit
        }

        7 -> {
            // Kind 7 is the UI half of kind 8: target is the plate adapter and payload the plates
            // loaded in the background.
            p1 as FoodPlatesFragment
            val adapter = target as PlateMenuAdapter

            adapter.items.clear()
            adapter.items.addAll(uncheckedCast(payload))
            adapter.notifyDataSetChanged()
            Unit
        }

        8 -> {
            runAsync(p1 as AsyncScope)
            Unit
        }

        9 -> {
            runAsync(p1 as AsyncScope)
            Unit
        }

        10 -> {
            runAsync(p1 as AsyncScope)
            Unit
        }

        11 -> {
            runAsync(p1 as AsyncScope)
            Unit
        }

        12 -> {
            val result = p1 as ChangeEvent
            val analyzer = target as NutritionImageAnalyzer

            // Text recognition results are processed on the Default dispatcher in GlobalScope,
            // while the camera frame is closed at once on the calling thread rather than after
            // processing finishes.
            MainScope.launch(CoroutineDispatchers.Default) {
                analyzer.process(result)
            }
            (payload as ImageFrame).close()
            Unit
        }

        13 -> {
            runAsync(p1 as AsyncScope)
            Unit
        }

        14 -> {
            p1 as BodyStatusEvent

            // The haptic click is performed before the event is forwarded to the callback held in
            // payload.
            CaloryUtils.performHapticClick(target as HapticFeedback)

            (payload as (BodyStatusEvent) -> Unit).invoke(p1)
            Unit
        }

        15 -> {
            val plan = p1 as FastingPlan
            val app = target as FastingPlanViewModel2
            val activity = payload as FastingPlanListActivity
            // The plan and the activity are captured into a kind-24 DispatchAction, which is
            // wrapped and passed to savePlan.
            val action = DispatchAction(24, plan, activity)

            // The selected plan and the stored plan id are set before the save is launched, so
            // both already reflect the new plan while the save runs.
            app.selectedPlan.value = plan
            AppStore.setFastingPlanId(plan, app.appData)
            val callback = CallbackWrapper(action, 5)
            d_2.C(app).launch {
                app.savePlan(callback)
            }
            Unit
        }

        16 -> {
            val showAlert = p1 as Boolean
            val app = target as FastingViewModel3
            app.showDialog.value = showAlert

            val application = payload as CaloryApplication
            // The stored flag is the inverse of the dialog state: showing the dialog stores false,
            // and hiding it stores true.
            PreferenceStore.putBoolean(application.prefs, "isFastingReminders", !showAlert)
            Unit
        }

        17 -> {
            val periodIndex = (p1 as Number).toInt()
            // Tab index to time range; unknown indexes fall back to a day
            val period = when (periodIndex) {
                0 -> TimeRange.DAY
                1 -> TimeRange.WEEK
                2 -> TimeRange.MONTH
                3 -> TimeRange.YEAR
                else -> TimeRange.DAY
            }

            val histViewModel = target as HistoryViewModel
            histViewModel.performHaptic(payload as HapticFeedback)
            histViewModel.period.value = period

            // For week, month and year the date resets to today, while the day view keeps its
            // chosen date; for example, index 2 gives MONTH, resets the date and then reloads with
            // loadForPeriod(true).
            if (period != TimeRange.DAY)
                histViewModel.dateState.setDate(DateHelper.getCurrentDate())

            histViewModel.loadForPeriod(true)
            Unit
        }

        18 -> {
            p1 as ScopeReceiver

            // The block runs before the cleaner is released, and payload may be null.
            val block = target as () -> Unit
            block.invoke()

            ResourceCleaner.release(payload as ResourceCleaner?)
            Unit
        }

        19 -> {
            val listIndex = (p1 as Number).toInt()
            val items = payload as List<*>
            // An index outside the list throws IndexOutOfBoundsException before the content lambda
            // is called.
            val item = items[listIndex]

            val itemContent = target as (Int, Any?) -> Any?
            itemContent.invoke(listIndex, item)
        }

        20 -> {
            val time = p1 as String
            val date = target as FoodLogViewModel
            val currentDate = date.timeText.value as String?

            val is24 = DateFormat.is24HourFormat(payload as BaseActivity)
            // With a 24-hour format the time is used as given, otherwise it is converted first;
            // seconds are fixed at ":00" and the date part comes from timeText.
            val timeString =
                (if (is24) time else DateHelper.convertTo24Hour(time)).let {
                    "$currentDate $it:00"
                }

            // Concatenating with an empty string turns the timestamp into the String that
            // timeState holds.
            date.timeState.value = "" + DateHelper.toTimestamp(timeString)
            Unit
        }

        21 -> {
            val listener = p1 as AddLogSheet?
            val sheet = target as AddLogSheet
            val activity = sheet.requireActivity()
            val app = sheet.app!!
            // The IntRef is read when invoke runs, so a selection written into it before then is
            // picked up.
            val selectedIndex = (payload as Ref.IntRef).element
            val items = sheet.items

            // The listener is cast as nullable but must be non-null here, since the !! throws
            // otherwise.
            sheet.resizeListener = MealTypeSelectAdapter(activity, app, selectedIndex, uncheckedCast(items), listener!!, false)

            val recyclerView = sheet.mealTypeList!!
            recyclerView.adapter = sheet.resizeListener

            val adapter = sheet.resizeListener!!
            // Once the new adapter is attached, the item at its selectedPosition becomes the
            // sheet's meal type.
            val item = adapter.data[adapter.selectedPosition]

            sheet.setMealType(item as MealType)
            Unit
        }

        22 -> {
            onError(p1 as Throwable?)
            Unit
        }

        23 -> {
            onError(p1 as Throwable?)
            Unit
        }

        24 -> {
            p1 as IOException
            val cursor = target as LockObject
            val removeIfSingle = payload as FileResource

            // markFailed runs while holding the lock object from target, so it is serialized with
            // any other code that synchronizes on the same object.
            synchronized(cursor) {
                removeIfSingle.markFailed()
            }
            Unit
        }

        else -> {
            // In this fallback branch target must be a Context, payload is a nullable String, and
            // p1 is passed on as the last argument.
            p1 as String?
            StatsUtils.sendConfigRequest(target as Context, payload as String?, p1)
            Unit
        }
    }

    /**
     * Shares the kind code with invoke; only kind 1 has a useful path, which runs the bound
     * statement and returns null.
     */
    fun runOnDatabase(db: SupportSQLiteDatabase): Any? {
        when (kind) {
            1 -> {
                val query = target as String
                val array = payload as Array<Any?>
                db.execSQL(query, array)
                return null
            }

            else -> {
                target as c_2
                db.r(null)
                throw NullPointerException()
            }
        }
    }

    /**
     * Each branch does its work on the calling thread and then posts a follow-up through runOnUi,
     * which is reached only if the work returned without throwing.
     */
    @Throws(IOException::class)
    fun runAsync(scope: AsyncScope) {
        when (kind) {
            5 -> {
                val activity = target as GoogleSyncActivity
                // The stream is closed in finally even if the write fails; an IOException then
                // propagates and the UI action is not posted.
                val writer = FileOutputStream(activity.errorLogFile)
                try {
                    val log = payload as StringBuffer
                    writer.write(log.toString().toByteArray(Charset.defaultCharset()))
                } finally {
                    writer.close()
                }
                scope.runOnUi(GoogleSyncAction(activity, 2))
            }

            6 -> {
                val water = target as u_2
                // Water tracking is updated with an UPDATE_GOAL event before the water activity
                // callback is posted.
                MacroUtils.updateWaterTracking(
                    0, water.a,
                    EventType.UPDATE_GOAL, false, 9
                )
                scope.runOnUi(CallbackDispatcher(payload as WaterTrackingActivity, 18))
            }

            8 -> {
                val fragment = target as FoodPlatesFragment
                val app = fragment.application!!
                // Plates are loaded here, and the kind-7 task built next applies them to the
                // adapter on the UI.
                val items = PlateDao.getAllPlates(app, false)
                scope.runOnUi(BackgroundTask(7, payload as PlateMenuAdapter, items))
            }

            9 -> {
                val db = target as SQLiteDatabase
                val helper = payload as CaloryDatabaseHelper

                // The three tables are cleared as separate statements in this order, and the quota
                // check is posted only after all three succeed.
                db.execSQL("delete from ${helper.logFoodTable}")
                db.execSQL("delete from ${helper.weightLogTable}")
                db.execSQL("delete from ${helper.recentLogTable}")

                scope.runOnUi(StartupSyncTask.quotaCheck)
            }

            10 -> {
                val app = target as CaloryApplication
                // The macros are copied into a fresh ArrayList before insertion, so the DAO gets
                // its own list rather than the payload.
                val items = ArrayList(payload as List<MacroObject>)

                MacroDao.insertMacros(app, items)
                scope.runOnUi(DefaultDataSetup(3, app))
            }

            11 -> {
                val app = target as CaloryApplication
                val db = app.dbManager.writableDatabase
                val values = ContentValues()
                val profile = payload as ProfileModel

                // The with block exposes the helper's column-name properties; the last-updated
                // date and the timestamp come from the current time, not from the profile.
                with(app.dbManager) {
                    values.put(userActivityLevel, profile.activityLevel)
                    values.put(userAllowManual, profile.allowManual)
                    values.put(userBirthdate, profile.birthdate)
                    values.put(userBurnedCaloryStartDate, profile.burnedCaloryStartDate)
                    values.put(userCaloryUnit, profile.caloryUnit.value)
                    values.put(userGender, profile.gender.value)
                    values.put(userHeight, profile.height)
                    values.put(userHeightUnit, profile.heightUnit.value)
                    values.put(userLastUpdatedDate, DateHelper.getCurrentDateString())
                    values.put(userName, profile.name)
                    values.put(userRecordId, profile.recordId)
                    values.put(userRecordName, profile.recordName)
                    values.put(userTimestamp, System.currentTimeMillis())
                    values.put(userWaterTrackingStartDate, profile.waterTrackingStartDate)
                    values.put(userWaterUnit, profile.waterUnit)
                    values.put(userWeight, profile.weight)
                    values.put(userWeightGoalType, profile.weightGoal.value)
                    values.put(userWeightPace, profile.pace)
                    values.put(userWeightTarget, profile.weightTarget)
                    values.put(userWaterGoal, profile.waterGoal)
                    values.put(userUpdatedGoal, profile.calculatedGoal)
                    values.put(userWeightUnit, profile.weightUnit.value)
                    values.put(userWeekStart, profile.weekstart.value)
                    // These flags are stored as integers, 1 for true and 0 for false.
                    values.put(userIsBurnedCalorie, if (profile.isBurnedCalorie) 1 else 0)
                    values.put(userIsWaterTracking, if (profile.isWaterTracking) 1 else 0)
                    values.put(userIsMacroEnabled, if (profile.isMacroEnabled) 1 else 0)
                    values.put(userIsCloudkitSync, if (profile.isCloudKitSync) 1 else 0)
                    values.put(userIsCloudkitUpdate, if (profile.isCloudKitUpdate) 1 else 0)
                    val where = "$userUniqueId = ?"
                    // The row is matched by uniqueId; if no row matches, nothing is written and
                    // the cleanup is still posted.
                    db.update(userProfileTable, values, where, arrayOf(profile.uniqueId))
                }

                scope.runOnUi(StartupSyncTask.cleanup)
            }

            else -> {
                // Reached by kind 13 as well as any other kind without its own branch.
                val app = target as CaloryApplication
                val item = payload as MacroObject
                MacroDao.updateMacro(app, item)
                scope.runOnUi(DefaultDataSetup(12, app))
            }
        }
    }

    /**
     * Handles completion, cancellation and error callbacks for kinds 0, 3, 22 and 23, each reading
     * target and payload in its own way.
     */
    fun onError(throwable: Throwable?) {
        when (kind) {
            0 -> {
                if (throwable != null) {
                    // On cancellation the task is marked as attempted; its tag and future
                    // references are cleared only when cancel(true) on the delegate succeeds.
                    if (throwable is CancellationException) {
                        // Cancel the pending future and release its references
                        val task = target as FutureTask<Any>
                        task.attemptedSetting = true
                        val future = task.future
                        if (future != null && future.delegate.cancel(true)) {
                            task.tag = null
                            task.future = null
                            task.cancellationFuture = null
                        }
                    } else {
                        val task = target as FutureTask<Any>
                        task.setException(throwable)
                    }
                } else {
                    val task = target as FutureTask<Any>
                    val future = payload as DeferredResult<Any>
                    task.set(future.getResult())
                }
            }

            3 -> {
                // The cancellation signal is optional and cancelled only if present; the job is
                // always cancelled, with no cause.
                val signal = target as CancellationSignal?
                signal?.cancel()

                (payload as CoroutineContextHolder).cancel(null)
            }

            22 -> {
                val carousel = target as CarouselView
                // Removes the pending runnable from the carousel's handler so it no longer runs.
                carousel.mainHandler.removeCallbacks(payload as Runnable)
            }

            else -> {
                (target as CompletionListener).complete(payload)
            }
        }
    }

    /**
     * The generic cast is not checked at runtime, so a wrong element type fails later where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> uncheckedCast(value: Any?): T = value as T
}
