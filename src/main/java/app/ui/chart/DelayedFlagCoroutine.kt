package app.ui.chart

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Waits [timeoutMs] and then raises [elapsed]. */
suspend fun DelayedFlagCoroutine(timeoutMs: Long, elapsed: Ref.BooleanRef) {
    delay(timeoutMs)
    // Set only after the wait returns; nothing here resets it to false.
    elapsed.element = true
}
