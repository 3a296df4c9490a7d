package d1

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

/** Compose foundation's overscroll configuration, as the composition-local defaults (app.ui.log.ProviderFactory) make it. */
typealias f2_2 = app.ui.log.OverscrollConfiguration

/**
 * The default indication where a theme provides none (foundation's own is private): [a] darkens the content
 * while it is pressed, and less while it is hovered or focused.
 */
object q0_2 {
    @JvmField
    val a: Indication = DebugIndication
}

private object DebugIndication : IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode = DebugIndicationNode(interactionSource)

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1
}

/** Draws the content, then a translucent black over it: 30% while pressed, 10% while hovered or focused. */
private class DebugIndicationNode(private val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
    private var presses = 0
    private var hovers = 0
    private var focuses = 0

    override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> presses++
                    is PressInteraction.Release, is PressInteraction.Cancel -> presses = maxOf(presses - 1, 0)
                    is HoverInteraction.Enter -> hovers++
                    is HoverInteraction.Exit -> hovers = maxOf(hovers - 1, 0)
                    is FocusInteraction.Focus -> focuses++
                    is FocusInteraction.Unfocus -> focuses = maxOf(focuses - 1, 0)
                }
                invalidateDraw()
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        if (presses > 0) {
            drawRect(Color.Black.copy(alpha = 0.3f), size = size)
        } else if (hovers > 0 || focuses > 0) {
            drawRect(Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
