/*
 * Loads the rows and meal types for AddLogDialog in two steps through the same class, with `kind`
 * choosing the step. The non-zero step takes an AsyncScope and rebuilds `fragment.items`: menu
 * marker plates first, then stored plates. It loads `selectedItems`, stores the chosen meal index
 * in `pendingB`, and posts a kind-0 instance with AsyncHelper.runOnUiThread. The kind-0 step
 * receives the dialog itself and copies `items` into the plate adapter. It then builds a
 * MealTypeSelectAdapter from `selectedItems` and `pendingB`, so it relies on the first step having
 * filled those fields.
 */
package app.calory.sheet

import app.error.AsyncScope
import app.helpers.CoroutineUtils as AsyncHelper
import app.data.PlateDao
import app.food.callbacks.MealChecker
import app.billing.FatSecretUtils
import app.calory.util.CaloryUtils
import app.meals.MealTypeSelectAdapter

import com.ralvotia.calory.model.plate.Plate
import com.ralvotia.calory.utils.CaloryApplication

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FragmentCallback(
    private val fragment: AddLogDialog,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // UI thread: show the loaded plates and meal types
                val addLogDialog = p1 as AddLogDialog
                // The fragment may have lost its activity by the time this step runs; skipping it
                // keeps requireActivity from throwing IllegalStateException.
                if (fragment.activity != null) {
                    val plateAdapter = fragment.plateSource!!
                    val data = fragment.items
                    val dataList = plateAdapter.dataList
                    // Clearing and then adding replaces the adapter's rows with the freshly built
                    // list instead of appending to old rows.
                    dataList.clear()
                    dataList.addAll(data)
                    plateAdapter.notifyDataSetChanged()
                    fragment.mealHelper = MealTypeSelectAdapter(
                        fragment.requireActivity(),
                        fragment.appInstance!!,
                        fragment.pendingB,
                        fragment.selectedItems,
                        addLogDialog,
                        true
                    )
                    fragment.mealTypeList!!.adapter = fragment.mealHelper
                    fragment.setMealType(fragment.mealHelper!!.meals[fragment.mealHelper!!.selectedPosition])
                }
            }
            else -> {
                // Background: build the plate list and pick the meal type to select
                val asyncScope = p1 as AsyncScope
                // The list is rebuilt from empty on each run: the foodDirectory marker always
                // comes first, then the optional barcode and water markers, then the stored
                // plates.
                fragment.items.clear()
                val list = fragment.items
                val plate = Plate()
                plate.foodDirectory = true
                list.add(plate)
                // When flagE is set, the barcode and water markers are left out, and the meal is
                // matched by category against `pendingA` instead of by time.
                if (!fragment.flagE) {
                    fragment.appInstance!!
                    if (CaloryApplication.isSupportedCountry()) {
                        val plate2 = Plate()
                        plate2.barcodeMenu = true
                        list.add(plate2)
                    }
                }
                if (FatSecretUtils.isMacroEnabled(fragment.appInstance!!) && !fragment.flagE) {
                    val plate3 = Plate()
                    plate3.waterMenu = true
                    list.add(plate3)
                }
                list.addAll(PlateDao.getAllPlates(fragment.appInstance!!, false))
                fragment.selectedItems = CaloryUtils.loadMealTypes(0, fragment.appInstance!!)
                val size = fragment.selectedItems.size
                var i = 0
                // Without flagE, each non-current meal sets `pendingB` to the last index until a
                // current one breaks the loop. With four meals and none current, the result is 3;
                // if the second is current, it is 1. With flagE and no match, or an empty list,
                // `pendingB` keeps its old value.
                while (i < size) {
                    val mealType = fragment.selectedItems[i]
                    if (fragment.flagE) {
                        if (mealType.meal_category != null && mealType.meal_category.toInt() == fragment.pendingA) {
                            fragment.pendingB = i
                            break
                        }
                    } else {
                        if (MealChecker.isCurrentMeal(mealType)) {
                            fragment.pendingB = i
                            break
                        }
                        fragment.pendingB = fragment.selectedItems.size - 1
                    }
                    i++
                }
                // Hands the result to the kind-0 step, which reads the `items`, `selectedItems`
                // and `pendingB` just set.
                AsyncHelper.runOnUiThread(asyncScope, FragmentCallback(fragment, 0))
            }
        }
    }
}
