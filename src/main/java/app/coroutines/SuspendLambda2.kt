package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the hand-written suspend lambdas: the subclass keeps its own label, [create] makes the
 * instance that runs for one call, and [invokeSuspend] runs it up to the next suspension. A
 * resume runs [invokeSuspend] again with the result; the final value goes to [completion].
 */
abstract class SuspendLambda2(
    val arity: Int,
    private val completion: Continuation<Any?>?,
) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun create(data: Any?, next: Continuation<*>): Continuation<Any?>

    abstract fun invokeSuspend(data: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(outcome))
    }
}
