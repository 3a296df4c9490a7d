package g0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose helper: calls that compiled screens make through one merged class by short names (the
 * screen theme, Material's Button, a flow's state, a linear blend). A [mask] bit set means that
 * argument takes its default (bit 1 the first one, bit 2 the second...).
 */
object d_2 {
    /** The screens' theme around [content]: Material's theme with its defaults. */
    @JvmStatic
    fun c(content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        composer.call { MaterialTheme { body(currentComposerOf(), 0) } }
    }

    /** [c] under the name the history and main screens call. */
    @JvmStatic
    fun render(content: Any, composer: Composer, changed: Int) = c(content, composer, changed)

    /** [c] under the name the weight screens call. */
    @JvmStatic
    fun AppTheme(content: Any, composer: Composer, changed: Int) = c(content, composer, changed)

    /** Material's Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content). */
    @JvmStatic
    fun b(onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
          elevation: ButtonElevation?, shape: Shape?, border: Any?, colors: ButtonColors?, contentPadding: PaddingValues?,
          content: Any, composer: Composer, changed: Int, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<RowScope, Composer, Int, Any?>
        composer.call {
            Button(
                onClick,
                if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                mask and 4 != 0 || enabled,
                interactionSource,
                if (mask and 16 != 0 || elevation == null) ButtonDefaults.elevation() else elevation,
                if (mask and 32 != 0 || shape == null) MaterialTheme.shapes.small else shape,
                strokeOf(if (mask and 64 != 0) null else border),
                if (mask and 128 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
                if (mask and 256 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding
            ) { body(this, currentComposerOf(), 0) }
        }
    }

    /** The state of [flow], as collectAsState gives it. */
    @JvmStatic
    fun <T> U(flow: StateFlow<T>, composer: Composer): State<T> = RuntimeHelpers.collectAsState(flow, composer)

    /** The value [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun I0(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /** A border as BorderStroke, from the foundation helper's stroke or a BorderStroke. */
    private fun strokeOf(border: Any?): BorderStroke? = when (border) {
        is BorderStroke -> border
        is androidx.compose.foundation.a_2.Stroke -> BorderStroke(border.a.dp, border.b)
        else -> null
    }

    @Composable
    private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
