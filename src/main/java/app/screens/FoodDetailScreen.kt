package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.food.ui.FoodDetailActions
import app.nutrition.ui.FoodLogViewModel
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.databasemodel.NutritionWeight
import com.ralvotia.calory.model.mealtype.MealType
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The food detail screen: the food's name and energy for the picked serving, the servings to pick
 * from (the custom-gram one with its grams) and the quantity, the meal, the date and a stored log's
 * time (when the food can be logged), and the action button. [onIngredientsClick] closes the
 * screen, [onWeightSelected] follows a serving, grams or quantity change, [onScanClick] logs the
 * food and [onSaveClick] is the demo food's upgrade.
 */
@Composable
fun FoodDetailScreen(
    activity: FoodDetailsJetpackActivity,
    appData: CaloryApplication,
    viewModel: FoodLogViewModel,
    onIngredientsClick: () -> Unit,
    onScanClick: () -> Unit,
    onWeightSelected: () -> Unit,
    onSaveClick: () -> Unit
) {
    val accent = Color(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2))
    val black = colorResource(R.color.color_black)
    val gray = colorResource(R.color.grayColor)
    // The food's servings and nutrients load once the screen shows (from the bundled database, the user's food or FatSecret)
    androidx.compose.runtime.LaunchedEffect(viewModel) { app.nutrition.ui.LoadFoodDetailsCoroutine(viewModel, null).invoke(this, null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("\u2715", Modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onIngredientsClick).padding(6.dp), color = accent, fontSize = 20.sp)
        Spacer(Modifier.height(8.dp))
        val brand = viewModel.brandName
        Text(if (brand.isNullOrEmpty()) viewModel.foodName else "${viewModel.foodName} ($brand)", color = black, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
        Text("${viewModel.displayAmount} ${viewModel.calorieUnit}", color = accent, fontSize = 19.sp)
        Spacer(Modifier.height(16.dp))

        val weights: List<NutritionWeight> = viewModel.weightOptions ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val selectedWeight = (viewModel.selectedWeightIndex as State<Any?>).value as? Int ?: 0
        weights.forEachIndexed { index, weight ->
            // "Value per" names its amount, as the older detail's serving list does ("Value per 100.0 g")
            val label = if (weight.label == "Value per") "${weight.label} ${weight.gm_weight} ${weight.servingUnit}" else weight.label.orEmpty()
            Chip(label, index == selectedWeight, accent, black) {
                viewModel.selectWeight(index)
                onWeightSelected()
            }
            // The picked custom-gram serving takes its grams in a field of its own (customGramText), as the older
            // detail's custom row does; the energy follows the grams typed
            if (index == selectedWeight && weight.isCustomGram) {
                OutlinedTextField(
                    value = viewModel.customGramText.value,
                    onValueChange = { viewModel.customGramText.value = it; onWeightSelected() },
                    label = { Text(stringResource(R.string.str_custom_gram_label)) },
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = { FoodDetailActions(viewModel, 5).invoke() }),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(
            value = viewModel.quantityText.value,
            onValueChange = { viewModel.quantityText.value = it; onWeightSelected() },
            label = { Text(stringResource(R.string.str_quantity_label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))

        val meals = viewModel.mealTypes ?: arrayListOf<Any>()
        val mealIndex = viewModel.selectedMealIndex as MutableIntState
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            meals.forEachIndexed { index, meal ->
                meal as MealType
                Chip(appData.translateMealName(meal.meal_uniqueId.orEmpty(), meal.meal_title.orEmpty()), index == mealIndex.intValue, accent, black) {
                    mealIndex.intValue = index
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        if ((viewModel.showTimePicker as State<Any?>).value == true) {
            Spacer(Modifier.height(12.dp))
            Text("${stringResource(R.string.str_date)}: ${viewModel.dateText.value}", color = gray, fontSize = 16.sp)
            // A new log has no time until it is logged (saveFoodLog takes the current time); only a stored log's shows
            if (viewModel.timeText.value.isNotEmpty()) {
                Text("${stringResource(R.string.str_time)}: ${viewModel.timeText.value}", color = gray, fontSize = 16.sp)
            }
        }
        Spacer(Modifier.height(20.dp))
        val demo = viewModel.foodDetailType?.ordinal == 7
        Button(onClick = if (demo) onSaveClick else onScanClick, modifier = Modifier.fillMaxWidth()) {
            Text(viewModel.actionLabels.firstOrNull() ?: stringResource(R.string.str_log_food))
        }
    }
}

/** One choice of a list: filled with [accent] when [selected]. */
@Composable
private fun Chip(text: String, selected: Boolean, accent: Color, textColor: Color, onClick: () -> Unit) {
    Text(
        text,
        Modifier.padding(vertical = 3.dp).clip(RoundedCornerShape(8.dp))
            .background(if (selected) accent else Color.Transparent)
            .clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 6.dp),
        color = if (selected) Color.White else textColor,
        fontSize = 15.sp
    )
}
