/*
 * Refreshes the food detail screen after a serving change, in two modes. Any mode other than 0
 * needs an AsyncScope. It copies progress and amounts from nutritionValues onto matching rows of
 * nutritionList, sorts that list, and then schedules a mode-0 updater with the same weight. Mode 0
 * ignores its argument. It writes the serving text and the calorie text, then posts
 * FoodDetailRefresher on the main looper.
 */
package app.food.callbacks

import android.os.Handler
import android.os.Looper
import app.async.CoroutineUtils
import app.calory.util.CaloryUtils
import app.error.AsyncScope
import app.text.regex.StringUtils
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.databasemodel.NutritionModel
import com.ralvotia.calory.model.databasemodel.NutritionWeight

internal class FoodDetailUpdater(private val activity: FoodDetailActivity, private val weight: NutritionWeight, private val mode: Int) : (Any?) -> Unit {
    /** The energy (kcal) of the serving that the activity last computed, filled into the shared food model. */
    private val energyValue get() = FoodStateHolder.foodModel!!.field_energy

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                when {
                    // Source type 7 always shows the bare label. For type 6, "Custom (gram):" and
                    // "Value per" labels show only the weight and unit, and other labels show the
                    // bare label. For any other type, those two label kinds also show just the
                    // weight and unit, while other labels show the label, a space, then the weight
                    // and unit. The label must be non-null for every type except 7.
                    activity.foodSourceType == 7 -> activity.gramText!!.text = weight.label
                    activity.foodSourceType == 6 -> if (StringUtils.startsWith(weight.label!!, "Custom (gram):", false) || StringUtils.startsWith(weight.label!!, "Value per", false)) {
                        activity.gramText!!.text = "${
                            weight.gm_weight
                        }${weight.servingUnit}"} else {
                        activity.gramText!!.text = weight.label
                    }
                    else -> if (StringUtils.startsWith(weight.label!!, "Custom (gram):", false) || StringUtils.startsWith(weight.label!!, "Value per", false))
                        activity.gramText!!.text = ("${weight.gm_weight}${weight.servingUnit}")
                    else
                        activity.gramText!!.text = ("${weight.label} ${weight.gm_weight}${weight.servingUnit}")
                }
                // energyValue reads FoodStateHolder.foodModel, which must be non-null by now.
                activity.calorySizeText!!.text = CaloryUtils.formatEnergy(energyValue.toDouble(), activity.app!!, true)

                // The refresher is posted 70 ms later on the main thread, so it runs after this
                // call has returned.
                Handler(Looper.getMainLooper()).postDelayed(FoodDetailRefresher(activity, 0), 70)
            }
            else -> {
                val scope = p1 as AsyncScope

                // Copy progress and amounts of matching nutrition values onto the nutrition list
                for (i in activity.nutritionValues!!.indices) {
                    val nutritionValue = activity.nutritionValues!![i]
                    for (j in activity.nutritionList.indices) {
                        val nutritionModel = activity.nutritionList[j] as NutritionModel
                        // A value is copied onto every row whose name contains it, with case
                        // counted. For example, "Fat" fills both "Fat" and "Saturated Fat". When
                        // several values match one row, the last one in nutritionValues wins.
                        if (StringUtils.contains(nutritionModel.name, nutritionValue.nutrition, false)) {
                            nutritionModel.progress = nutritionValue.progress
                            nutritionModel.amountValue = nutritionValue.amountValue
                        }
                    }
                }

                activity.nutritionList.sortWith(ComponentRegistry())
                // The mode-0 updater runs only after the copy and the sort are done.
                CoroutineUtils.doAsyncResult(scope, FoodDetailUpdater(activity, weight, 0))
            }
        }
    }
}

/** A nutrient row matches a value when its name contains the value's name; a missing name matches nothing. */
private fun StringUtils.contains(name: String?, part: String?, ignoreCase: Boolean) =
    name != null && part != null && name.contains(part, ignoreCase)
