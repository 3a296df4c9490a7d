@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g0

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import app.calory.daily.HistoryDayDataModel
import app.calory.daily.HistoryViewModel
import app.history.ui.HistoryListBuilder
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.model.history.HistoryDayRow
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.StateFlow

/** The history's day view. */
object HistoryComposables {
    /**
     * The picked day, meal by meal, as the day loader publishes it (dayRowsFlow): each meal's
     * header on [headerColor] with its add button in [accentColor], then its logs in a [cardColor]
     * card. A tap on a log opens it ([onLogClick]), a long press its edit dialog ([onLogLongClick]);
     * the add button runs [onAddClick] with the meal's row.
     */
    @Composable
    fun DailyHistory(
        viewModel: HistoryViewModel, headerColor: Long, accentColor: Long, application: CaloryApplication,
        activity: BaseActivity, cardColor: Long, onAddClick: (HistoryDayRow) -> Unit,
        onLogClick: (CaloryLog) -> Unit, onLogLongClick: (CaloryLog) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        val rows = (viewModel.dayRowsFlow as StateFlow<ArrayList<HistoryDayDataModel>>).collectAsState().value
        val state = remember { mutableStateOf(rows) }
        state.value = rows
        LazyColumn(
            Modifier.fillMaxSize(),
            content = HistoryListBuilder(
                state, Color(headerColor.toULong()), activity, Color(cardColor.toULong()), application,
                Color(accentColor.toULong()), onAddClick, viewModel, activity, activity,
                { onLogClick(it as CaloryLog) }, { onLogLongClick(it as CaloryLog) }
            )
        )
    }

    /**
     * [DailyHistory] for code that drives the composer by hand; the native ad is shown by the
     * rows' own ad slot, so it is not read here.
     */
    @JvmStatic
    fun dailyCaloryViewModel(
        viewModel: HistoryViewModel, headerColor: Long, accentColor: Long, application: CaloryApplication,
        activity: BaseActivity, cardColor: Long, @Suppress("UNUSED_PARAMETER") ad: NativeAd?,
        onAddClick: (HistoryDayRow) -> Unit, onLogClick: (CaloryLog) -> Unit, onLogLongClick: (CaloryLog) -> Unit,
        composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = {
            DailyHistory(viewModel, headerColor, accentColor, application, activity, cardColor, onAddClick, onLogClick, onLogLongClick)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The foot of the history's top panel: the picked period's title (its day or date range), as
     * the period's loader sets it, in [textColor].
     */
    @Composable
    fun HistoryFooter(viewModel: HistoryViewModel, textColor: Long) {
        val title = (viewModel.title as androidx.compose.runtime.State<*>).value?.toString().orEmpty()
        if (title.isNotEmpty()) {
            androidx.compose.material3.Text(
                title, Modifier.fillMaxWidth(), color = Color(textColor.toULong()),
                fontSize = androidx.compose.ui.unit.TextUnit(17f, androidx.compose.ui.unit.TextUnitType.Sp),
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    }

    /** [HistoryFooter] for code that drives the composer by hand. */
    @JvmStatic
    fun historyFooter(
        viewModel: HistoryViewModel, textColor: Long, @Suppress("UNUSED_PARAMETER") application: CaloryApplication,
        @Suppress("UNUSED_PARAMETER") haptic: androidx.compose.ui.hapticfeedback.HapticFeedback, composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = { HistoryFooter(viewModel, textColor) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
