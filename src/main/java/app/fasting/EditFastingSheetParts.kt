package app.fasting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.AnalyticsTracker
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import components.AppText
import fasting.FastingViewModel3
import fasting.reloadFastingCoroutine2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.DateUtils
import utils.AppUtils

/** The add/edit-fast sheet edits the log that [FastingViewModel3.fastingLog] holds; with none it adds a fast. */
internal val FastingViewModel3.isEditMode: Boolean get() = isEditing

/** The add/edit-fast sheet shows while [FastingViewModel3.showPicker] is set (the fasting log's plus sets it). */
internal val FastingViewModel3.isSheetVisible: MutableState<Boolean> get() = showPicker

/**
 * Saves the sheet's fast (the edited log, or a new one from the start and end dates; nothing when the end comes
 * first), reloads the finished fasts, then closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun FastingViewModel3.saveFasting(scope: CoroutineScope, sheetState: SheetState) {
    scope.launch {
        reloadFastingCoroutine2(this, this@saveFasting)
        sheetState.hide()
        isSheetVisible.value = false
    }
}

/**
 * The sheet's start and end of the fast, each its day and time in [color]; a tap on the day or the time opens
 * the date or time picker for it.
 */
@Composable
fun FastingTimeContent(app: CaloryApplication, color: Color, viewModel: FastingViewModel3, activity: BaseActivity) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        FastingTimeRow(stringResource(R.string.str_start), viewModel.startDate.value, false, app, color, viewModel, activity)
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
        FastingTimeRow(stringResource(R.string.str_end), viewModel.endDate.value, true, app, color, viewModel, activity)
    }
}

@Composable
private fun FastingTimeRow(
    label: String, date: java.util.Date, end: Boolean, app: CaloryApplication, color: Color,
    viewModel: FastingViewModel3, activity: BaseActivity
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        AppText(text = label, fontSize = 16, color = colorResource(R.color.color_black), fontFamily = AppUtils.semiBoldFont(app))
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(
                text = AnalyticsTracker.formatDay(date), fontSize = 16, color = color, fontFamily = AppUtils.regularFont(app),
                modifier = Modifier.clickable { FastingViewModel3.openDatePicker(viewModel, activity, end, false, 4) }.padding(8.dp)
            )
            AppText(
                text = AnalyticsTracker.formatTime(activity, date), fontSize = 16, color = color,
                fontFamily = AppUtils.regularFont(app),
                modifier = Modifier.clickable { FastingViewModel3.openTimePicker(viewModel, activity, end, false, 4) }.padding(8.dp)
            )
        }
    }
}

/** The sheet's summary of the fast: its length from start to end. */
@Composable
fun FastingOptionsContent(viewModel: FastingViewModel3, app: CaloryApplication) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = stringResource(R.string.str_fasting_duration), fontSize = 16, color = colorResource(R.color.color_black),
            fontFamily = AppUtils.semiBoldFont(app))
        AppText(
            text = DateUtils.formatDuration(DateUtils.durationBetween(viewModel.startDate.value, viewModel.endDate.value).seconds),
            fontSize = 16, color = colorResource(R.color.detailTextColor), fontFamily = AppUtils.regularFont(app)
        )
    }
}
