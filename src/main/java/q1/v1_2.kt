package q1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose helper: Material's Switch under the short name that compiled code calls. */
object v1_2 {
    /**
     * Switch(checked, onCheckedChange, modifier, enabled, interactionSource, colors); bits 4, 8 and
     * 16 of [defaults] take the modifier's, enabled's and interaction source's defaults.
     */
    @JvmStatic
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean,
        interactionSource: MutableInteractionSource?, colors: SwitchColors, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.call {
            Switch(
                checked, onCheckedChange, if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                defaults and 8 != 0 || enabled, interactionSource, colors
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
