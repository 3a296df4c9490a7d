package app.fasting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.billing.AnalyticsTracker
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import fasting.TimerDataModel2
import java.util.Date

// The cards of the fasting screen's box (FastingScreenContent), each the content of a rounded card.

/**
 * The main card: the time fasted so far (hours, minutes, seconds of the view model's timer), the
 * share of the plan that it is, and the plan, whose tap opens the plan list ([onChangePlan]).
 */
class MainCardContent(
    private val density: Density,
    private val onChangePlan: Function0<*>,
    private val viewModel: FastingViewModel3,
    private val application: CaloryApplication,
    private val rowColor: Long,
    private val backgroundColor: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.call {
        val timer = viewModel.timer.value as TimerDataModel2
        val black = colorResource(R.color.color_black).value.toLong()
        CaloryTextStyles.CaloryText(
            String.format("%02d:%02d:%02d", timer.hours, timer.minutes, timer.seconds),
            Modifier.fillMaxWidth().padding(top = 16.dp), 40, black, 3,
            typeface = CaloryUtils.getBoldTypeface(application)
        )
        LinearProgressIndicator(
            progress = { viewModel.progress.coerceIn(0.0, 1.0).toFloat() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            color = colorResource(R.color.blue),
            trackColor = Color(rowColor.toULong())
        )
        CaloryTextStyles.CaloryText(
            viewModel.formatPlanLabel(viewModel.isFasting()),
            Modifier.fillMaxWidth().clickable { onChangePlan() }.padding(bottom = 16.dp), 18,
            colorResource(R.color.detailTextColor).value.toLong(), 3,
            typeface = CaloryUtils.getMediumFont(application)
        )
    }
}

/** The start card: when the fast began; a tap picks another start day, then its time. */
class LeftCardContent(
    private val viewModel: FastingViewModel3,
    private val density: Density,
    private val activity: BaseActivity,
    private val application: CaloryApplication,
    private val backgroundColor: Long,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.call {
        val start = viewModel.startDate.value as Date
        DateCard(
            stringResource(R.string.str_start),
            AnalyticsTracker.formatDay(start) + ",\n" + AnalyticsTracker.formatTime(activity, start),
            application,
            Modifier.clickable { FastingViewModel3.openDatePicker(viewModel, activity, false, true, 0) }
        )
    }
}

/** The end card: when the fast ends by its plan. [kind] is the compiled lambda's case number. */
class RightCardContent(
    private val viewModel: FastingViewModel3,
    private val activity: BaseActivity,
    private val application: CaloryApplication,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.call {
        DateCard(stringResource(R.string.str_end), viewModel.formatDateLabel(activity, true), application, Modifier)
    }
}

/** The main button's tap: [onConfirm] (start or end the fast). [kind] is the compiled lambda's case number. */
class ButtonClickAction(
    private val density: Density,
    private val onConfirm: Function0<*>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        onConfirm()
    }
}

@Composable
private fun DateCard(title: String, date: String, application: CaloryApplication, modifier: Modifier) {
    CaloryTextStyles.CaloryText(
        title, modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, end = 12.dp), 16,
        colorResource(R.color.detailTextColor).value.toLong(), typeface = CaloryUtils.getMediumFont(application)
    )
    Spacer(Modifier.height(4.dp))
    CaloryTextStyles.CaloryText(
        date, modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, bottom = 12.dp), 17,
        colorResource(R.color.color_black).value.toLong(), typeface = CaloryUtils.getBoldTypeface(application)
    )
}

@Suppress("UNCHECKED_CAST")
private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
