/*
 * Runs one suspending call as a coroutine body: invoke makes a fresh task with create and runs
 * invokeSuspend, which at stage 0 sets stage to 1 and calls ctx.a with transaction. When that
 * returns COROUTINE_SUSPENDED, the later resume arrives with stage 1, passes result to d_2.Q and
 * finishes.
 */
package app.ui.log

import kotlin.coroutines.Continuation

class ScrollSuspendTask(
    @JvmField val ctx: g1.m_2,
    @JvmField val transaction: g1.k_2,
    continuation: Continuation<Any?>?,
) : km.h_2(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var stage: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Any?> =
        ScrollSuspendTask(ctx, transaction, continuation as Continuation<Any?>)

    override fun invoke(arg0: Any?, arg1: Any?): Any? =
        (create(arg0, arg1 as Continuation<*>) as ScrollSuspendTask).invokeSuspend(em.n_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = jm.a_2.COROUTINE_SUSPENDED
        val label = stage
        if (label != 0) {
            if (label != 1) {
                // Any other stage means resume reached a task never started through invoke.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result)
        } else {
            androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result)
            stage = 1
            if (ctx.a(transaction, this) === suspended) {
                return suspended
            }
        }
        return em.n_2.a
    }
}
