package app.coroutine

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda as trackedLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import java.util.concurrent.Future

/**
 * Helpers for code that drives the composer by hand (composable lambdas, painters, spacers,
 * dividers, tinted icons), and the background start of a task (Anko's doAsync).
 */
object CoroutineUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> runAsync(receiver: T, task: Any): Future<Unit> =
        receiver.doAsync(task as AnkoAsyncContext<T>.() -> Unit)

    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        trackedLambda(composer, key, true, block)

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter =
        composer.call { androidx.compose.ui.res.painterResource(id) }

    /** A gap [width] dp wide. */
    @JvmStatic
    fun spacer(width: Int, composer: Composer, changed: Int) {
        composer.call { Spacer(Modifier.width(width.dp)) }
    }

    /**
     * A horizontal divider; bit 0 of [defaults] takes the default modifier, bit 1 the default
     * thickness and bit 2 the default colour.
     */
    @JvmStatic
    fun divider(thickness: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) {
        composer.call {
            HorizontalDivider(
                if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong())
            )
        }
    }

    /** The drawable [id] as an icon [size] dp square, tinted with [tint]. */
    @JvmStatic
    fun tintedIcon(id: Int, size: Int, tint: Long, composer: Composer) {
        composer.call {
            Icon(androidx.compose.ui.res.painterResource(id), null, Modifier.size(size.dp), Color(tint.toULong()))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
