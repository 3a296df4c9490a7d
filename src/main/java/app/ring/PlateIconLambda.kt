package app.ring

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.model.common.ThemeModel
import fasting.FastingDataModel2
import fasting.FastingViewModel3

/**
 * The fasting ring: one arc a body stage ([steps], a list of FastingDataModel2), each from where the last ended,
 * from the top clockwise; the stage's whole sweep in grey, its filled part in the stage's colour while a fast runs.
 * The ring is [ringWidth] dp wide, [inset] dp inside the canvas; its radius (pixels) goes to [radius] for the stage
 * icons.
 */
class PlateIconLambda(
    private val radius: MutableState<*>,
    private val steps: State<Any?>,
    private val inset: Float,
    private val ringWidth: Float,
    private val viewModel: FastingViewModel3,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val stroke = ringWidth.dp.toPx()
        val edge = inset.dp.toPx() + stroke / 2f
        val diameter = size.minDimension - 2 * edge
        if (diameter <= 0f) return@with
        @Suppress("UNCHECKED_CAST")
        (radius as MutableState<Float>).value = diameter / 2f
        val topLeft = Offset(center.x - diameter / 2f, center.y - diameter / 2f)
        val arcSize = Size(diameter, diameter)
        val grey = Color(if (ThemeModel.isDarkModeOn()) 0xFF363636 else 0xFFEBEBEB)
        var start = -90f
        for (item in steps.value as? List<*> ?: emptyList<Any>()) {
            val stage = item as FastingDataModel2
            drawArc(grey, start, stage.emptySweepAngle, false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Butt))
            if (viewModel.isFasting() && stage.fillSweepAngle > 0) {
                val color = Color(android.graphics.Color.parseColor(stage.bodyStatus.colorCode()))
                drawArc(color, start, stage.fillSweepAngle.toFloat(), false, topLeft, arcSize, style = Stroke(stroke, cap = StrokeCap.Butt))
            }
            start += stage.emptySweepAngle
        }
    }
}
