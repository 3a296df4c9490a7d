/*
 * A CaloryLog callback that ignores its argument and returns Unit, for callers that need an action
 * but have nothing to run.
 */
package app.history.ui

import kotlin.Unit as Unit2
import com.ralvotia.calory.model.caloryLog.CaloryLog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Calorie-entry callback that does nothing.
 */
object CaloryLogNoOpAction : Lambda<Unit2>(1), Function1<CaloryLog, Unit2> {
    override fun invoke(log: CaloryLog): Unit2 = Unit2
}
