package g0

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composeutil.unchecked

/** The fasting screen's cards and the applier check, for code that passes the composer itself. */
object ComposeStateFactory {
    /** Fails as the runtime does when a layout node is emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier() = app.flow.ComposeCalls.invalidApplier()

    /**
     * A card: [content] in a column with corners of [radius] dp on [color], inset by [start], [top],
     * [end] and [bottom] dp. [activity] is the screen the card belongs to.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun roundedCard(
        modifier: Modifier, activity: Any?, radius: Int, start: Int, top: Int, end: Int, bottom: Int, color: Long,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        val shape = RoundedCornerShape(radius.dp)
        Column(
            modifier.clip(shape).background(Color(color.toULong()), shape)
                .padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
        ) {
            content.unchecked<@Composable ColumnScope.() -> Unit>()()
        }
    }


    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
