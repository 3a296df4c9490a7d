package app.nutrition.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.food.ui.FoodDetailActions
import app.nutrition.ui.FoodLogViewModel
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The quantity section's card content (NutritionSectionsKt.quantitySection, kind 1): the quantity field over the view
 * model's quantity text, with the section's remembered focus holder and density. Done on the keyboard applies it as the
 * food detail's quantity action does (FoodDetailActions 2: an empty quantity becomes 1.0, the serving is recomputed)
 * and lets the field go.
 */
class SettingRowContent(
    val appData: CaloryApplication,
    val viewModel: FoodLogViewModel,
    val focusRequester: FocusRequester,
    val density: Density,
    val activity: BaseActivity,
    val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val focusManager = LocalFocusManager.current
            OutlinedTextField(
                value = viewModel.quantityText.value,
                onValueChange = { viewModel.quantityText.value = it },
                label = { Text(stringResource(R.string.str_quantity)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    FoodDetailActions(viewModel, 2).invoke()
                    focusManager.clearFocus()
                }),
                modifier = Modifier.fillMaxWidth().padding(12.dp).focusRequester(focusRequester)
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
