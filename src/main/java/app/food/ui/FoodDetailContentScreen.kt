package app.food.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo

/**
 * The food detail screen as its activity sets it: the themed detail content with its back handler
 * (FoodDetailContent, index 1). The body reads the hosting activity's food, meal category and date, which
 * are [info], [mealCategory] and [date].
 */
@Composable
fun FoodDetailContent(info: FoodBasicInfo?, mealCategory: Int, date: String) {
    var context: Context = LocalContext.current
    while (context !is FoodDetailsJetpackActivity && context is ContextWrapper) context = context.baseContext
    FoodDetailContent(context as FoodDetailsJetpackActivity, 1).invoke(currentComposer, 0)
}
