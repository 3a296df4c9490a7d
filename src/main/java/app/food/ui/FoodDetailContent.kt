/*
 * Builds the food detail screen for FoodDetailsJetpackActivity as a composable function object
 * selected by index. Any index other than 0 wraps a new index-0 instance in CaloryTheme and
 * registers a back handler. Index 0 gets the FoodLogViewModel through its factory and copies the
 * activity's food info, date and meal category into it. It then sets time-picker visibility and
 * action labels from the food's detail type, starts loading meal types, and renders
 * FoodDetailScreen with index-keyed callbacks. The file-level suppression allows references to
 * otherwise invisible members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.food.ui

import an.l0_2
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import app.nutrition.ui.loadMealTypes
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.nutrition.ui.FoodLogViewModel
import app.nutrition.ui.FoodLogViewModelFactory
import app.screens.CaloryTheme
import app.screens.FoodDetailScreen
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.myfood.MyFood
import kotlinx.coroutines.launch
import unnamed.FoodDetailType

class FoodDetailContent(val activity: FoodDetailsJetpackActivity, val index: Int) : (Composer, Int) -> Unit {
    @Composable fun Content(composer: Composer, changed: Int) {
        // Skips the group when the changed bits report no change and the composer is skipping.
        // invoke always passes 0, so calls made through invoke never take this path.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (index) {
            0 -> {
                val app = activity.appData
                val factory = FoodLogViewModelFactory(app)
                // viewModel() reuses the same instance across recompositions. The assignments
                // below still run on every composition, copying the activity's values over the
                // view model's state each time.
                val viewModel: FoodLogViewModel = viewModel(factory = factory)

                viewModel.foodInfo = activity.foodBasicInfo
                // Null foodBasicInfo gives false, so a missing food is treated as a new entry.
                viewModel.isSaving = activity.foodBasicInfo?.isServingInfo() ?: false
                viewModel.dateText.value = activity.selectedDate
                if (!viewModel.isSaving) {
                    viewModel.quantityText.value = "1.0"
                } else {
                    viewModel.quantityText.value = "${viewModel.foodInfo?.servingQuantity}"
                    // On this path foodInfo, dtString and timestamp must be non-null, because the
                    // !! operators throw otherwise. A recentFood entry keeps the activity's
                    // selected date even when it carries a date string.
                    if ((viewModel.foodInfo!!.dtString!!.length > 0) && (viewModel.foodInfo!!.foodDetailType != FoodDetailType.recentFood)) {
                        viewModel.dateText.value = viewModel.foodInfo!!.dtString!!
                    }
                    if (viewModel.foodInfo!!.timestamp!!.length > 0) {
                        viewModel.timeText.value = viewModel.foodInfo!!.timestamp!!
                    }
                }
                viewModel.foodInfo?.let { fi ->
                    // Branches on the declaration order of FoodDetailType
                    when (fi.foodDetailType.ordinal) {
                        // Ordinal 3 is not listed and falls to the else branch.
                        0, 1, 2 -> {
                            if (MyFood.isDisabledUserInteraction()) {
                                viewModel.showTimePicker.value = false
                            } else {
                                viewModel.actionLabels =
                                    listOf(CaloryUtils.getResourceString(R.string.str_log_food), CaloryUtils.getResourceString(R.string.str_add_to_my_foods))
                                viewModel.showTimePicker.value = true
                            }
                        }

                        // Hides the picker and leaves actionLabels as they were.
                        4, 5, 6 -> {
                            viewModel.showTimePicker.value = false
                        }

                        7 -> {
                            viewModel.actionLabels = listOf(CaloryUtils.getResourceString(R.string.str_upgrade))
                            viewModel.showTimePicker.value = true
                        }

                        else -> {
                            // Reached by ordinal 3 and any ordinal above 7. It shows the picker
                            // and does not set labels.
                            viewModel.showTimePicker.value = true
                        }
                    }
                }
                val mealCategory = activity.selectedMealCategory
                // The launch runs in viewModelScope, so it outlives the composition. It starts
                // again on every composition of this branch.
                viewModel.viewModelScope.launch(l0_2.b) {
                    viewModel.loadMealTypes(mealCategory)
                }
                FoodDetailScreen(
                    activity = activity,
                    appData = activity.appData,
                    viewModel = viewModel,
                    onIngredientsClick = FoodDetailActivityAction(activity, 0),
                    onScanClick = FoodDetailViewModelAction(viewModel, activity, 0),
                    onWeightSelected = FoodDetailViewModelAction(viewModel, activity, 1),
                    onSaveClick = FoodDetailActivityAction(activity, 2)
                )
            }

            else -> {
                // Example: FoodDetailContent(activity, 1) draws the themed index-0 screen and
                // sends the back press to FoodDetailActivityAction index 3.
                CaloryTheme(content = FoodDetailContent(activity, 0))
                BackHandler(onBack = FoodDetailActivityAction(activity, 3))
            }
        }
    }

    /** The content as the screen's ComposeView runs it: [Content] on the given composer. */
    override fun invoke(composer: Composer, changed: Int) {
        // The inner call reads currentComposer, which is the composer the outer cast call
        // receives.
        val content: @Composable () -> Unit = { Content(currentComposer, 0) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

private fun com.ralvotia.calory.model.foodmodel.FoodBasicInfo.isServingInfo() = isServingInfo

private fun MyFood.Companion.isDisabledUserInteraction() = isDisabledUserInteraction
