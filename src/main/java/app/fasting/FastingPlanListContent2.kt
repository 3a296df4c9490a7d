/*
 * Runs as the sheet's column content with a composer passed by hand: invoke draws the title, the
 * switch row and, while the setting reads true, two time rows, then the close button. The switch,
 * each time row and the button all act through the view model: the switch through a
 * CallbackDispatcher built with it and 22, a tapped time row through its date picker, and the
 * button through a LaunchFlagJob built with the scope, the sheet state, the view model and 0.
 */
package app.fasting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.AnalyticsTracker
import app.calory.util.CaloryUtils
import app.ui.callbacks.CallbackDispatcher
import app.ui2.CaloryTextStyles
import ch.CommonUi
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingReminderViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Date

/**
 * The fasting reminders sheet: the start-fasting-reminders switch (stored as the app's setting), while
 * it is on the start and end reminder times, each tapped to pick another, and a button that closes
 * the sheet.
 */
class FastingPlanListContent2(
    private val application: CaloryApplication,
    private val activity: BaseActivity,
    private val viewModel: FastingReminderViewModel,
    private val containerColor: Long,
    private val backgroundColor: Long,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = composer.call {
        // Color's packed value, taken as a Long because CaloryText takes its colour in that form;
        // each text here reuses it.
        val black = colorResource(R.color.color_black).value.toLong()
        CaloryTextStyles.CaloryText(
            stringResource(R.string.str_fasting_reminders), Modifier.fillMaxWidth().padding(16.dp), 20, black, 3,
            typeface = CaloryUtils.getBoldTypeface(application)
        )
        // The label's weight(1f) takes the row's free width, which pushes the switch to the right
        // edge.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            CaloryTextStyles.CaloryText(
                stringResource(R.string.str_start_fasting_reminders), Modifier.weight(1f), 16, black,
                typeface = CaloryUtils.getMediumFont(application)
            )
            // Built anew on each composition and called with the switch's new checked value.
            val toggle = CallbackDispatcher(viewModel, 22)
            Switch(checked = viewModel.remindersEnabled.value, onCheckedChange = { toggle(it) })
        }
        // Both time rows leave the sheet when the setting reads false, and they come back on the
        // next composition after it reads true.
        if (viewModel.remindersEnabled.value) {
            // isEnd false picks the start time and true the end time, both here and in the picker
            // that a tap opens.
            ReminderTime(stringResource(R.string.str_start), viewModel.startDateState.value, false)
            ReminderTime(stringResource(R.string.str_end), viewModel.endDateState.value, true)
        }
        // currentComposer is the composer of this block, and 0 passes no changed flags.
        CommonUi.primaryButton(stringResource(R.string.str_close), containerColor, application, LaunchFlagJob(scope, sheetState, viewModel, 0), currentComposer, 0)
    }

    @Composable
    private fun ReminderTime(label: String, time: Date, isEnd: Boolean) {
        // clickable comes before padding, so the padded area is part of the tap target too.
        Row(
            Modifier.fillMaxWidth().clickable { viewModel.pickReminderDate(activity, isEnd) }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CaloryTextStyles.CaloryText(
                label, Modifier.weight(1f), 16, colorResource(R.color.detailTextColor).value.toLong(),
                typeface = CaloryUtils.getMediumFont(application)
            )
            // Formatted with the activity, so the time follows that context's clock settings.
            CaloryTextStyles.CaloryText(
                AnalyticsTracker.formatTime(activity, time), Modifier, 16, colorResource(R.color.color_black).value.toLong(),
                typeface = CaloryUtils.getBoldTypeface(application)
            )
        }
    }

    /**
     * Calls a composable lambda as a (Composer, Int) function on this composer, with 0 for its
     * changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
