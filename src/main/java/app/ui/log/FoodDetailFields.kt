package app.ui.log

import androidx.appcompat.widget.AppCompatTextView
import app.calory.util.CaloryUtils
import app.meals.ServingSizeAdapter
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo
import com.ralvotia.calory.model.foodmodel.FoodModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication

// The food detail screen's members under the names that its log action (ActivityActionLambda kind 1) reads.

/** The food as the screen shows it: the chosen serving and quantity applied. */
fun FoodDetailActivity.currentFoodModel(): FoodModel = buildFoodModel()

val FoodDetailActivity.foodBasicInfo: FoodBasicInfo?
    get() = foodInfo

val FoodDetailActivity.caloryApplication: CaloryApplication?
    get() = app

val FoodDetailActivity.timeTextView: AppCompatTextView?
    get() = timeText

/** The meal types that the meal list shows. */
var ServingSizeAdapter.items: ArrayList<MealType>
    get() = meals
    set(value) {
        meals = value
    }

var ServingSizeAdapter.selectedIndex: Int
    get() = selectedPosition
    set(value) {
        selectedPosition = value
    }

/** "HH:mm" from the device's 12-hour time text. */
fun CaloryUtils.Companion.to24HourTime(time: String): String = convertTo24Hour(time)

fun CaloryUtils.Companion.currentDateTime(): String = getCurrentDateTimeString()
