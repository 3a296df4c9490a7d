/*
 * Turns a three-argument callback into a call on the item provider's b.t. The first two arguments
 * are shifted by fixed offsets and paired with the stored constraints, then handed over with an
 * empty map and the third argument.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.foundation.lazy.layout.k0_2
import androidx.compose.foundation.lazy.layout.b
import androidx.compose.foundation.lazy.layout.t

class LazyMeasureAction(val itemProvider: androidx.compose.foundation.lazy.layout.j0_2, val constraints: Long, val offsetX: Int, val offsetY: Int, val kind: Int) : qm.c_2<Any?, Any?, Any?, Any?> {
    /**
     * Both kind values run the same call. p1 and p2 must be Numbers: with offsetX of 4, a p1 of
     * 100 reaches r0 as 104.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> (itemProvider as k0_2).b.t(lf.a_2.r0((p1 as Number).toInt() + offsetX, constraints), lf.a_2.q0((p2 as Number).toInt() + offsetY, constraints), emptyMap(), p3 as (Any?) -> Unit)
        else -> (itemProvider as k0_2).b.t(lf.a_2.r0((p1 as Number).toInt() + offsetX, constraints), lf.a_2.q0((p2 as Number).toInt() + offsetY, constraints), emptyMap(), p3 as (Any?) -> Unit)
    }
}
