/*
 * Ignores its argument and returns null when kind is 0 and Unit for any other kind; nullLambda and
 * checkLambda are shared instances of those two cases.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class SimpleLambda(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        return when (kind) {
            0 -> null
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val nullLambda = SimpleLambda(0)

        @JvmField
        val checkLambda = SimpleLambda(1)
    }
}
