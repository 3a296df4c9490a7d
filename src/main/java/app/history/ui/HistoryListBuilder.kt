/*
 * Fills the history LazyColumn: as a (LazyListScope) -> Unit it can be passed directly as list
 * content, and each invocation reads the current day list from the state and adds one item per
 * day, each drawn by a shared HistoryDayItem.
 */
package app.history.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.history.HistoryDayRow
import com.ralvotia.calory.utils.CaloryApplication
import androidx.lifecycle.LifecycleOwner as HistoryHandler
import app.calory.daily.HistoryDayDataModel
import app.calory.daily.HistoryViewModel

// Content of the history LazyColumn: one item per day held in the state.
class HistoryListBuilder(
    state: MutableState<ArrayList<HistoryDayDataModel>>,
    val logSummaryTitleColor: Color, private val baseactivity: BaseActivity,
    private val titleColor: Color, private val application: CaloryApplication,
    private val tabTitleSelectedColor: Color, private val onClickAction: (HistoryDayRow) -> Unit,
    private val viewmodel: HistoryViewModel, private val lifecycleOwner: HistoryHandler,
    private val ctx: Context,
    private val onActionEdit: (Any?) -> Unit,
    private val onActionDelete: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Kept as read-only State: the builder reads the list but never assigns it.
     */
    private val state: State<ArrayList<HistoryDayDataModel>> = state

    override fun invoke(scope: LazyListScope) {
        val dayList = state.value
        val count = dayList.size
        // One HistoryDayItem holds the list read above and serves every index, so items are
        // resolved against the same snapshot as count.
        val dayItem = HistoryDayItem(
            days = dayList, logSummaryTitleColor = logSummaryTitleColor, baseactivity = baseactivity,
            titleColor = titleColor, application = application, tabTitleSelectedColor = tabTitleSelectedColor,
            onClickAction = onClickAction, viewmodel = viewmodel, lifecycleOwner = lifecycleOwner,
            ctx = ctx, onActionEdit = onActionEdit, onActionDelete = onActionDelete)
        // With a null key, items are identified by position.
        scope.items(count = count, key = null, contentType = { null }) { index ->
            dayItem.invoke(this, index)
        }
    }
}
