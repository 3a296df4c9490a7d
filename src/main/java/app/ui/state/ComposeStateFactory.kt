package app.ui.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.flow.ComposeCalls
import composeutil.unchecked

/** The fasting card's row and the applier check, for code that drives the composer by hand. */
object ComposeStateFactory {
    /** Fails as the runtime does when a layout node is emitted under a foreign applier. */
    @JvmStatic
    fun throwApplierNotFound() = ComposeCalls.invalidApplier()

    /**
     * A card's row: [title] and then [content] (each a row's content; no title when null), spread across the row
     * with [horizontalPadding] and [verticalPadding] dp around them, over a divider when [divided]. A set bit of
     * [defaults] takes that parameter's default: 1 no divider, 2 no modifier, 4 and 8 paddings of 11.
     */
    @JvmStatic
    fun showContent(
        divided: Boolean, modifier: Modifier?, horizontalPadding: Int, verticalPadding: Int, title: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        Column(if (defaults and 2 != 0 || modifier == null) Modifier else modifier) {
            Row(
                Modifier.fillMaxWidth().padding(
                    horizontal = (if (defaults and 4 != 0) 11 else horizontalPadding).dp,
                    vertical = (if (defaults and 8 != 0) 11 else verticalPadding).dp
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                title?.unchecked<@Composable RowScope.() -> Unit>()?.invoke(this)
                content.unchecked<@Composable RowScope.() -> Unit>()(this)
            }
            if (defaults and 1 == 0 && divided) HorizontalDivider(color = Color.LightGray.copy(alpha = 0.5f))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
