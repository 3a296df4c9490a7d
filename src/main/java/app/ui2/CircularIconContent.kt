/*
 * Re-calls lf.a_2.B in mode 0, or lf.a_2.Q in any other mode, with the stored value. It passes the
 * stored flags with the lowest bit set, and parentChanged is unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

class CircularIconContent(
    val value: Int,
    val flags: Int,
    val mode: Int,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, parentChanged: Int) {
        when (mode) {
            0 -> {
                val changed = androidx.compose.runtime.updateChangedFlags(flags or 1)
                lf.a_2.B(value, composer, changed)
            }

            else -> {
                val changed = androidx.compose.runtime.updateChangedFlags(flags or 1)
                lf.a_2.Q(value, composer, changed)
            }
        }
    }
}
