/*
 * A HistoryDayRow callback that ignores the row and returns Unit, for day rows that need no
 * action.
 */
package app.history.ui

import kotlin.Unit as Unit2
import com.ralvotia.calory.model.history.HistoryDayRow
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Day-row callback that does nothing.
 */
object HistoryDayRowNoOpAction : Lambda<Unit2>(1), Function1<HistoryDayRow, Unit2> {
    override fun invoke(row: HistoryDayRow): Unit2 = Unit2
}
