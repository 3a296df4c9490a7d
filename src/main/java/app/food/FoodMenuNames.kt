package app.food

import android.widget.LinearLayout
import app.foodlog.RecentLogHeaderAdapter
import app.food2.RecentFoodFragment
import com.ralvotia.calory.activity.food.CommonFoodMenuActivity
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlin.math.atan2
import kotlin.math.roundToInt

// The food menu screen's views and state under the names that its logging callbacks (FoodMenuLambda) use.

/** The screen's root layout, that the logged-food message shows in. */
val CommonFoodMenuActivity.rootLayout: LinearLayout?
    get() = parentLayout

/** A food was logged: the recent foods reload when their tab shows. */
var CommonFoodMenuActivity.isFoodLogged: Boolean
    get() = isDataChanged
    set(value) {
        isDataChanged = value
    }

/** Reloads the shown tab's list after a food was logged. */
fun CommonFoodMenuActivity.updateUi(tabChanged: Boolean) = reloadList(tabChanged)

/** The recent foods' header, with its clear-all action. */
val RecentFoodFragment.listHeader get() = clearAllText

/** The text that shows when there are no recent foods. */
val RecentFoodFragment.emptyView get() = emptyText

val RecentFoodFragment.application: CaloryApplication? get() = appData

/** The meal types that the recent logs are grouped under. */
var RecentLogHeaderAdapter.items: ArrayList<*>?
    get() = mealTypes
    set(value) {
        mealTypes = value
    }

var RecentLogHeaderAdapter.application: CaloryApplication?
    get() = app
    set(value) {
        app = value
    }

/** The colour picker's pointer step. */
object ColorPickerSteps {
    /**
     * The hue in degrees (0 until 360, counter-clockwise from the right) at which [position] lies
     * around the centre of a picker of [size].
     */
    fun valueAt(size: Size, position: Offset): Int {
        val degrees = Math.toDegrees(atan2((size.height / 2 - position.y).toDouble(), (position.x - size.width / 2).toDouble()))
        return ((degrees + 360) % 360).roundToInt() % 360
    }
}
