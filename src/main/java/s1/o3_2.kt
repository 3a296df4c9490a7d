package s1

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose helper: Material 3's Surface under the short name that compiled code calls. */
object o3_2 {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content), the
     * colours packed; bits 1, 2, 4, 8, 16 and 32 of [defaults] take the defaults of the modifier,
     * shape, colour, content colour (the one that suits the colour) and the two elevations.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.call {
            val surfaceColor = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
                surfaceColor,
                if (defaults and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
                if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
                if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
                content = content as @Composable () -> Unit
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
