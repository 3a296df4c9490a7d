/*
 * Calls a few Compose composables and composableLambda for code that holds a Composer itself. Each
 * spacer and the painter go through the private call extension, which invokes a composable lambda
 * directly with the given composer.
 */
package lf

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** Small composables for code that drives the composer by hand. */
object ComposeShortcuts {
    @JvmStatic
    fun verticalSpacer(height: Float, composer: Composer, changed: Int) {
        // Height is read as dp, so 8f gives an 8 dp gap.
        composer.call { Spacer(Modifier.height(height.dp)) }
    }

    @JvmStatic
    fun horizontalSpacer(width: Float, composer: Composer, changed: Int) {
        composer.call { Spacer(Modifier.width(width.dp)) }
    }

    @JvmStatic
    fun painter(id: Int, composer: Composer): Painter = composer.call { painterResource(id) }

    /** Content lambda remembered under key, as compiled composable lambdas are. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /**
     * Invokes the composable lambda as a function of the composer and a changed-flags Int, here 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
