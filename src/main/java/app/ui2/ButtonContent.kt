/*
 * Stores the arguments of one g0.d_2.o call and replays them with the composer it is invoked with.
 * changedFlags gets its lowest bit set (4 becomes 5) before updateChangedFlags, while
 * changedFlags2 passes unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

class ButtonContent(
    val elevation: Float,
    val content: qm.c_2<*, *, *, *>,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        g0.d_2.o(elevation, content, onClick, composer, androidx.compose.runtime.updateChangedFlags(changedFlags or 1), changedFlags2)
    }
}
