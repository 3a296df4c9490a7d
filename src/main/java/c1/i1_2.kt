package c1

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.chart.ColorPickerUtils
import kotlin.math.cos
import kotlin.math.sin

/**
 * The colour ring's drawing (ConstrainedBoxContent): a hue ring [width] wide round the canvas's
 * centre, coloured by angle (ColorPickerUtils.colors, so that the hue at an angle is the one
 * ColorPickerUtils.hueAngle reads there), and a thumb on the selected hue. It keeps the ring's
 * centre and its outer and inner radius in their states for the drag steps to test touches against.
 */
class i1_2(
    private val center: Any?,
    private val outerRadius: Any?,
    private val innerRadius: Any?,
    private val selected: Any?,
    private val width: Float
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        val middle = draw.center
        val outer = draw.size.minDimension / 2
        (center as MutableState<Offset>).value = middle
        (outerRadius as MutableState<Float>).value = outer
        (innerRadius as MutableState<Float>).value = (outer - width).coerceAtLeast(0f)
        val ringRadius = outer - width / 2
        val colors = ColorPickerUtils.colors.map { Color(it.value.toULong()) }
        draw.drawCircle(Brush.sweepGradient(colors, middle), ringRadius, middle, style = Stroke(width))
        val hue = (selected as MutableState<Int>).value
        if (hue < 0) return
        // hueAngle counts counter-clockwise with y pointing up, so the thumb's y is subtracted.
        val radians = Math.toRadians(hue.toDouble())
        val thumb = Offset(middle.x + ringRadius * cos(radians).toFloat(), middle.y - ringRadius * sin(radians).toFloat())
        draw.drawCircle(Color.hsv(hue % 360f, 1f, 1f), width * 0.75f, thumb)
        draw.drawCircle(Color.White, width * 0.75f, thumb, style = Stroke(width / 4))
    }
}
