package app.ui.log

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// An indication drawn over pressed content as the composed indication modifier (ComposeContentLambda kind 0) uses
// it: Compose foundation's older instance API for this is no longer callable, so the pieces are the app's own.

/** An indication: what to draw for the interactions of a source. */
interface IndicationSource {
    /** The drawer for [interactionSource]'s interactions, remembered in the composition that [composer] runs. */
    fun rememberInstance(interactionSource: InteractionSource, composer: Composer): IndicationDrawer
}

/** Draws an indication over the content. */
fun interface IndicationDrawer {
    fun ContentDrawScope.drawIndication()
}

/** The indication where none is given: the content darkens by 30% while pressed, by 10% while hovered or focused. */
object DefaultIndicationSource {
    @JvmField
    val instance: IndicationSource = object : IndicationSource {
        override fun rememberInstance(interactionSource: InteractionSource, composer: Composer): IndicationDrawer =
            composer.call {
                val pressed = interactionSource.collectIsPressedAsState()
                val hovered = interactionSource.collectIsHoveredAsState()
                val focused = interactionSource.collectIsFocusedAsState()
                remember(interactionSource) { overlay(pressed, hovered, focused) }
            }
    }

    private fun overlay(pressed: State<Boolean>, hovered: State<Boolean>, focused: State<Boolean>) = IndicationDrawer {
        drawContent()
        if (pressed.value) {
            drawRect(Color.Black.copy(alpha = 0.3f), size = size)
        } else if (hovered.value || focused.value) {
            drawRect(Color.Black.copy(alpha = 0.1f), size = size)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}

/** Draws the content with [drawer]'s indication. */
class IndicationModifier(private val drawer: IndicationDrawer) : DrawModifier {
    override fun ContentDrawScope.draw() = with(drawer) { drawIndication() }
}

/**
 * A disposable effect's body for a press that the pointer step keeps in [pressed]: when the effect leaves (or its
 * source changes) a press still held is cancelled on [interactionSource]. [kind] names the step.
 */
class EffectLambda(
    @JvmField val kind: Int,
    private val pressed: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        (pressed.value as? PressInteraction.Press)?.let { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
        pressed.value = null
    }
}
