package app.nutrition.compose

import composeutil.unchecked
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The two rows that the nutrition settings' compiled bodies lay out through g0.d_2 (a [mask] bit set
// means that argument takes its default: bit 1 the first one, bit 2 the second).

/** A full-width row, vertically centred, that runs [onClick] when tapped, [padding] dp above and below. */
internal fun g0.d_2.o(padding: Float, content: Any, onClick: () -> Unit, composer: Composer, changed: Int, mask: Int) {
    val vertical = if (mask and 1 != 0) 0f else padding
    composer.call {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = vertical.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) { content.rowBody(this) }
    }
}

/** A full-width row, vertically centred, [padding] dp around it, laid out by [arrangement] (bit 4: Row's default, Start); [flags] are not read. */
internal fun g0.d_2.n(padding: Float, @Suppress("UNUSED_PARAMETER") flags: Int, arrangement: Arrangement.Horizontal?, content: Any, composer: Composer, changed: Int, mask: Int) {
    val around = if (mask and 1 != 0) 0f else padding
    composer.call {
        Row(
            Modifier.fillMaxWidth().padding(around.dp),
            horizontalArrangement = if (mask and 4 != 0 || arrangement == null) Arrangement.Start else arrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) { content.rowBody(this) }
    }
}

@Composable
@Suppress("UNCHECKED_CAST")
private fun Any.rowBody(scope: RowScope) {
    unchecked<Function3<RowScope, Composer, Int, Any?>>()(scope, currentComposer, 0)
}

@Suppress("UNCHECKED_CAST")
private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
