package app.collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * Helpers for hand-written coroutines: a delay that suspends the given continuation (the result
 * is COROUTINE_SUSPENDED until the delay has passed), and the overflow of an indexed loop.
 */
object ArrayOps {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delayMillis(millis: Long, continuation: Continuation<*>): Any? =
        (suspend { delay(millis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delayDuration(duration: Duration, continuation: Continuation<*>): Any? =
        (suspend { delay(duration) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
