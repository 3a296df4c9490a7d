/*
 * Suspend lambda, taking only a continuation, that collects state derived from owner. It wraps
 * owner in a StateFlowAdapter of kind 1 and hands the flow to CoroutineLauncher.collectLatest
 * along with a StateCollectCoroutine that runs block on each value. label 0 starts the collection
 * and 1 is entered only when collectLatest resumes this coroutine. Any other label is rejected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.permission.ui

import app.coroutines.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CollectFlowCoroutine(
    val owner: AppHolder,
    completion: Continuation<Any?>?,
    val block: Function3<Any?, Any?, Any?, Any?>
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    var label = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return CollectFlowCoroutine(owner, completion as Continuation<Any?>, block)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as CollectFlowCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = StateFlowAdapter(owner, 1)
                // The collector is built with a null completion. Each invoke on it goes through
                // create, which makes a fresh instance holding the collected value, so this object
                // serves only as a template.
                val collector = StateCollectCoroutine(owner, null, block)
                label = 1
                if (CoroutineLauncher.collectLatest(flow, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failure passed back from the collection is rethrown here instead of completing
                // normally.
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
