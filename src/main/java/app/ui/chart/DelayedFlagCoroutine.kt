package app.ui.chart

import kotlin.jvm.internal.Ref

/** Waits [timeoutMs] and then raises [elapsed]. */
suspend fun DelayedFlagCoroutine(timeoutMs: Long, elapsed: Ref.BooleanRef) {
    ch.h_2.E(timeoutMs)
    // Set only after the wait returns; nothing here resets it to false.
    elapsed.element = true
}
