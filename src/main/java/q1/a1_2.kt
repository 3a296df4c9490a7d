package q1

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Compose helper: Material's Icon under the short name that compiled code calls. */
object a1_2 {
    /** Icon(painter, contentDescription, modifier, tint) with a packed tint; bits 4 and 8 of [defaults] take the modifier's and tint's defaults. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            val iconModifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier
            if (defaults and 8 != 0) Icon(painter, contentDescription, iconModifier)
            else Icon(painter, contentDescription, iconModifier, Color(tint.toULong()))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
