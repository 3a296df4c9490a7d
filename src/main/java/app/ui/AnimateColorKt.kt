package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** animateColorAsState for code that drives the composer by hand; the target comes packed in a Long (a null spec is the default spring). */
object AnimateColorKt {
    @JvmStatic
    fun animateColor(
        target: Long,
        spec: AnimationSpec<Color>?,
        label: String,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): State<Color> = composer.call { animateColorAsState(Color(target.toULong()), spec ?: spring(), label) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
