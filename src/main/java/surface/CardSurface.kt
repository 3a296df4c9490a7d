/*
 * Lets Java code that holds a Composer draw Material 3's Surface. The arguments are captured in a
 * composable lambda, which is cast to its compiled (Composer, Int) form and invoked with the
 * caller's composer, so the Surface composes in the caller's group.
 */
package surface

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Material 3's Surface for hand-driven code: colours as packed Longs, elevations in dp; bits 1, 2,
 * 8, 16 and 32 of [defaults] take the modifier's, shape's, content colour's and the elevations'
 * defaults.
 */
object CardSurface {
    /**
     * Bit 4 is never checked, so color is always used as given. Example: defaults 9 (1 + 8) gives
     * a plain Modifier and a content colour from contentColorFor(background), while shape and both
     * elevations keep their arguments.
     */
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        val body: @Composable () -> Unit = {
            val background = Color(color.toULong())
            Surface(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                shape = if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
                color = background,
                contentColor = if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                tonalElevation = if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
                shadowElevation = if (defaults and 32 != 0) 0.dp else shadowElevation.dp
            ) {
                // The content runs with the composer current inside Surface's content slot and a
                // changed value of 0.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0)
            }
        }
        // Invoking the lambda through its compiled form passes the caller's composer in directly.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
