/*
 * Five shared one-argument actions picked by kind: DISMISS calls b on a c3.j0_2, SHOW and RESET
 * ignore the receiver, TOGGLE passes an h3.u_2 and h3.e_2.d to h3.q_2.c.a, and HIDE or any higher
 * kind builds a ScrollState.
 */
package app.ui.log

import androidx.compose.foundation.ScrollState
import c3.b
import h3.a
import kotlin.jvm.internal.Lambda

class SingletonActionLambda(
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        @JvmField val DISMISS = SingletonActionLambda(0)
        @JvmField val SHOW = SingletonActionLambda(1)
        @JvmField val RESET = SingletonActionLambda(2)
        @JvmField val TOGGLE = SingletonActionLambda(3)
        @JvmField val HIDE = SingletonActionLambda(4)
    }

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> (receiver as c3.j0_2).b()
            1 -> return em.n_2.a
            2 -> return em.n_2.a
            3 -> h3.q_2.c.a(receiver as h3.u_2, h3.e_2.d)
            else -> {
                // Creates a scroll state starting at the given position
                val enabledX3 = (receiver as Number).toInt()
                // A Float receiver is truncated, so 12.7 gives a ScrollState at 12.
                return ScrollState(enabledX3)
            }
        }
        return em.n_2.a
    }
}
