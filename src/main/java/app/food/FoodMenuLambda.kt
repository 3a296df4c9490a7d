/*
 * Packs many unrelated callbacks into one callable whose four untyped slots are cast differently
 * for each mode. Modes 0 and 2 hand an animation frame to updateState: mode 0 clamps a registry
 * value and mode 2 turns value changes into scrolling. Mode 1 advances a set of timed animations,
 * mode 3 places arranged items and mode 4 starts a text input session. Modes 5 and 6 save a food
 * log through saveLog, mode 7 fills the recent-foods list and mode 8 routes a menu choice. Any
 * other mode maps a pointer position to a value. Callers must fill the slots with the types the
 * chosen mode casts to, or the call throws ClassCastException.
 */
package app.food

import app.foodlog.RecentLogHeaderAdapter
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcastManager2
import app.food.ColorPickerSteps as ColorPickerUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import app.billing.AppConstants
import app.billing.DateHelper
import concurrent.CoroutineUtils
import app.data.SharedInstances
import flow.MutableValue
import flow.ReadableValue
import app.food2.RecentFoodFragment
import geometry.Bounds
import gesture.PointerChange
import input.InputOptions
import input.InputService
import input.InputValue
import kotlinx.coroutines.CoroutineScope
import layout.ArrangedItem
import layout.ArrangementResult
import layout.Arranger
import app.ui.layout.PlateLogLambda
import placement.MeasureScope
import placement.PlacementScope
import scroll.ScrollHandler
import scroll.ScrollOwner
import text.DisposeHandle
import text.InputSessions
import text.InputState
import app.calory.util.CaloryUtils
import app.nutrition.ui.FoodLogViewModel
import kotlin.math.abs
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

// One class serves several small callbacks; mode selects which one runs.
class FoodMenuLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : (Any?) -> Any? {

    // Creates the mode 9 instance.
    constructor(
        onValueChange: (Int) -> Unit,
        enabledState: MutableValue,
        boundsState: MutableValue,
        valueState: MutableValue,
    ) : this(enabledState, boundsState, onValueChange, valueState, 9)

    /**
     * Handles one animation frame, branching on mode. Mode 0 syncs the registry with the frame and
     * clamps its value. If clamping changed the value, the clamped value is written to both the
     * registry state and the PlateRepository in second, and the optional listener in third runs.
     * The frame is then cancelled and the BooleanRef in fourth is set, which AnimationCoroutine
     * reports as end reason 1. Every other mode converts the change in frame value into a scroll.
     */
    fun updateState(pageFragmentFactory: PageFragmentFactory) {
        when (mode) {
            0 -> {
                // In mode 0 the slots hold the registry, the PlateRepository, an optional listener
                // and the interruption flag.
                val providedValues = first as ComponentRegistry
                Animations.syncState(pageFragmentFactory, providedValues.state)
                val appliedValue = pageFragmentFactory.valueState.value
                val updatedValue = ComponentRegistry.clampValue(providedValues, appliedValue)
                // Example: if clampValue maps a frame value of 120 to 100, the values differ, so
                // the animation stops at 100 instead of continuing.
                if (updatedValue != pageFragmentFactory.valueState.value) {
                    providedValues.state.valueState.value = updatedValue
                    (second as PlateRepository).valueState.value = updatedValue
                    (third as ((ComponentRegistry) -> Unit)?)?.invoke(providedValues)
                    pageFragmentFactory.cancel()
                    (fourth as Ref.BooleanRef).element = true
                    return
                }
                (third as ((ComponentRegistry) -> Unit)?)?.invoke(providedValues)
                return
            }

            else -> {
                // The FloatRef in first holds the previous frame value, so elapsed is the change
                // since the last frame. For example, a frame of 30 after a previous frame of 10
                // gives 20.
                val elapsed = (pageFragmentFactory.valueState.value as Number).toFloat() - (first as Ref.FloatRef).element
                // scrollBy reports how much of the requested delta it actually consumed, and that
                // amount can differ from the delta.
                val interpolatedElapsed = (second as ScrollHandler).scrollBy(elapsed)
                // This frame's value becomes the base for the next delta. The FloatRef in third
                // then receives the current velocity converted back to a float.
                first.element = (pageFragmentFactory.valueState.value as Number).toFloat()
                (third as Ref.FloatRef).element =
                    (pageFragmentFactory.converter.fromVector.invoke(pageFragmentFactory.velocityVector) as Number).toFloat()
                // A gap above 0.5 between requested and consumed scroll cancels the animation. For
                // example, requesting 20 and consuming 12 stops it.
                if (abs(elapsed - interpolatedElapsed) > 0.5f) {
                    pageFragmentFactory.cancel()
                }
                (fourth as ScrollOwner).javaClass
                return
            }
        }
    }

