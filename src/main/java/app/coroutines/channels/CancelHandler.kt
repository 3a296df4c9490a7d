/*
 * Wraps a callback, an element and a coroutine context as a handler that takes a Throwable and
 * ignores it. When invoked, it passes the stored element to the callback, and any exception that
 * results is routed to the context's exception handling.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines.channels

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext
import undelivered.catchUndeliveredElement

/**
 * Runs on cancellation of a channel operation and reports an element that could not be delivered.
 */
internal class CancelHandler(
    function: (Any?) -> Unit,
    element: Any?,
    context: CoroutineContext,
) : (Throwable) -> Unit {

    private val mode: Int = 1
    /**
     * The constructor arguments are kept as Any? and cast back to their real types where they are
     * used.
     */
    private val target: Any? = function
    private val element: Any? = element
    private val context: Any? = context

    override operator fun invoke(cause: Throwable) {
        when (mode) {
            0 -> {
                if (element !== SEGMENT_INFO_INTERRUPTED) {
                    val onUndeliveredElement = (target as SegmentChannel).onUndeliveredElement
                    com.google.android.gms.internal.ads.a_2.n(context)
                    throw NullPointerException()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = target as (Any?) -> Unit
                // The stored function is called with the element, and any exception is returned
                // here instead of thrown; a non-null result goes to handleCoroutineException with
                // the stored context.
                val exception = catchUndeliveredElement(function, element, null)
                if (exception != null) {
                    handleCoroutineException(context as CoroutineContext, exception)
                }
            }
        }
    }
}
