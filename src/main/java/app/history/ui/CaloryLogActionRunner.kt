package app.history.ui

import kotlin.Unit as Unit2
import com.ralvotia.calory.model.caloryLog.CaloryLog
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Runs [action] on [log]; [mode] selects the branch, both of which do the same.
 */
class CaloryLogActionRunner(
    val action: Function1<CaloryLog, Unit2>,
    val log: CaloryLog,
    val mode: Int
) : Lambda<Unit2>(0), Function0<Unit2> {
    override fun invoke(): Unit2 {
        // Both modes call action with log. The list passes 0 for edit and 1 for delete, so mode
        // only tags the instance.
        when (mode) {
            0 -> action.invoke(log)
            else -> action.invoke(log)
        }
        return Unit2
    }
}
