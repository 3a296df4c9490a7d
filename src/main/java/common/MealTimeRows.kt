package common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.fasting.MealTimeRowContent
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingReminderViewModel

/** The fasting reminders' breakfast time: its label and the time, tapped to pick another. */
@Composable
fun BreakfastTimeRow(activity: BaseActivity, viewModel: FastingReminderViewModel, application: CaloryApplication, color: Color) =
    MealTimeRow(1, activity, viewModel, application, color)

/** The fasting reminders' last meal time: its label and the time, tapped to pick another. */
@Composable
fun LastMealTimeRow(activity: BaseActivity, viewModel: FastingReminderViewModel, application: CaloryApplication, color: Color) =
    MealTimeRow(2, activity, viewModel, application, color)

@Composable
private fun MealTimeRow(kind: Int, activity: BaseActivity, viewModel: FastingReminderViewModel, application: CaloryApplication, color: Color) {
    val content = MealTimeRowContent(kind, color, activity, viewModel, application)
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        content(this)
    }
}
