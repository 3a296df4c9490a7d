/*
 * Suspend lambda run for each value taken from the flow that CollectFlowCoroutine collects. create
 * stores the collected Snapshot2 in item. The body then calls block with owner.scope, that value
 * and itself as the continuation. label 0 starts the call, 1 resumes after block has suspended,
 * and any other value is rejected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.permission.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class StateCollectCoroutine(
    val owner: AppHolder,
    completion: Continuation<Any?>?,
    val block: Function3<Any?, Any?, Any?, Any?>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0
    /**
     * Set only by create, so it stays null on the template instance built with a null completion.
     */
    var item: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = StateCollectCoroutine(owner, completion as Continuation<Any?>, block)
        coroutine.item = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The incoming value is cast to Snapshot2 here, so a flow emitting another type fails
        // before block runs.
        return (create(p1 as Snapshot2, p2 as Continuation<*>) as StateCollectCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val value = item as Snapshot2
                val scope = owner.scope
                // label moves to 1 before block runs, so a suspended block resumes into branch 1
                // and is not called again for the same item.
                label = 1
                if (block.invoke(scope, value, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
