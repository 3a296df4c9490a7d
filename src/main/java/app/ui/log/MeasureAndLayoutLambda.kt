/*
 * Two zero-argument actions on one ViewAnchorNode: kind 0 returns anchorPosition converted by
 * m2.c_2. Other kinds refresh the node's view and density from c3.g_2.p, call recreate when
 * needed, and always call update last.
 */
package app.ui.log

import android.view.View
import kotlin.jvm.internal.Lambda

class MeasureAndLayoutLambda(
    @JvmField val dateStateHolder: ViewAnchorNode,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> m2.c_2(dateStateHolder.anchorPosition)
            else -> {
                // Old view and density are read before being overwritten, so the check below
                // compares old with new.
                val previousView = dateStateHolder.view
                val currentView = c3.g_2.p(dateStateHolder, d3.b1_2.f) as View
                dateStateHolder.view = currentView
                val previousDensity = dateStateHolder.density
                val currentDensity = c3.g_2.p(dateStateHolder, d3.q1_2.e) as v3.b_2
                dateStateHolder.density = currentDensity
                // Recreates when nothing is attached yet or the view or density changed
                if (dateStateHolder.attached == null || currentView != previousView || currentDensity != previousDensity) {
                    dateStateHolder.recreate()
                }
                dateStateHolder.update()
                em.n_2.a
            }
        }
}
