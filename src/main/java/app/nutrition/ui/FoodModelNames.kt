package app.nutrition.ui

import com.ralvotia.calory.model.foodmodel.FoodModel

// The food model's flag and the view model's energy text under the names that this package's save steps use.

internal var FoodModel.addedSugarsMigrated: Boolean
    get() = isAddedSugarsMigrated
    set(value) {
        isAddedSugarsMigrated = value
    }

internal fun formatEnergy(viewModel: FoodLogViewModel, food: FoodModel): String = FoodLogViewModel.formatEnergy(viewModel, food)

/** setIntValue, as the meal-type step calls it. */
internal fun androidx.compose.runtime.MutableIntState.j(value: Int) {
    intValue = value
}
