package app.food.callbacks

import com.ralvotia.calory.activity.food.FoodDetailActivity

/** Shows the food's nutrient rows, as updated and sorted, in the detail screen's nutrient list. */
internal class FoodDetailRefresher(private val activity: FoodDetailActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : Runnable {
    override fun run() {
        activity.adapter.items = ArrayList<Any>(activity.nutritionList)
        activity.adapter.notifyDataSetChanged()
    }
}
