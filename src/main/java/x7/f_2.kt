package x7

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.semantics.Role

/**
 * Compose calls for code that passes the composer itself: the back handler, a corner radius, the
 * selectable modifier, a node update and a string resource.
 */
object f_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        // bit 1 of defaults: enabled takes its default, true
        composer.call { BackHandler(defaults and 1 != 0 || enabled) { onBack() } }
    }

    @JvmStatic
    fun b(x: Float, y: Float): CornerRadius = CornerRadius(x, y)

    @JvmStatic
    fun s(
        selected: Boolean,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit,
    ): Modifier = Modifier.selectable(selected, interactionSource, indication, enabled, role, onClick)

    @JvmStatic
    fun <T, V> t(composer: Composer, value: V, block: Function2<T, V, Unit>) = ComposeUpdater.set(composer, value, block)

    @JvmStatic
    fun u(id: Int, composer: Composer): String = ComposeUpdater.stringResource(id, composer)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
