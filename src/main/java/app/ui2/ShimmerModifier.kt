/*
 * Draws a moving gradient behind the incoming modifier. It builds a five-stop brush from
 * baseColor, animates a value from startOffset towards startOffset + endOffset, and places the
 * gradient's two end points from that value. It returns the result of a_2.d, with the whole body
 * inside one replaceable group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

class ShimmerModifier(
    val baseColor: Long,
    val startOffset: Int,
    val endOffset: Int,
    val gradientWidth: Float,
) : qm.c_2<Any?, Any?, Any?, Any?> {
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as androidx.compose.ui.Modifier
        val composer = composerArg as v1.m_2
        val composerImpl = composer as v1.q_2
        composerImpl.startReplaceableGroup(-1850486802)
        // The five stops use factors 0.2, 0.3, 0.4, 0.1 and 0.2 on baseColor, so the middle stops
        // differ from the ends.
        val brush =
            ch.h_2.T(
                arrayOf(
                    n2.s_2(n2.s_2.b(baseColor, 0.2f)),
                    n2.s_2(n2.s_2.b(baseColor, 0.3f)),
                    n2.s_2(n2.s_2.b(baseColor, 0.4f)),
                    n2.s_2(n2.s_2.b(baseColor, 0.1f)),
                    n2.s_2(n2.s_2.b(baseColor, 0.2f)),
                ),
            )
        val offsetX = c1.f_2.q(composerImpl)
        // Repeating animation that moves the gradient across the component.
        val offsetXAnimation =
            c1.f_2.f(
                offsetX,
                startOffset + endOffset,
                c1.f_2.p(c1.f_2.s(startOffset, 0, c1.c0_2.c, 2), 1, 4),
                composerImpl,
                4152,
            )
        // The start point sits endOffset behind the animated value. For example, a value of 300
        // with endOffset 100 gives (200, 0) and an end of (300, gradientWidth).
        val gradientStart = sj.u_2.i((offsetXAnimation.d.value as Number).toFloat() - endOffset, 0.0f)
        val gradientEnd = sj.u_2.i((offsetXAnimation.d.value as Number).toFloat(), gradientWidth)
        val objectBox =
            androidx.compose.foundation.a_2.d(
                modifier,
                n2.a0_2(
                    brush,
                    gradientStart,
                    gradientEnd,
                    0,
                ),
                m1.f_2.a(6),
            )
        // This must match the start of the group before the result is returned.
        composerImpl.endReplaceableGroup()
        return objectBox
    }
}
