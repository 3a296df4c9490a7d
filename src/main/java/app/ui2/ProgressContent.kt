/*
 * Replays g0.d_2.n with the saved size, padding, shape and content. changedFlags gets bit 0 set
 * and passes through updateChangedFlags, while changedFlags2 is forwarded as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.ui.layout.f_2

class ProgressContent(
    val size: Float,
    val padding: Int,
    val shape: f_2,
    val content: qm.c_2<*, *, *, *>,
    val changedFlags: Int,
    val changedFlags2: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        g0.d_2.n(size, padding, shape, content, composer, androidx.compose.runtime.updateChangedFlags(changedFlags or 1), changedFlags2)
    }
}
