/*
 * Replays g0.d_2.k with the saved label, size, colour and application. flags gets bit 0 set before
 * updateChangedFlags, and changedFlags is forwarded unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.utils.CaloryApplication

class TextPreviewContent(
    val label: String,
    val width: Int,
    val height: Int,
    val color: Long,
    val application: CaloryApplication,
    val flags: Int,
    val changedFlags: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        g0.d_2.k(
            label,
            width,
            height,
            color,
            application,
            composer,
            androidx.compose.runtime.updateChangedFlags(flags or 1),
            changedFlags
        )
    }
}
