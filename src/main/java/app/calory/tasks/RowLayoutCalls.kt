@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.calory.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.unit.dp

/** Compose layout's size and modifier materializer as the compiled setting rows call them. */
internal object RowLayoutCalls {
    /** The modifier with a square size in dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Materializes the modifier on the node being composed. */
    @JvmStatic
    fun modifierMaterializerOf(modifier: Modifier) = materializerOf(modifier)

    /** Foundation's Image ([app.compose.FoundationDraw.image]); a set bit of defaults takes that parameter's default. */
    @JvmStatic
    fun Image(
        painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) = app.compose.FoundationDraw.image(painter, description, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}

/** A setting row's text placement: centred across the row. */
internal fun RowScope.rowModifier(): Modifier = Modifier.align(Alignment.CenterVertically)
