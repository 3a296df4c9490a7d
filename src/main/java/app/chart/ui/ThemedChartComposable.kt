/*
 * Produces a Modifier during composition for one of two kinds, each wrapped in its own replaceable
 * group. Both kinds remember a g1.m_2 that is created once per call site and read a composition
 * local value. They pass these on together with enabled, compact and colors. Kind 0 hands content
 * over as a no-argument function. Any other kind treats content as a Boolean callback, derives an
 * On or Off state from enabled and wraps the callback in a ToggleAction. The incoming modifier and
 * the changed flags are not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chart.ui

internal class ThemedChartComposable(
    private val enabled: Boolean,
    private val compact: Boolean,
    private val colors: h3.f_2?,
    private val content: Function<*>,
    private val kind: Int,
) : Function3<androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int, androidx.compose.ui.Modifier> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") lp: androidx.compose.ui.Modifier,
        composer: v1.m_2,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): androidx.compose.ui.Modifier {
        val empty = androidx.compose.runtime.Composer.Empty
        val composerImpl = composer as v1.q_2
        return when (kind) {
            0 -> {
                // Every start has a matching end, which keeps the composer's group stack balanced.
                // The inner group closes right after the remembered value is settled, and the
                // outer group closes just before returning.
                composerImpl.startReplaceableGroup(-2124609672)
                composerImpl.startReplaceableGroup(-492369756)
                // Created once and kept in the composition
                var remembered = composerImpl.rememberedValue()
                // Composer.Empty marks the first composition at this slot, so the same instance is
                // returned on later recompositions.
                if (remembered === empty) {
                    remembered = g1.m_2()
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()
                val store = remembered as g1.m_2
                val appCol = composerImpl.consume(d1.s1_2.a) as d1.p1_2
                val watch = x7.f_2.s(
                    this.enabled, store, appCol, this.compact, this.colors,
                    this.content as Function0<Unit>,
                )
                composerImpl.endReplaceableGroup()
                watch
            }
            else -> {
                composerImpl.startReplaceableGroup(290332169)
                composerImpl.startReplaceableGroup(-492369756)
                // Created once and kept in the composition
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = g1.m_2()
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.endReplaceableGroup()
                val store = remembered as g1.m_2
                val appCol = composerImpl.consume(d1.s1_2.a) as d1.p1_2
                // Here content must be a one-argument function; any other function type makes this
                // cast throw.
                val callback = this.content as Function1<Boolean, Unit>
                val result = d3.v1_2.c(
                    h2.n_2.b, d3.s_2.p0,
                    lf.a_2.U1(
                        if (this.enabled) i3.a_2.On else i3.a_2.Off,
                        store, appCol, this.compact,
                        this.colors,
                        ToggleAction(callback, this.enabled, 0),
                    ),
                )
                composerImpl.endReplaceableGroup()
                result
            }
        }
    }
}