    /**
     * Logs a meal entry, then broadcasts a history change and runs the activity's post-log steps.
     * Mode 5 saves a Plate directly through settings and shows a confirmation message. The other
     * branch re-logs a RecentCaloryLog by launching PlateLogLambda on the importer scope and then
     * refreshes the activity UI.
     */
    fun saveLog() {
        when (mode) {
            5 -> {
                val plate = first as Plate
                val activity = second as CommonFoodMenuActivity
                // caloryApplication is asserted non-null, so an activity without it throws here
                // before anything is saved.
                val caloryApplication = activity.caloryApplication!!
                val mealType = third as MealType
                val dateHelper = DateHelper.dateHelper
                // date is the current time parsed back from its string form, while dateTime below
                // keeps the raw string. The current date string comes from fourth.
                val date = CaloryUtils.parseDateTime(CaloryUtils.getCurrentDateTimeString())
                val currentDate = fourth as String
                val dateTime = CaloryUtils.getCurrentDateTimeString()
                SharedInstances.settings.savePlateForMeal(plate, caloryApplication, mealType, date, currentDate, dateTime)
                val localBroadcastManager = LocalBroadcastManager2.getInstance(activity.caloryApplication!!)
                val intent = Intent(AppConstants.historyChangeAction)
                localBroadcastManager.sendBroadcast(intent)
                activity.runDelayedAction(activity.rootLayout!!, activity.getString(R.string.str_logged_successfully))
                // Records on the activity that a food log has been saved from this screen.
                activity.isFoodLogged = true
                BaseActivity.showInterstitialAfterFoodLog(activity)
            }

            else -> {
                val recentCaloryLog = first as RecentCaloryLog
                val mealType = second as MealType
                val activity = third as CommonFoodMenuActivity
                val caloryApplication = activity.caloryApplication!!
                val dateHelper = DateHelper.dateHelper
                val date = CaloryUtils.parseDateTime(CaloryUtils.getCurrentDateTimeString())
                val currentDate = fourth as String
                val dateTime = CaloryUtils.getCurrentDateTimeString()
                // The save is launched rather than awaited, so the broadcast below can go out
                // before the log has been written.
                CoroutineUtils.launch(
                    SharedInstances.importer,
                    PlateLogLambda(caloryApplication, date, currentDate, dateTime, recentCaloryLog, mealType, 4)
                )
                val localBroadcastManager = LocalBroadcastManager2.getInstance(activity.caloryApplication!!)
                val intent = Intent(AppConstants.historyChangeAction)
                localBroadcastManager.sendBroadcast(intent)
                activity.updateUi(false)
                BaseActivity.showInterstitialAfterFoodLog(activity)
            }
        }
    }

