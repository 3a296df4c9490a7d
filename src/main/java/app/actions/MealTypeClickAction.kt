package app.actions

import app.nutrition.ui.FoodLogViewModel

/** A meal type row of the food detail's meal list was tapped (kind 1): it becomes the log's meal and the list closes. */
class MealTypeClickAction(val viewModel: FoodLogViewModel, val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.selectedMealIndex.intValue = index
        viewModel.isDialogOpen.value = false
    }
}
