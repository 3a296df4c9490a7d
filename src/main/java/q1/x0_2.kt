package q1

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Material 3's IconButton under the short name that compiled code calls. */
object x0_2 {
    /**
     * IconButton(onClick, modifier, enabled, interactionSource, content); [content] is (Composer, changed). Bits 2, 4
     * and 8 of [defaults] take the modifier's, enabled's and interaction source's defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
          content: Function2<Composer, Int, *>, composer: Composer, changed: Int, defaults: Int) {
        (@Composable {
            IconButton(
                { onClick() }, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, defaults and 4 != 0 || enabled,
                interactionSource = if (defaults and 8 != 0) null else interactionSource
            ) { content(currentComposer, 0) }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
