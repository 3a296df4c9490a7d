package app.food.callbacks

import com.ralvotia.calory.activity.food.FoodDetailActivity
import kotlin.jvm.internal.Ref

/**
 * The main-thread step after a food's servings, nutrients and meal types are loaded (from the
 * FatSecret response or from the database): names the food when a response gave its name, fills
 * the serving and meal lists, selects [servingIndex] and [mealPosition], then computes the
 * nutrients of the selected serving.
 */
internal class FoodDetailListsStep(
    private val activity: FoodDetailActivity,
    private val foodName: Ref.ObjectRef<String>?,
    private val brandName: Ref.ObjectRef<String>?,
    private val servingIndex: Ref.IntRef,
    private val mealPosition: Int
) : (Any?) -> Unit {

    /** The database path's step: no name to show. */
    constructor(activity: FoodDetailActivity, servingIndex: Ref.IntRef, mealPosition: Int, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(activity, null, null, servingIndex, mealPosition)

    override fun invoke(p1: Any?) {
        val name = foodName?.element
        if (!name.isNullOrEmpty()) {
            val brand = brandName?.element
            activity.foodNameText.text = if (brand.isNullOrEmpty()) name else "$name ($brand)"
        }
        val servings = activity.tempList
        val index = if (servingIndex.element in servings.indices) servingIndex.element else 0
        activity.servingSizeAdapter?.let { adapter ->
            adapter.items = ArrayList<Any>(servings)
            adapter.selectedPosition = if (servings.isEmpty()) -1 else index
            adapter.selectedLabel = if (servings.isEmpty()) "" else servings[index].label
            adapter.notifyDataSetChanged()
        }
        activity.mealTypeAdapter?.let { adapter ->
            adapter.meals = activity.mealTypes
            adapter.selectedPosition = mealPosition
            adapter.notifyDataSetChanged()
        }
        if (servings.isNotEmpty()) activity.updateNutrition(index, servings[index])
    }
}
