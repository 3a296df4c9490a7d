/*
 * Runs an endless coroutine state machine that calls updateElapsed on the fasting view model and
 * then waits 60000 ms. label records whether the coroutine has suspended yet.
 */
package app.draw

import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.collections.ArrayOps
import app.coroutines.SuspendLambda2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import fasting.FastingViewModel3
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Updates the elapsed fasting time once a minute. */
class MinuteRefreshCoroutine(
    @JvmField val fastingState: FastingViewModel3,
    require: Continuation<Any?>?,
) : SuspendLambda2(2, require),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 before the first run and 1 once the loop has suspended in its delay; invokeSuspend rejects
     * any other value.
     */
    @JvmField var label = 0

    /** The loop as the fasting screen's effect starts it, before its first run. */
    constructor(fastingState: FastingViewModel3) : this(fastingState, null)

    override fun create(data: Any?, next: Continuation<*>): Continuation<Any?> =
        MinuteRefreshCoroutine(fastingState, next as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as MinuteRefreshCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(data: Any?): Any? {
        val savedState = COROUTINE_SUSPENDED
        val switch = this.label
        if (switch != 0 && switch != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        d_2.Q(data)
        // Each resume re-enters invokeSuspend from the top, so updateElapsed runs right after
        // every finished minute. The loop has no exit condition of its own.
        while (true) {
            fastingState.updateElapsed()
            this.label = 1
            if (ArrayOps.delayMillis(60000L, this) == savedState) return savedState
        }
    }
}
