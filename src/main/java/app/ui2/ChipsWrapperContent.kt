/*
 * Captures every argument of one ch.h_2.l call and repeats that call with the composer it
 * receives. The incoming changed value is not used. The saved changedFlags, with bit 0 set (8
 * becomes 9), go through updateChangedFlags instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.utils.CaloryApplication

class ChipsWrapperContent(
    val items: List<*>,
    val selectedIndex: Int,
    val onSelect: (Int) -> Unit,
    val onDismiss: () -> Unit,
    val colorA: Long,
    val colorB: Long,
    val enabled: Boolean,
    val application: CaloryApplication,
    val changedFlags: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        ch.h_2.l(
            items,
            selectedIndex,
            onSelect,
            onDismiss,
            colorA,
            colorB,
            enabled,
            application,
            composer,
            androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
        )
    }
}
