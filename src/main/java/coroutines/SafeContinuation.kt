/*
 * Lets a suspending call either return its result directly or suspend and have the result
 * delivered later. The result field moves from UNDECIDED either to a stored result, or to
 * COROUTINE_SUSPENDED and then RESUMED. getOrThrow returns a result that has already arrived, and
 * otherwise marks the call as suspended so that a later resumeWith forwards to the delegate.
 * Compare-and-set through the field updater lets these two calls race without locks.
 */
package coroutines

import intrinsics.CoroutineSingletons
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import results.Failure

// Continuation that hands its result either straight back to the caller or, once suspended, to the delegate
class SafeContinuation<in T>(
    initialResult: CoroutineSingletons,
    val delegate: Continuation<T>
    ) : Continuation<T>, CoroutineStackFrame {

    constructor(delegate: Continuation<T>) : this(CoroutineSingletons.UNDECIDED, delegate)

    companion object {
        // The string "result" must match the property name, because the updater finds the volatile
        // field reflectively.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val RESULT_UPDATER: AtomicReferenceFieldUpdater<SafeContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                SafeContinuation::class.java, Any::class.java as Class<Any?>, "result")
    }

    @Volatile
    private var result: Any? = initialResult

    fun getOrThrow(): Any? {
        var result = result
        if (result === CoroutineSingletons.UNDECIDED) {
            // If this CAS fails, resumeWith has won the race, so the field is read again to pick
            // up the stored result.
            if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.UNDECIDED, CoroutineSingletons.COROUTINE_SUSPENDED)) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            result = this.result
        }
        return when {
            // RESUMED means the delegate has already received the result, so the caller must still
            // report suspension.
            result === CoroutineSingletons.RESUMED -> CoroutineSingletons.COROUTINE_SUSPENDED
            result is Failure -> throw result.exception
            result is Result<*> -> result.getOrThrow()
            else -> result
        }
    }

    override fun resumeWith(result: Result<T>) {
        // A failed CAS means the other side changed the state first, so the loop reads again. A
        // second resume after a result or RESUMED throws.
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                cur === CoroutineSingletons.UNDECIDED ->
                    if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.UNDECIDED, result)) return
                cur === CoroutineSingletons.COROUTINE_SUSPENDED -> {
                    if (RESULT_UPDATER.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, CoroutineSingletons.RESUMED)) {
                        delegate.resumeWith(result)
                        return
                    }
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override val context: CoroutineContext
        get() = delegate.context

    override fun toString(): String = "SafeContinuation for $delegate"
}
