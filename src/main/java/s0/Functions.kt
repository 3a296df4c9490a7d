package s0

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.chart.ProgressGridContent
import app.ui.chart.ProgressGridWrapper
import composeutil.unchecked
import kotlin.jvm.functions.Function2

/** Composables that compiled code calls through this file class, with the composer it is handed. */
object Functions {
    /**
     * The colour diamond: a square box as wide as it is given whose content ([ProgressGridContent]) draws the
     * diamond of saturation/lightness points for the hue [padding], with the selection ring at
     * ([startFraction], [endFraction]); [strokeWidth] is the ring's size in dp (0: 4% of the width). A drag or
     * tap reports the chosen point to [contentFunction]. Bit 1 of [defaults] takes the default modifier.
     */
    @JvmStatic
    fun ProgressGrid(
        modifier: Modifier, startFraction: Float, endFraction: Float, strokeWidth: Float, padding: Float,
        contentFunction: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int
    ) {
        val c = composer.startRestartGroup(-1475466361)
        val boxModifier = if (defaults and 1 != 0) Modifier else modifier
        val grid: @Composable BoxWithConstraintsScope.() -> Unit =
            ProgressGridContent(strokeWidth, startFraction, endFraction, contentFunction, padding).unchecked()
        c.call { BoxWithConstraints(boxModifier, content = grid) }
        c.endRestartGroup()?.updateScope(
            ProgressGridWrapper(modifier, startFraction, endFraction, strokeWidth, padding, contentFunction, changed, defaults)
                .unchecked<(Composer, Int) -> Unit>()
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
