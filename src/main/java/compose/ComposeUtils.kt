package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.coroutine.CoroutineUtils

/** Compose helpers that the fasting screens of another version call with the composer they are handed. */
object ComposeUtils {
    /** The colour "#RRGGBB" (or "#AARRGGBB") as Compose's packed colour value. */
    @JvmStatic
    fun parseColor(code: String): Long = androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(code)).value.toLong()

    /** The composable lambda remembered under [key]. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        CoroutineUtils.composableLambda(composer, key, block)

    /** A gap [width] dp wide. */
    @JvmStatic
    fun horizontalSpacer(width: Int, composer: Composer, changed: Int) = CoroutineUtils.spacer(width, composer, changed)

    /** The drawable [id] as an icon [size] dp square, tinted with [tint]. */
    @JvmStatic
    fun iconImage(id: Int, size: Int, tint: Long, composer: Composer) = CoroutineUtils.tintedIcon(id, size, tint, composer)
}
