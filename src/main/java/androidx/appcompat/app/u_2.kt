package androidx.appcompat.app

import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.activity.food.FoodDetailActivity
import listener.DateChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The food detail screens' date-picker callback: the picked day becomes the log's date, as
 * yyyy-MM-dd (kind 0 on the detail activity, kind 1 in the detail view model).
 */
class u_2(val target: Any, val kind: Int) : DateChangeListener {
    override fun onDateChanged(adjusted: Calendar) {
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(adjusted.time)
        when (kind) {
            0 -> (target as FoodDetailActivity).selectedDate = date
            else -> (target as FoodLogViewModel).dateText.value = date
        }
    }
}
