/*
 * Places the selection dialog inside o3_2.a with a full-width modifier, a 10f shape and textColor
 * as its colour argument. The whole call is skipped when (changed and 11) is 2 and the composer is
 * skipping, for example with changed 6.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.utils.CaloryApplication
import s1.o3_2
import androidx.compose.runtime.MutableState

class SelectionSurfaceContent(
    val textColor: Long,
    val isDays: Boolean,
    val application: CaloryApplication,
    val items: List<*>,
    val settings: MutableState<*>,
    val selectedColor: Long,
    val onCancel: () -> Unit,
    val onSelect: (Int) -> Unit
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        val composerImpl = composer as v1.q_2
        if ((changed and 11) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // selectedColor, not textColor, is passed on as the dialog's textColor. That value
            // drives the list, the cancel label and the button colours.
            o3_2.a(
                androidx.compose.foundation.layout.d_2.c(
                    h2.n_2.b,
                    1.0f
                ),
                m1.f_2.a(10f),
                textColor,
                0L,
                0.0f,
                0.0f,
                lf.a_2.j0(
                    composer,
                    1842287076,
                    SelectionDialogContent(
                        isDays,
                        application,
                        items,
                        settings,
                        selectedColor,
                        onCancel,
                        onSelect
                    )
                ),
                composer,
                12582918,
                120
            )
        }
    }

}
