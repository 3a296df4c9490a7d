/*
 * Turns one broadcast into a reload on the screen that registered this receiver. onReceive casts
 * the held target to the screen type that its kind names and calls that screen's reload steps, so
 * a target of the wrong type for its kind throws ClassCastException. Any kind not matched does
 * nothing. Both weight kinds go through reloadWeights, which starts the reload as a coroutine on
 * the screen's view model.
 */
package androidx.appcompat.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.food2.MyFoodFragment
import app.model.weight.ProgressViewModel
import app.model.weight.WeightSaveAction
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.activity.myfoods.MyFoodActivity
import com.ralvotia.calory.activity.settings.NotificationReminderActivity
import com.ralvotia.calory.activity.settings.UnitActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightLogActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity
import coroutines.CoroutineLauncher

/**
 * The screens' local-broadcast receiver: each screen builds one with itself and a kind, and a
 * broadcast reloads what that screen shows (5 the recent foods tab, 8 and 11 the user's foods, 9 the
 * reminders, 10 the units, 12 the fasting state, 13 and 14 the weight logs).
 */
class f0_2(val target: Any, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            // The flag is set before the refresh call, so the fragment refresh runs with
            // pendingRefresh already true.
            5 -> {
                val activity = target as CommonFoodMenuActivity
                activity.pendingRefresh = true
                activity.refreshCurrentFragment(false)
            }
            8 -> (target as MyFoodActivity).loadDatabaseFoods()
            9 -> {
                val activity = target as NotificationReminderActivity
                activity.updateListVisibility()
                activity.requestNotificationPermission(true)
            }
            10 -> (target as UnitActivity).populateUnitLists()
            11 -> (target as MyFoodFragment).setupAdapter()
            // A null stateHandler skips the reload. Otherwise the initial state loads first, then
            // the elapsed time and the phases are refreshed from it.
            12 -> (target as FastingActivity).stateHandler?.let {
                it.loadInitialState()
                it.updateElapsed()
                it.loadPhases()
            }
            13 -> reloadWeights((target as WeightLogActivity).weightLogState)
            14 -> reloadWeights((target as WeightTrackingActivity).weightTrackingState)
        }
    }

    /**
     * A null state skips the reload. Otherwise a WeightSaveAction runs in the view model's
     * viewModelScope, so it is cancelled when that view model is cleared.
     */
    private fun reloadWeights(state: ProgressViewModel?) {
        if (state != null) {
            CoroutineLauncher.launch(state.viewModelScope, null, null, WeightSaveAction(state, null), 3)
        }
    }
}
