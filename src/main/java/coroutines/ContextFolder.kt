package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Fold step over context elements: mode 0 joins them into a string, any other mode merges them into one context
class ContextFolder(val mode: Int) : Function2<Any?, CoroutineContext.Element, Any?> {
    companion object {
        @JvmField
        val joiner = ContextFolder(0)

        @JvmField
        val contextMerger = ContextFolder(1)
    }

    /**
     * Mode 0 expects a String accumulator and mode 1 a CoroutineContext; any other seed fails the
     * cast.
     */
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (mode) {
        0 -> {
            acc as String
            // An empty accumulator means this is the first element, so no separator: "A", then "A,
            // B".
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        else -> {
            acc as CoroutineContext
            var result: CoroutineContext = acc
            // Removing the element's key first means a later element replaces an earlier one with
            // the same key.
            val left = result.minusKey(element.key)
            if (left === EmptyCoroutineContext)
                result = element
            else {
                // make sure interceptor is always last in the context (and thus is fast to get when present)
                val interceptor = left[ContinuationInterceptor]
                if (interceptor == null)
                    result = left + element
                else {
                    // The interceptor is lifted out and wrapped around the rest, so it stays
                    // outermost whatever is folded in.
                    val left1 = left.minusKey(ContinuationInterceptor)
                    if (left1 === EmptyCoroutineContext)
                        result = element + interceptor
                    else
                        result = left1 + element + interceptor
                }
            }
            result
        }
    }
}
