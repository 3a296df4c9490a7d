package app.fasting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import cards.BodyStatusCards
import com.ralvotia.calory.activity.BaseActivity
import fasting.BodyStatusDataModel
import fasting.FastingViewModel2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.billing.AnalyticsTracker
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import utils.AppUtils
import widgets.Widgets

/**
 * The fast's end as one text: its day, then its time (in the device's 12 or 24 hour form), on a second line
 * when [multiline] (as [FastingViewModel3.formatDateLabel] gives it for a screen).
 */
internal fun FastingViewModel3.formatDatePair(multiline: Boolean): String {
    val end = computeEndDate()
    return AnalyticsTracker.formatDay(end) + (if (multiline) ",\n" else ", ") + AnalyticsTracker.formatTime(appData, end)
}

/** The duration row's title: "Fasting duration". */
object DurationRowTitle {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.str_fasting_duration), color = colorResource(R.color.color_black), fontSize = 16.sp,
            fontFamily = FontFamily(AppUtils.semiBoldFont(CaloryApplication.getAppInstance()))
        )
    }
}

/** A fasting card's row ([app.ui.state.ComposeStateFactory.showContent]). */
internal fun Widgets.RowWithCustomHeight(
    divided: Boolean, modifier: Modifier?, horizontalPadding: Int, verticalPadding: Int, title: Any?, content: Any,
    composer: Composer, changed: Int, defaults: Int
) = app.ui.state.ComposeStateFactory.showContent(divided, modifier, horizontalPadding, verticalPadding, title, content, composer, changed, defaults)

/**
 * A fast's body states in detail: for the fast that began at [startTime], the card of each state that begins
 * before [endTime] (its clock time, description and details), at most [limit] of them. A tap on a card or its
 * more-details link opens its details.
 */
internal fun Widgets.renderDetailScreen(
    viewModel: FastingViewModel2, app: CaloryApplication, activity: BaseActivity, startTime: Long, endTime: Long, limit: Long,
    composer: Composer, changed: Int
) = composer.callComposable {
    val rows = (viewModel.statusList.collectAsState().value as? List<*>).orEmpty().filterIsInstance<BodyStatusDataModel>()
    var begins = 0.0
    val shown = rows.filter { row ->
        val reached = startTime + (begins * 1000).toLong() < endTime
        begins += row.bodyStatus.duration
        reached
    }.take(limit.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(shown) { row ->
            val open: (Any?) -> Unit = { viewModel.statusList.value = ArrayList(rows.map { if (it == row) BodyStatusDataModel(it.bodyStatus, true, it.isActive, it.isSelectedBg) else it }) }
            BodyStatusCards.StatusCard(Modifier, row, startTime, app, viewModel, open, { open(row) })
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> Composer.callComposable(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
