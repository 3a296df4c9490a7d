/*
 * Carries all arguments of one g0.d_2.j call and replays it with the given composer. Here flags,
 * not changedFlags, is the value whose bit 0 is set before updateChangedFlags; changedFlags passes
 * untouched.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.activity.BaseActivity

class ScreenPreviewContent(
    val modifier: androidx.compose.ui.Modifier,
    val activity: BaseActivity,
    val width: Int,
    val height: Int,
    val padding: Int,
    val margin: Int,
    val radius: Int,
    val color: Long,
    val content: qm.c_2<*, *, *, *>,
    val flags: Int,
    val changedFlags: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        g0.d_2.j(modifier, activity, width, height, padding, margin, radius, color, content, composer, androidx.compose.runtime.updateChangedFlags(flags or 1), changedFlags)
    }
}
