/*
 * A zero-argument function that returns source.compute() when kind is 0 and the source itself
 * otherwise, computing anew on each call.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

class LazyThunk(
    val source: SuppliedValue,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> source.compute()
            else -> source
        }
}
