/*
 * Shows two tappable rows of whole numbers for a custom fasting plan: one from the view model's
 * hourOptions under the days label, one from allHours under the hours label. Each row outlines the
 * entry equal to the view model's current days or hours value. A tap records which row was used in
 * isDaysSelected, then launches hourAdjustCoroutine with the tapped number in a coroutine scope
 * tied to this composable.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingPlanViewModel2
import fasting.hourAdjustCoroutine
import kotlinx.coroutines.launch
import utils.AppUtils

/**
 * The custom plan's length under its row: the days and the hours that the view model offers, the chosen one
 * framed in [borderColor]; a tap sets it (hourAdjustCoroutine stores the length).
 */
@Composable
fun CustomPlanOptions(app: CaloryApplication, borderColor: Color, planViewModel: FastingPlanViewModel2) {
    // The scope survives recomposition and is cancelled when the composable leaves the
    // composition, taking any running adjustment with it.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth()) {
        // The flag is set synchronously before launch, so it already names the tapped row when the
        // coroutine starts.
        OptionRow(R.string.str_select_days, planViewModel.hourOptions, planViewModel.days.intValue, app, borderColor) {
            planViewModel.isDaysSelected = true
            scope.launch { hourAdjustCoroutine(planViewModel, it) }
        }
        OptionRow(R.string.str_select_hours, planViewModel.allHours, planViewModel.hours.intValue, app, borderColor) {
            planViewModel.isDaysSelected = false
            scope.launch { hourAdjustCoroutine(planViewModel, it) }
        }
    }
}

@Composable
private fun OptionRow(title: Int, options: List<*>, selected: Int, app: CaloryApplication, borderColor: Color, onSelect: (Int) -> Unit) {
    AppText(
        text = stringResource(title),
        fontSize = 14,
        color = colorResource(R.color.detailTextColor),
        fontFamily = AppUtils.regularFont(app)
    )
    LazyRow(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Options are matched to selected by value. For example, with hours at 16, only the chip
        // showing 16 gets the border; equal duplicates in a list would both be framed.
        items(options.size) { index ->
            val value = options[index] as Int
            val shape = RoundedCornerShape(8.dp)
            AppText(
                text = value.toString(),
                modifier = Modifier.clip(shape)
                    .then(if (value == selected) Modifier.border(1.5.dp, borderColor, shape) else Modifier)
                    .clickable { onSelect(value) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                fontSize = 16,
                color = colorResource(R.color.color_black),
                fontFamily = AppUtils.semiBoldFont(app)
            )
        }
    }
}
