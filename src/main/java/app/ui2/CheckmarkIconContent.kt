/*
 * Draws the checkmark drawable when the flag checks call for it. Otherwise it skips to the group
 * end. It always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import com.ralvotia.calory.R

object CheckmarkIconContent : qm.c_2<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val provided = scopeArg as h1.t_2
        val composer = composerArg as v1.m_2
        val intValue = (changedArg as Number).toInt()
        // If bits 1 to 3 are clear, it adds 4 when composer.g(provided) is true, else 2. So
        // changedArg = 0 becomes 2 or 4.
        val changed =
            if ((intValue and 0xe) == 0) {
                intValue or (if ((composer as v1.q_2).g(provided)) 4 else 2)
            } else {
                intValue
            }
        // For example, changedArg = 16 with g false gives 18, and 18 and 0x5b = 18, so it skips
        // when D() is true. With changedArg = 0 it gives 2, so it draws.
        if ((changed and 0x5b) == 18 && (composer as v1.q_2).D()) {
            (composer as v1.q_2).skipToGroupEnd()
        } else {
            val modifier =
                androidx.compose.foundation.layout.a_2.o(
                    provided.b(),
                    4,
                )
            val imagePainter = lf.a_2.D1(R.drawable.checkmark_svg, composer)
            androidx.compose.foundation.a_2.c(
                imagePainter,
                "",
                modifier,
                null,
                null,
                0.0f,
                n1.p1_2.k(5, lf.a_2.E1("#5D637A")),
                composer,
                56,
                56,
            )
        }
        return Unit
    }
}
