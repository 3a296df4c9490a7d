/*
 * Runs one of two actions, chosen by kind. Kind 0 passes the argument and flag to h3.q_2.A.a; any
 * other kind requires a ProfileDao and calls lf.a_2.B0 only when flag is true.
 */
package app.chart.ui

import h3.a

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
                p1 as app.data.ProfileDao
                if (flag) {
                    lf.a_2.B0(app.data.SharedInstances.preferences, app.data.StartupSyncTask.profileLoad)
                }
            }
        }
    }
}
