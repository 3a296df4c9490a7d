/*
 * Applies one fixed edit to FoodLogViewModel state, chosen by index, as a no-argument callback.
 * Indices 2 and 5 fill an empty quantity ("1.0") or gram field ("100") before reselectWeight, so
 * it never sees a blank field. Any index above 5 turns off saving.
 */
package app.food.ui

import app.nutrition.ui.FoodLogViewModel

class FoodDetailActions(val viewModel: FoodLogViewModel, val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> viewModel.showWeightPicker.value = true
            1 -> viewModel.showWeightPicker.value = false
            2 -> {
                if (viewModel.quantityText.value.isEmpty()) {
                    viewModel.quantityText.value = "1.0"
                }
                viewModel.reselectWeight()
            }
            3 -> viewModel.isDialogOpen.value = true
            4 -> viewModel.isDialogOpen.value = false
            5 -> {
                if (viewModel.customGramText.value.isEmpty()) {
                    viewModel.customGramText.value = "100"
                }
                viewModel.reselectWeight()
            }
            else -> viewModel.isSaveEnabled.value = false
        }
    }
}
