package app.ui.log

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import app.adapter.PlatesAdapter
import app.adapter2.PlateMenuAdapter
import app.analytics2.FastingPlan
import app.food.callbacks.MyFoodAddHandler
import app.foodlog.FoodLogAdapter
import app.session.SessionViewModel
import app.session.SubscriberRecord
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import app.fasting.FastingRunnable
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import fasting.FastingViewModel3
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lf.runAddFoodFlow

/**
 * An action that runs once its caller says so (the log-food dialog's yes, a save's completion, a
 * tap). The tag picks what it does with first and second; each caller passes them in this order.
 */
class DispatchAction(val tag: Int, val first: Any?, val second: Any?) : Function0<Unit> {

    override fun invoke() {
        when (tag) {
            // A constraint flow's collector has gone: its record leaves the tracked state.
            17 -> (first as SessionViewModel).stateHolder.removeSubscriber(second as SubscriberRecord)
            // The plate picked in the food menu's plates tab is logged.
            19 -> (first as PlateMenuAdapter).menuActivity.logPlate(second as Plate)
            // A stored food is added to the picked meal.
            20 -> {
                val activity = first as CommonFoodMenuActivity
                runAddFoodFlow(activity, MyFoodAddHandler(second as MyFood, activity))
            }
            // The plate is saved through the add-log dialog that lists the plates.
            21 -> (first as PlatesAdapter).listener.savePlate(second as Plate)
            // A recent log is logged again for the selected date.
            22 -> (first as FoodLogAdapter).activity.logRecentFood(second as RecentCaloryLog)
            // The plan is saved: a fixed plan closes the picker, the custom one stays open for its hours.
            24 -> if (first as FastingPlan != FastingPlan.Custom) {
                (second as FastingPlanListActivity).onBack(null)
            }
            // The tapped fasting log becomes the view model's current log.
            27 -> (first as FastingViewModel3).fastingLog = second as FastingLogDataModel
            // The fasting screen's start/end button: the fast starts or ends and is saved, then the
            // timer follows the new state and the screen's interstitial step runs (FastingRunnable: the
            // ad, then the reminder sheet while it has never been opened).
            23 -> (second as FastingViewModel3).let { vm ->
                vm.viewModelScope.launch {
                    fasting.refreshFastingCoroutine(this, vm) {
                        vm.refreshFastingTimer()
                        (first as FastingActivity).runOnUiThread(FastingRunnable(first, 1))
                    }
                }
            }
            // The start-fasting screen's button: the fast starts (or, while one runs, ends) and is saved, then the
            // screen closes with RESULT_OK so that the screen that opened it reads the fasting state again.
            25 -> (first as FastingViewModel3).let { vm ->
                val activity = second as StartFastingActivity
                vm.viewModelScope.launch {
                    fasting.refreshFastingCoroutine(this, vm) {
                        activity.setResult(android.app.Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }
            else -> throw IllegalArgumentException("DispatchAction: no action for tag $tag")
        }
    }

    companion object {
        /** Writes the layout node's compound key hash and remembers it (the check around the call is the caller's). */
        @JvmStatic
        fun <T> updateKeyHash(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) {
            composer.updateRememberedValue(hash)
            composer.apply(key, setter)
        }

        /** Materializes the node's modifier, then opens the content group with [key]. */
        @JvmStatic
        fun <T> startContent(
            changed: Int,
            content: (SkippableUpdater<T>, Composer, Int) -> Unit,
            updater: SkippableUpdater<T>,
            composer: Composer,
            key: Int
        ) {
            content(updater, composer, changed)
            composer.startReplaceableGroup(key)
        }

        /** Closes four levels in order: a node where the flag is true, a group where it is false. */
        @JvmStatic
        fun endNodes(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
            for (node in booleanArrayOf(first, second, third, fourth)) {
                if (node) composer.endNode() else composer.endReplaceableGroup()
            }
        }
    }
}
