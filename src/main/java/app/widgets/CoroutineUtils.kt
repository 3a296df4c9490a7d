package app.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.offer.ui.OfferComposables
import components.HeaderWithBackButtonLarge
import components.PromptHeader
import components.TitleWithMessage

/** Compose steps of the Health Connect screens on a hand-driven composer. */
object CoroutineUtils {
    /** The composable lambda remembered under [key], tracking its reads. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, block)

    /** The offer pieces' button content ([OfferComposables] on the button's row) as a composable lambda. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, content: OfferComposables): ComposableLambda =
        // The compiler makes the composable lambda a ComposableLambda already: wrapped once more, the
        // runtime would call it as a plain Function3, whose arity check takes it for a Function2.
        (@Composable { scope: RowScope -> content(scope) }).let { it as? ComposableLambda ?: composableLambda(composer, key, it) }

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter =
        composer.call { androidx.compose.ui.res.painterResource(id) }

    /** The packed colour of a "#rrggbb" or "#aarrggbb" string. */
    @JvmStatic
    fun parseColor(hex: String): Long = Color(android.graphics.Color.parseColor(hex)).value.toLong()

    /** The permission prompt's icon above its title. */
    @JvmStatic
    fun headerSpacer(composer: Composer, changed: Int) = composer.call { PromptHeader() }

    /** The prompt's [title], [spacing] dp of space, then its [description]. */
    @JvmStatic
    fun titleWithDescription(title: String, description: String, spacing: Float, composer: Composer, changed: Int) =
        composer.call { TitleWithMessage(title, description, spacing.dp) }

    /** The screen's back button and large [title] in the [accentColor]; the back button runs [onBack]. */
    @JvmStatic
    fun screenHeader(title: String, onBack: Function0<*>, accentColor: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call { HeaderWithBackButtonLarge(title, { onBack.invoke() }, Color(accentColor.toULong())) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
