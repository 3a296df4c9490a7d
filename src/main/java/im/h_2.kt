package im

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose helper: a fade in (k) and a fade out (l) of the given duration in milliseconds, by their short names. */
object h_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun k(durationMillis: Int, composer: Composer, changed: Int): EnterTransition = fadeIn(tween(durationMillis))

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun l(durationMillis: Int, composer: Composer, changed: Int): ExitTransition = fadeOut(tween(durationMillis))

    /** [value] sp, as the Health Connect rows size their text. */
    @JvmStatic
    fun s(value: Int): TextUnit = value.sp
}
