@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.permission.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Material 3's typography as a composition local (what MaterialTheme.typography reads). */
object TypographyLocals {
    val localTypography get() = androidx.compose.material3.LocalTypography
}

/** The type scale that the typography local holds. */
typealias TypeScale = Typography

/** A dialog's supporting text style (body medium), as PermissionCellContent's dialog text reads it. */
val TypeScale.style: TextStyle get() = bodyMedium

/**
 * A dialog's text slot (kind 1, the only kind PermissionCellContent creates): [content] in a box of the dialog's
 * column that takes the room left (not filling it), 24 dp above the buttons, at the start edge.
 */
class ContentLambda(val kind: Int, val scope: ColumnScope, val content: Function2<Composer, Int, Unit>) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val text: @Composable () -> Unit = {
            with(scope) {
                Box(Modifier.weight(1f, false).padding(bottom = 24.dp).align(Alignment.Start)) {
                    content(currentComposer, 0)
                }
            }
        }
        (text as (Composer, Int) -> Unit)(composer, 0)
    }
}
