/*
 * A second CaloryLog callback, separate from CaloryLogNoOpAction, that likewise ignores the log
 * and returns Unit.
 */
package app.history.ui

import kotlin.Unit as Unit2
import com.ralvotia.calory.model.caloryLog.CaloryLog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Second calorie-entry callback that does nothing.
 */
object CaloryLogNoOpActionAlt : Lambda<Unit2>(1), Function1<CaloryLog, Unit2> {
    override fun invoke(log: CaloryLog): Unit2 = Unit2
}
