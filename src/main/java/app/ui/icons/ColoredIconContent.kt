package app.ui.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A button's content showing a colour ([kind] 2, the macro's colour button): a round swatch of [color]. The
 * compiled callers pass it as a composable lambda of the row, the composer and the changed flags.
 */
class ColoredIconContent(private val color: Long, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (@Composable { Spacer(Modifier.size(24.dp).background(Color(color.toULong()), CircleShape)) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
