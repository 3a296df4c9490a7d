package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Flow steps that compiled coroutines call with their own continuation. */
object CoroutineLauncher {
    /**
     * Collects [flow] with collectLatest, running [action] (a suspend (value) step) for each value;
     * returns COROUTINE_SUSPENDED while it runs, and [completion] is resumed when the flow ends.
     */
    @Suppress("UNCHECKED_CAST")
    fun collectLatest(flow: Flow<Any?>, action: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>): Any? {
        val step = action as suspend (Any?) -> Unit
        return (suspend { flow.collectLatest { step(it) } }).startCoroutineUninterceptedOrReturn(completion)
    }
}
