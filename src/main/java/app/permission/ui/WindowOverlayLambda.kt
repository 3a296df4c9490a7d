/*
 * Two unrelated callbacks chosen by kind. Kind 0 attaches a WindowOverlayView to its window
 * manager, binds it to a layout direction and returns a DisposeAction for it. Any other kind draws
 * a radio indicator: a stroked ring in the color held by first, and a filled dot whose radius
 * comes from the Dp state in second.
 */
package app.permission.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.effects.DisposeAction
import app.tokens.RadioTokens

class WindowOverlayLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val overlay = first as WindowOverlayView
                val params = overlay.params
                // The view is added with its own params before bind receives the layout direction.
                // The DisposeAction of kind 5 returned below wraps the same overlay.
                overlay.windowManager.addView(overlay, params)
                overlay.bind(second as LayoutDirection)
                return DisposeAction(overlay, 5)
            }
            else -> {
                val scope = p1 as DrawScope
                val strokePx = with(scope) { RadioMetrics.strokeWidth.toPx() }
                val colorState = first as State<*>
                val color = colorState.value as Color
                val divisor = 2f
                val outerRadius = with(scope) { (RadioTokens.iconSize / divisor).toPx() }
                val halfStroke = strokePx / divisor
                // The ring's radius is reduced by half the stroke so the stroke's outer edge sits
                // at half of iconSize. Example at density 1: iconSize 20 dp and stroke 2 dp give
                // outerRadius 10 px and a drawn radius of 9 px.
                scope.drawCircle(color, outerRadius - halfStroke, style = Stroke(width = strokePx))
                val progressState = second as State<*>
                // The dot is drawn only for a strictly positive Dp, so zero or a negative value
                // hides it. Its radius is also reduced by half the stroke.
                if ((progressState.value as Dp).value.compareTo(0f) > 0) {
                    scope.drawCircle(
                        colorState.value as Color,
                        with(scope) { (progressState.value as Dp).toPx() } - halfStroke,
                        style = Fill
                    )
                }
                return Unit
            }
        }
    }
}
