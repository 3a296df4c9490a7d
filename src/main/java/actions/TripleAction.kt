package actions

import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.model.history.HistoryDayRow

/**
 * A UI step with three captured values; [kind] 22 shows the journal's meal rows and their logs on
 * MainActivity (first the activity, second the rows, third the logs by row).
 */
class TripleAction(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (first as MainActivity).showMealLogs(second as ArrayList<HistoryDayRow>, third as HashMap<HistoryDayRow, ArrayList<*>>)
        return Unit
    }
}
