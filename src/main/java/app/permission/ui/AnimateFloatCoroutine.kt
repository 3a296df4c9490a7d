/*
 * Runs one suspend step against a SheetState: when invoked with a scope it calls
 * owner.animator.animate with the stored float and then finishes. ModifierLambda kind 2 launches
 * it and attaches a completion handler. The label field records progress: 0 starts the animation,
 * 1 resumes after it suspended, and any other value is rejected as a resume without a start.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.permission.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

internal class AnimateFloatCoroutine(
    val owner: SheetState,
    val value: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Builds a fresh instance bound to the new continuation, carrying over the same owner and
        // target value.
        return AnimateFloatCoroutine(owner, this.value, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as AnimateFloatCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                // label is set to 1 before the call so that, if animate suspends, the later resume
                // enters branch 1 and does not start the animation a second time.
                if (owner.animator.animate(value, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
