/*
 * Runs an endless coroutine loop that waits one second and then calls refreshProgress on the
 * fasting view model, resuming through label as a state machine. Unlike the minute loop, the first
 * refresh comes only after the first wait.
 */
package app.draw

import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.collections.ArrayOps
import app.coroutines.SuspendLambda2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.time.DurationUnit
import kotlin.time.Duration
import kotlin.time.toDuration
import fasting.FastingViewModel3
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Refreshes the fasting progress every second. */
class SecondRefreshCoroutine(
    @JvmField val fastingState: FastingViewModel3,
    require: Continuation<Any?>?,
) : SuspendLambda2(2, require),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField var label = 0

    /** The loop as the fasting screen's effect starts it, before its first run. */
    constructor(fastingState: FastingViewModel3) : this(fastingState, null)

    override fun create(data: Any?, next: Continuation<*>): Continuation<Any?> =
        SecondRefreshCoroutine(fastingState, next as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as SecondRefreshCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(data: Any?): Any? {
        val suspendedSentinel = COROUTINE_SUSPENDED
        val switch = this.label
        // Label 1 means a delay has just finished, so that pending refresh runs before the loop
        // waits again; label 0 goes straight to the first wait.
        if (switch != 0) {
            if (switch != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            d_2.Q(data)
            fastingState.refreshProgress()
        } else {
            d_2.Q(data)
        }
        while (true) {
            val companion = Duration.Companion
            val interval = 1.toDuration(DurationUnit.SECONDS)
            this.label = 1
            if (ArrayOps.delayDuration(interval, this) == suspendedSentinel) return suspendedSentinel
            // Reached only when the delay returns without suspending, which still gives exactly
            // one refresh per interval.
            fastingState.refreshProgress()
        }
    }
}
