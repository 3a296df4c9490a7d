@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.daily

/** Publishes the day's meal rows that HistoryBuilder built, then ends the loading state. */
class DayRowsCallback(private val viewModel: HistoryViewModel) : (Any?) -> Unit {
    override fun invoke(rows: Any?) {
        viewModel.dayRowsFlow.value = rows
        viewModel.loading.value = false
    }
}
