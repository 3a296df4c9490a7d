/*
 * Replays g0.d_2.l with its saved arguments on the supplied composer. Only changedFlags has bit 0
 * set, so 2 becomes 3, before updateChangedFlags, and changedFlags2 passes as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.ui.layout.f_2

class ToggleWrapperContent(
    val enabled: Boolean,
    val shape: f_2,
    val width: Int,
    val height: Int,
    val onClick: () -> Unit,
    val content: qm.c_2<*, *, *, *>,
    val changedFlags: Int,
    val changedFlags2: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        g0.d_2.l(
            enabled,
            shape,
            width,
            height,
            onClick,
            content,
            composer,
            androidx.compose.runtime.updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
    }

}
