package app.chart.ui

internal class ChartSettingsLambda(
    private val flag: Boolean,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val receiver = p1 as h3.u_2
                h3.q_2.A.a(receiver, flag)
            }
            else -> {
                // A wrong argument type throws here even when flag is false.
                p1 as qa.p_2
                if (flag) {
                    lf.a_2.B0(qa.h_2.d, qa.f_2.c)
                }
            }
        }
    }
}
