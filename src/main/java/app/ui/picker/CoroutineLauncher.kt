package app.ui.picker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/** The colour picker's second half, as the nutrition settings' compiled body calls it. */
object CoroutineLauncher {
    /**
     * The saturation/value panel of [hue] (degrees): white to the full hue from left to right, darker
     * downwards, with a ring at ([saturation], [value]). A tap or drag hands the touched
     * (saturation, value), each 0 to 1, to [onChange]. [cornerRadius] (dp) rounds its corners.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ColorPanel(
        modifier: Modifier,
        hue: Float,
        saturation: Float,
        value: Float,
        cornerRadius: Float,
        onChange: (Any?, Any?) -> Unit,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        composer.call {
            fun report(point: Offset, width: Int, height: Int) {
                if (width <= 0 || height <= 0) return
                onChange((point.x / width).coerceIn(0f, 1f), (1f - point.y / height).coerceIn(0f, 1f))
            }
            Canvas(
                modifier.clip(RoundedCornerShape(cornerRadius.dp))
                    .pointerInput(Unit) { detectTapGestures { report(it, size.width, size.height) } }
                    .pointerInput(Unit) { detectDragGestures { change, _ -> report(change.position, size.width, size.height) } }
            ) {
                drawRect(Brush.horizontalGradient(listOf(Color.White, Color.hsv(hue.mod(360f), 1f, 1f))))
                drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                drawCircle(
                    Color.White,
                    radius = 8.dp.toPx(),
                    center = Offset(saturation * size.width, (1f - value) * size.height),
                    style = Stroke(2.dp.toPx()),
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
