/*
 * Draws one text label in color. Mode 0 gives str_manage_permission and any unmatched mode gives
 * str_manage_access, both at size 16 with typeface 4 and the modifier from rowScope.a(). Mode 1
 * gives str_disconnect at size 14 with typeface 3 and 10f/5f padding, without using rowScope.
 * invoke only casts its arguments and forwards them to render.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import app.permission.ui.t3_2
import app.calory.util.CaloryUtils

// TextButton content; mode selects the label, size and font weight.
class PermissionButtonLambda(
    val mode: Int,
    val color: Long,
    val application: CaloryApplication,
) : kotlin.jvm.internal.l_2(3), qm.c_2<Any?, Any?, Any?, Any?> {

    /**
     * i is the change mask; each branch may call skipToGroupEnd and return before reaching t3_2.b.
     */
    fun render(rowScope: h1.k1_2, composer: v1.m_2, i: Int) {
        when (mode) {
            0 -> {
                var changed = i
                // When i and 14 is 0, g(rowScope) on the composer decides whether 4 or 2 is added.
                // With i = 16 and g false the mask is 18, 18 and 91 is 18, so the label is skipped
                // when D() is true; with g true it is 20, 20 and 91 is 16, and the label is drawn.
                if ((i and 14) == 0) {
                    changed = changed or if ((composer as v1.q_2).g(rowScope)) 4 else 2
                }
                if ((changed and 91) == 18 && (composer as v1.q_2).D()) {
                    (composer as v1.q_2).skipToGroupEnd()
                    return
                }
                t3_2.b(
                    x7.f_2.u(R.string.str_manage_permission, composer),
                    rowScope.a(),
                    color,
                    im.h_2.s(16),
                    null,
                    null,
                    com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(application, 4)),
                    0L, null, null, 0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    130992
                )
            }

            1 -> {
                // This branch tests i directly against 81: i = 16 gives 16 and skips when D() is
                // true, while i = 0 gives 0 and draws.
                if ((i and 81) == 16 && (composer as v1.q_2).D()) {
                    (composer as v1.q_2).skipToGroupEnd()
                    return
                }
                // Fixed padding replaces rowScope.a(), so this label's modifier does not come from
                // the row scope.
                val modifier = androidx.compose.foundation.layout.a_2.p(h2.n_2.b, 10f, 5f)
                val fontSize = im.h_2.s(14)
                t3_2.b(
                    x7.f_2.u(R.string.str_disconnect, composer),
                    modifier,
                    color,
                    fontSize,
                    null,
                    null,
                    com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(application, 3)),
                    0L, null, null, 0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3120,
                    0,
                    130992
                )
            }

            else -> {
                // This uses the same skip test and text style as mode 0 and differs only in the
                // string, so a style change to one branch should be copied to the other to keep
                // the labels alike.
                var changed = i
                if ((i and 14) == 0) {
                    changed = changed or if ((composer as v1.q_2).g(rowScope)) 4 else 2
                }
                if ((changed and 91) == 18 && (composer as v1.q_2).D()) {
                    (composer as v1.q_2).skipToGroupEnd()
                    return
                }
                t3_2.b(
                    x7.f_2.u(R.string.str_manage_access, composer),
                    rowScope.a(),
                    color,
                    im.h_2.s(16),
                    null,
                    null,
                    com.google.crypto.tink.internal.u_2.f(CaloryUtils.getTypeface(application, 4)),
                    0L, null, null, 0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    130992
                )
            }
        }
    }

    /**
     * Wrong argument types throw ClassCastException: p1 must be an h1.k1_2, p2 a v1.m_2 and p3 a
     * Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        render(p1 as h1.k1_2, p2 as v1.m_2, (p3 as Number).toInt())
        return Unit
    }
}
