/*
 * Keeps every argument for one app.util.ArrayOps.OptionItem call and replays it with the supplied
 * composer. The caller's changed value is unused, and the saved changedFlags get bit 0 set before
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.utils.CaloryApplication

class ItemContent(
    val width: Int,
    val height: Int,
    val onSelect: (Int) -> Unit,
    val color: Long,
    val application: CaloryApplication,
    val enabled: Boolean,
    val changedFlags: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        app.util.ArrayOps.OptionItem(
            width,
            height,
            onSelect,
            color,
            application,
            enabled,
            composer,
            androidx.compose.runtime.updateChangedFlags(changedFlags or 1)
        )
    }
}