    /**
     * Dispatches on mode. Every branch returns Unit except mode 4, which returns a DisposeHandle.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 expects the frame to be a PageFragmentFactory. updateState then takes its
                // mode 0 path.
                updateState(value as PageFragmentFactory)
                return Unit
            }

            // Frame callback for a group of animations. value is the frame time, which a shared
            // clock in first can override. second holds the animation set and its start time,
            // third caches the last duration scale, and fourth supplies the coroutine context the
            // scale is read from.
            1 -> {
                val epochMillis = (value as Number).toLong()
                val sharedValue = (first as MutableValue).value as ReadableValue?
                val animationTime = if (sharedValue != null) (sharedValue.value as Number).toLong() else epochMillis
                val motionState = second as IndexedFunction
                val motionValue = motionState.startTimeNanos
                val keyframes = motionState.animations
                val coroutineScope = third as Ref.FloatRef
                val coroutineData = fourth as CoroutineScope
                // Timing restarts when nothing has started yet (start time Long.MIN_VALUE) or when
                // the duration scale has changed. Each entry is then marked to re-base its own
                // start time on the next pass.
                if (motionValue == Long.MIN_VALUE ||
                    coroutineScope.element != Animations.durationScale(coroutineData.coroutineContext)
                ) {
                    motionState.startTimeNanos = epochMillis
                    val itemCount = keyframes.size
                    if (itemCount > 0) {
                        val items = keyframes.content
                        var index = 0
                        do {
                            (items[index] as AnimationEntry).restartPending = true
                            index++
                        } while (index < itemCount)
                    }
                    coroutineScope.element = Animations.durationScale(coroutineData.coroutineContext)
                }

                // A scale of 0 skips animation: each entry jumps straight to its end value and
                // stays marked for restart.
                if (coroutineScope.element == 0f) {
                    val itemCount = keyframes.size
                    if (itemCount > 0) {
                        val items = keyframes.content
                        var index = 0
                        do {
                            val item = items[index] as AnimationEntry
                            item.valueState.value = item.animation.endValue
                            item.restartPending = true
                            index++
                        } while (index < itemCount)
                    }
                } else {
                    // Play time is the elapsed time divided by the scale. For example, 2,000,000
                    // elapsed with a scale of 2 gives a play time of 1,000,000.
                    val playTimeNanos = ((animationTime - motionState.startTimeNanos) / coroutineScope.element).toLong()
                    val itemCount = keyframes.size
                    var isInfinite = true
                    if (itemCount > 0) {
                        val items = keyframes.content
                        var index = 0
                        do {
                            val item = items[index] as AnimationEntry
                            if (!item.finished) {
                                item.runState.active.value = false
                                // An entry pending restart takes the current play time as its
                                // start, so its own timeline begins at zero.
                                if (item.restartPending) {
                                    item.restartPending = false
                                    item.startTime = playTimeNanos
                                }
                                val durationScaleNanos = playTimeNanos - item.startTime
                                item.valueState.value = item.animation.valueAt(durationScaleNanos)
                                item.finished = item.animation.isFinishedAt(durationScaleNanos)
                            }
                            // isInfinite stays true only if every entry has finished. A single
                            // unfinished entry clears it, which keeps runningState true.
                            if (!item.finished) {
                                isInfinite = false
                            }
                            index++
                        } while (index < itemCount)
                    }
                    motionState.runningState.value = !isInfinite
                }
                return Unit
            }

            2 -> {
                // Mode 2 also goes through updateState, but there it takes the scroll path, since
                // updateState only special-cases mode 0.
                updateState(value as PageFragmentFactory)
                return Unit
            }

            // Places each arranged item in list order, pairing item i with entry i of the IntArray
            // in third and with the layout direction of the measure scope in fourth. The array
            // must be at least as long as the item list.
            3 -> {
                val drawScope = value as PlacementScope
                val optics = first as ArrangementResult
                val flattenedElementLookup = optics.placeables
                val paintingDelegate = second as Arranger
                val maxSupportedElementSize = third as IntArray
                val dirtyRectProvider = fourth as MeasureScope
                val lookupSize = flattenedElementLookup.size
                if (lookupSize > 0) {
                    val elementLookup = flattenedElementLookup.content
                    var index = 0
                    do {
                        paintingDelegate.place(
                            drawScope,
                            elementLookup[index] as ArrangedItem,
                            maxSupportedElementSize[index],
                            dirtyRectProvider.layoutDirection
                        )
                        index++
                    } while (index < lookupSize)
                }
                return Unit
            }

            4 -> {
                // A session is started only when an input service exists and the input state
                // reports focus. The new session is stored back on that state.
                val matrix = first as InputService?
                if (matrix != null) {
                    val rendererState = second as InputState
                    if (rendererState.isFocused()) {
                        rendererState.inputSession = InputSessions.start(
                            matrix,
                            third as InputValue,
                            rendererState.processor,
                            fourth as InputOptions,
                            rendererState.onValueChange,
                            rendererState.onAction
                        )
                    }
                }
                // A new DisposeHandle is returned whether or not a session was started.
                return DisposeHandle()
            }

            5 -> {
                // Modes 5 and 6 both delegate to saveLog, which branches on mode again to choose
                // the Plate path or the recent-log path.
                saveLog()
                return Unit
            }

            6 -> {
                saveLog()
                return Unit
            }

            // Updates the fragment held in first, not the value argument. When that fragment has a
            // RecyclerView, it shows either the list with its header or the empty view, depending
            // on whether the food list is empty. It then installs a new header adapter and a
            // vertical linear layout manager.
            7 -> {
                val fragment = value as RecentFoodFragment
                val existingFragment = first as RecentFoodFragment
                if (existingFragment.recyclerView != null) {
                    val foodList = second as ArrayList<*>
                    // listHeader and emptyView are asserted non-null whenever recyclerView exists.
                    if (foodList.size > 0) {
                        existingFragment.recyclerView!!.visibility = View.VISIBLE
                        existingFragment.listHeader!!.visibility = View.VISIBLE
                        existingFragment.emptyView!!.visibility = View.GONE
                    } else {
                        existingFragment.recyclerView!!.visibility = View.GONE
                        existingFragment.listHeader!!.visibility = View.GONE
                        existingFragment.emptyView!!.visibility = View.VISIBLE
                    }
                    val activity = third as CommonFoodMenuActivity
                    val recentList = fourth as HashMap<*, *>
                    val recentView = existingFragment.application!!
                    val adapter = RecentLogHeaderAdapter()
                    adapter.mealLogMap = HashMap<Any?, Any?>()
                    ArrayList<Any?>()
                    adapter.activity = activity
                    adapter.items = foodList
                    // This map from fourth replaces the empty map assigned to mealLogMap a few
                    // lines earlier.
                    adapter.mealLogMap = recentList
                    adapter.application = recentView
                    adapter.inflater = LayoutInflater.from(activity)
                    val layoutManager = LinearLayoutManager(activity)
                    existingFragment.recyclerView!!.layoutManager = layoutManager
                    existingFragment.recyclerView!!.adapter = adapter
                }
                return Unit
            }

            // Hides the menu, then runs the callback whose localized title equals the chosen one:
            // second logs the food, third adds it to the user's foods and fourth upgrades. A title
            // that matches none of them only hides the menu.
            8 -> {
                val menuTitle = value as String
                val viewModel = first as FoodLogViewModel
                viewModel.showMenu.value = false
                val utils = AppConstants.utils
                when {
                    menuTitle == CaloryUtils.getString(R.string.str_log_food) ->
                        (second as (() -> Unit)).invoke()

                    menuTitle == CaloryUtils.getString(R.string.str_add_to_my_foods) ->
                        (third as (() -> Unit)).invoke()

                    menuTitle == CaloryUtils.getString(R.string.str_upgrade) ->
                        (fourth as (() -> Unit)).invoke()
                }
                return Unit
            }

            else -> {
                val event = value as PointerChange
                // In this mode the slots follow the secondary constructor: enabled state, bounds
                // state, Int callback and value state. Nothing happens while the enabled state is
                // false.
                val shouldStart = (first as MutableValue).value as Boolean
                if (shouldStart) {
                    val state = fourth as MutableValue
                    // The value is computed from the pointer position and the size of the stored
                    // bounds. It must be a Number, because it is read back and passed to the
                    // callback as an Int.
                    val progress = ColorPickerUtils.valueAt(((second as MutableValue).value as Bounds).size, event.position)
                    state.value = progress
                    (third as (Int) -> Unit).invoke((state.value as Number).toInt())
                }
                return Unit
            }
        }
    }
}
