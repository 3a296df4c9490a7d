/*
 * Draw callback: for each entry of arcs, a value built from radius and the entry's saturation and
 * lightness goes with the entry's point to drawScope.r0. A final r0 call uses strokeWidth and the
 * packed value of the current progress offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

class ArcDrawLambda(
    private val arcs: List<ColorPoint>,
    private val strokeWidth: Float,
    private val radius: Float,
    private val progress: androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Offset>
) : (p2.h_2) -> Unit {
    override fun invoke(drawScope: p2.h_2) {
        arcs.forEach {
            val gradientWrapper = n1.j1_2.c(radius, it.saturation, it.lightness)
            drawScope.r0(
                gradientWrapper, 5.0f, it.point, null, 120
            )
        }
        // Ring around the current selection.
        drawScope.r0(
            n2.s_2.d,
            strokeWidth,
            progress.value.packedValue,
            p2.k_2(strokeWidth / 2, 0.0f, 0, 0, null, 30),
            104
        )
    }
}
