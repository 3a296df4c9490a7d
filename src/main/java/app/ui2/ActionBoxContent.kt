/*
 * Re-calls lf.a_2.I with the stored application, enabled flag, width and defaults. It passes
 * changed with its lowest bit set and ignores parentChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.utils.CaloryApplication

class ActionBoxContent(
    val application: CaloryApplication,
    val enabled: Boolean,
    val width: Int,
    val changed: Int,
    val defaults: Int,
) : Function2<v1.m_2, Int, Unit> {
    override fun invoke(composer: v1.m_2, parentChanged: Int) {
        lf.a_2.I(application, enabled, width, composer, androidx.compose.runtime.updateChangedFlags(changed or 1), defaults)
    }
}
