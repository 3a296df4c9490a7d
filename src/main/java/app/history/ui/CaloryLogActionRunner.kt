package app.history.ui

import com.ralvotia.calory.model.caloryLog.CaloryLog
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Runs [action] on [log]; [mode] selects the branch, both of which do the same.
 */
class CaloryLogActionRunner(
    val action: Function1<CaloryLog, Unit>,
    val log: CaloryLog,
    val mode: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        // Both modes call action with log. The list passes 0 for edit and 1 for delete, so mode
        // only tags the instance.
        when (mode) {
            0 -> action.invoke(log)
            else -> action.invoke(log)
        }
        return Unit
    }
}
