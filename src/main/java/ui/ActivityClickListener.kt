package ui

import android.view.View
import com.ralvotia.calory.activity.food.FoodListingActivity

/**
 * The food listing's header taps: type 0 (back) leaves the screen; type 1 (cancel) ends the search: the
 * query is cleared, the keyboard closes and the cancel text goes.
 */
class ActivityClickListener(val activity: FoodListingActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (type == 0) {
            activity.onBackPressed()
        } else {
            val search = activity.searchEditText ?: return
            search.setText("")
            search.clearFocus()
            activity.app?.hideKeyboard(search)
            activity.cancelText?.visibility = View.GONE
        }
    }
}
