/*
 * Lays out one settings row as RowScope content: a full-width, horizontally padded row holding the
 * title text and a switch. The switch takes enabled, a remembered wrapper of onChange, and colours
 * derived from application, activity and color. Everything is skipped when the changed bits allow
 * it and the composer is skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import app.ui.layout.j1_2
import androidx.compose.foundation.layout.RowScope
import q1.v1_2
import app.flow.e2_2

class SettingRowContent(
    val startPadding: Int,
    val endPadding: Int,
    val title: String,
    val application: CaloryApplication,
    val activity: BaseActivity,
    val color: Long,
    val enabled: Boolean,
    val onChange: (Boolean) -> Unit
) : qm.c_2<RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer as v1.q_2
        // 81 keeps bits 0, 4 and 6, and a skip needs exactly bit 4. So changed 16 may skip, while
        // 17 or 80 always rebuilds.
        if ((changed and 81) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = h2.n_2.b
            // startPadding and endPadding are converted to Float for a_2.r, applied over a
            // full-width modifier.
            val modifier2 = androidx.compose.foundation.layout.a_2.r(
                androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                startPadding.toFloat(),
                0.0f,
                endPadding.toFloat(),
                0.0f,
                10
            )
            val alignment = h2.b_2.o0
            val horizontalArrangement = h1.j_2.g
            val m = composer as v1.q_2
            m.W(693286680)
            val rowMeasurePolicy = j1_2.a(horizontalArrangement, alignment, m)
            m.W(-1323940314)
            val keyHash = m.P
            val localMap = m.p()
            val function0 = c3.k_2.b
            val materialized = androidx.compose.ui.layout.a_2.g(modifier2)
            // Node setup mirrors the dialog's layouts. invalidApplier is called when m.a is not a
            // v1.d_2. Then a node is created through c3.k_2.b when m.O is true; otherwise m.l0()
            // is called.
            if (m.a !is v1.d_2) {
                androidx.compose.runtime.invalidApplier()
            }
            m.Z()
            if (m.O) {
                m.o(function0)
            } else {
                m.l0()
            }
            x7.f_2.t(m, rowMeasurePolicy, c3.k_2.e)
            x7.f_2.t(m, localMap, c3.k_2.d)
            val paramProvider3 = c3.k_2.f
            // The key hash is written only when m.O is true or M() differs from keyHash.
            if (m.O || m.M() != keyHash) {
                d4.c_2.r(keyHash, m, keyHash, paramProvider3)
            }
            d4.c_2.p(0, materialized, e2_2(m), m, 2058660585)
            // The title colour is fixed to R.color.color_black and does not follow color.
            val textColor = j0.q_2.y(R.color.color_black, m)
            val fontStyle = r8.l_2.e0(application)
            CaloryTextStyles.CaloryText(title, null, 15, textColor, 0, 0, fontStyle, m, 2097536, 50)
            // Both thumb colours come from the same mc.a_2.c call, so they are equal. The track
            // colours derive from color with 0.7f and 0.3f.
            val checkedThumbColor = mc.a_2.c(application, activity)
            val uncheckedThumbColor = mc.a_2.c(application, activity)
            val checkedTrackColor = n2.s_2.b(color, 0.7f)
            val uncheckedTrackColor = n2.s_2.b(color, 0.3f)
            val switchColors = j0.q_2.z(checkedThumbColor, uncheckedThumbColor, checkedTrackColor, uncheckedTrackColor, m, 996)
            m.W(214350117)
            // onChange is wrapped by b1.r0_2 and stored with m.i0 only when m.g reports a change
            // or the slot holds Composer.Empty. Later passes reuse the stored wrapper.
            val callbackChanged = m.g(onChange)
            var newState = m.M()
            if (callbackChanged || newState === androidx.compose.runtime.Composer.Empty) {
                newState = b1.r0_2(17, onChange)
                m.i0(newState)
            }
            val function1 = newState as (Boolean) -> Unit
            m.t(false)
            // The switch gets the plain base modifier, not the padded row modifier.
            v1_2.a(enabled, function1, modifier, false, null, switchColors, m, 384, 24)
            // A single d4.c_2.t call follows the single row setup above.
            d4.c_2.t(m, false, true, false, false)
        }
    }
}
