/*
 * Returns the value of the ScrollState given as the second argument, ignoring the first; instance
 * is a shared copy.
 */
package app.ui.log

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Lambda

class ScrollStateBridgeLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? =
        (p1 as ScrollState).value

    companion object {
        @JvmField
        val instance = ScrollStateBridgeLambda(2)
    }
}
