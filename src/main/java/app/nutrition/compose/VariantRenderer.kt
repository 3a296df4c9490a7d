package app.nutrition.compose

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The restart lambda of the food detail's meal type (kind 0), quantity (1) and serving size (2) sections: composes
 * that section again with the arguments it was first composed with.
 */
class VariantRenderer(
    val viewModel: FoodLogViewModel, val appData: CaloryApplication, val primaryColor: Long,
    val activity: BaseActivity, val changed: Int, val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = updateChangedFlags(this.changed or 1)
        when (kind) {
            0 -> NutritionSectionsKt.mealTypeSection(viewModel, appData, primaryColor, activity, composer, flags)
            1 -> NutritionSectionsKt.quantitySection(viewModel, appData, primaryColor, activity, composer, flags)
            else -> NutritionSectionsKt.servingSizeSection(viewModel, appData, primaryColor, activity, composer, flags)
        }
    }
}
