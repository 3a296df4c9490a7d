package app.ui.log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Foundation's Image(painter, ...) for a hand-driven composer (the restart lambdas in app/ui/log call it so). */
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment, contentScale: ContentScale,
          alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, changed1: Int) {
    // changed and changed1 are not passed on. The inner Image call computes its own change flags
    // from its arguments.
    composer.call { androidx.compose.foundation.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) }
}

/**
 * A composable lambda with no parameters takes the composer and a changed int at runtime. Passing
 * 0 marks no argument as known to be unchanged.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
