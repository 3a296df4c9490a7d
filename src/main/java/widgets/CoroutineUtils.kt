package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composeutil.unchecked
import functions.ComposableContent

/** Small composables that their restart lambdas (app.ui2 IconTextRenderer, LabelRenderer, StyledRenderer) call by these names. */
object CoroutineUtils {
    /**
     * An icon and its text in a row ([content], RowScope), [spacing] dp apart, in [color] (packed); a tap runs [onClick].
     * Defaults bit 2 leaves the modifier at its default.
     */
    @JvmStatic
    fun IconText(color: Long, modifier: Modifier?, spacing: Int, onClick: Function0<*>, content: ComposableContent,
                 composer: Composer, changed: Int, defaults: Int) = composer.drive {
        val rowContent: @Composable RowScope.() -> Unit = content.unchecked()
        CompositionLocalProvider(LocalContentColor provides Color(color.toULong())) {
            Row(
                (if (defaults and 2 != 0 || modifier == null) Modifier else modifier).clickable { onClick() },
                horizontalArrangement = Arrangement.spacedBy(spacing.dp), verticalAlignment = Alignment.CenterVertically,
                content = rowContent
            )
        }
    }

    /** A label's placeholder while its text loads: a rounded bar [length] dp long in [color] (packed). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LabelTextStyle(length: Int, changed: Int, color: Long, composer: Composer) = composer.drive {
        Box(Modifier.width(length.dp).height(14.dp).background(Color(color.toULong()), RoundedCornerShape(4.dp)))
    }

    /** [content] (BoxScope) with its text and icons in [color] (packed) and its text [fontSize] sp large. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StyledContent(color: Long, fontSize: Int, content: ComposableContent, composer: Composer, changed: Int, defaults: Int) =
        composer.drive {
            val boxContent: @Composable BoxScope.() -> Unit = content.unchecked()
            val style = LocalTextStyle.current.copy(color = Color(color.toULong()), fontSize = fontSize.sp)
            CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), LocalTextStyle provides style) {
                Box(content = boxContent)
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.drive(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
