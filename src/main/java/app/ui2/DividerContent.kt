/*
 * Replays ch.h_2.m with the saved colour, setting bit 0 of changedFlags before updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

class DividerContent(
    val color: Long,
    val changedFlags: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        ch.h_2.m(color, composer, androidx.compose.runtime.updateChangedFlags(changedFlags or 1))
    }

}
