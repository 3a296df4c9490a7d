/*
 * Draws an icon in one of two forms chosen by kind. A kind of 0 calls a3_2.a with tint and a
 * modifier from d_2.h(modifier, 40). Any other value draws the ic_back_arrow drawable through
 * a1_2.a with an empty description and a 30f by 30f modifier. Each branch runs its own skip test
 * first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.R
import app.permission.ui.a3_2
import q1.a1_2

class HeaderIconContent(
    val tint: Long,
    val kind: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(composer: v1.m_2, changed: Int) {
        val modifier = h2.n_2.b
        if (kind == 0) {
            // 11 keeps bits 0, 1 and 3. A changed value of 2 or 6 gives 2 and allows a skip when
            // the composer is skipping, while 4 gives 0 and always draws.
            if ((changed and 11) == 2) {
                val composerImpl = composer as v1.q_2
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return
                }
            }
            val f = 5f
            val sizeModifier = androidx.compose.foundation.layout.d_2.h(modifier, 40)
            a3_2.a(f, 1, 390, 8, tint, 0L, composer, sizeModifier)
            return
        }
        if ((changed and 11) == 2) {
            val composerImpl = composer as v1.q_2
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        a1_2.a(
            lf.a_2.D1(R.drawable.ic_back_arrow, composer),
            "",
            androidx.compose.foundation.layout.d_2.i(modifier, 30f, 30f),
            tint,
            composer,
            440,
            0
        )
    }
}
