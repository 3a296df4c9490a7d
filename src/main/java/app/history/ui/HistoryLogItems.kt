package app.history.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.calory.daily.HistoryViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.caloryLog.CaloryLog
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The logged entries of one history day, inside the day's card: one row per log with its edit and
 * delete actions (the rows of [CaloryLogListContent]), icons tinted with [iconTint].
 */
class HistoryLogItems(
    private val logs: ArrayList<*>,
    private val application: CaloryApplication,
    private val activity: BaseActivity,
    private val dayIndex: Int,
    private val viewModel: HistoryViewModel,
    @Suppress("UNUSED_PARAMETER") lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val onEdit: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
    private val iconTint: Color
) {
    @Composable
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val rows = CaloryLogListContent(
            ArrayList(logs as List<CaloryLog>), application, activity, dayIndex, viewModel, null, context,
            LogAction(onEdit), LogAction(onDelete), iconTint.value.toLong()
        )
        Column { rows.invoke(this, currentComposer, 0) }
    }
}

/** A row action, in the function type the rows take. */
private class LogAction(private val action: (Any?) -> Unit) : kotlin.jvm.functions.Function1<CaloryLog, Unit> {
    override fun invoke(log: CaloryLog) = action(log)
}
