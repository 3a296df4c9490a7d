package app.activity

import com.ralvotia.calory.activity.plates.AddPlateActivity
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Loads the foods of the edited plate. Kind 1 runs in the background and
 * hands over to kind 0 on the UI thread, which refreshes the list and totals.
 */
class AddPlateCallback(
    private val activity: AddPlateActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                activity.plateAdapter!!.setItems(activity.plateFoods)
                activity.updateTotals()
            }
            else -> {
                // Only kind 1 receives an AnkoAsyncContext; kind 0 never reads the receiver, so
                // this cast must stay in the background branch.
                val scope = receiver as AnkoAsyncContext<*>
                // addAll appends without clearing, so each run adds this plate's foods again.
                activity.plateFoods.addAll(
                    activity.app!!.dbManager.getFoodModelsForPlate(activity.plate!!.uniqueId))
                // The adapter is touched only from the UI thread, so the refresh goes through kind
                // 0 there.
                scope.uiThread(AddPlateCallback(activity, 0))
            }
        }
    }
}
