package ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ralvotia.calory.activity.food.FoodListingActivity

/** The food listing's keyboard search key: a query that is not empty is searched, as a picked suggestion is. */
class SearchEditorActionListener(val activity: FoodListingActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val query = activity.searchEditText?.text?.toString().orEmpty()
        if (actionId != EditorInfo.IME_ACTION_SEARCH || query.isEmpty()) return false
        activity.onSuggestionClick(query)
        return true
    }
}
