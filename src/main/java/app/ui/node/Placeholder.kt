package app.ui.node

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Compose steps for the permission screens' hand-driven composers: remembered composable lambdas,
 * drawables, gaps and dividers.
 */
object Placeholder {
    /** The composable lambda remembered under [key], tracking its reads. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter =
        composer.call { androidx.compose.ui.res.painterResource(id) }

    /** A horizontal gap of [width] dp. */
    @JvmStatic
    fun horizontalSpace(width: Int, composer: Composer, changed: Int) =
        composer.call { Spacer(Modifier.width(width.dp)) }

    /**
     * Material's horizontal divider; a set bit of [defaults] takes that parameter's default (bit 1
     * modifier, 2 thickness, 4 colour).
     */
    @JvmStatic
    fun divider(thickness: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
        composer.call {
            HorizontalDivider(
                if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong())
            )
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
