package content

import app.nutrition.compose.MealTypeListItem
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication

/** The meal settings list's row content for a list of meal types ([MealTypeListItem]). */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun RowContentLambda(mealTypes: ArrayList<*>, viewModel: FoodLogViewModel, application: CaloryApplication, selectedColor: Long) =
    MealTypeListItem(mealTypes as ArrayList<MealType>, viewModel, application, selectedColor)
