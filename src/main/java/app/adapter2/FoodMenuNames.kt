package app.adapter2

import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.utils.CaloryApplication

// The food menu's row helpers under the names and argument names its binder calls them by.

/** A food row's click, as the binder names its arguments: the item, the row kind and the adapter. */
fun FoodItemClickListener(item: FoodMenuItem, type: Int, binder: FoodMenuAdapter): FoodItemClickListener =
    FoodItemClickListener(binder, item, type)

/** The user's energy unit (kcal or kJ), written after a food's energy. */
val CaloryUtils.Companion.energyUnit: String
    get() = AppStore.getCalorieUnit(CaloryApplication.getInstance())

/** The macro line of a food card ("F: 1g • C: 2g • P: 3g" with units when [addSpace]). */
object FoodMenuTexts {
    fun macroSummary(fat: Double, carbs: Double, protein: Double, addSpace: Boolean): String =
        app.background.task.FoodLogFormatter.macroSummary(fat, carbs, protein, addSpace)
}

/** A typed weight that may be missing (a custom serving's grams): missing reads as none. */
fun CaloryUtils.Companion.parseWeight(value: String?): Double = CaloryUtils.parseWeight(value ?: "0")
