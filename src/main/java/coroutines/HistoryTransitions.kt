package coroutines

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer

/** How the history's day and period views come and go when the period changes: a fade of the given length. */
object HistoryTransitions {
    @JvmStatic
    fun enterTransition(durationMillis: Int, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): EnterTransition =
        fadeIn(tween(durationMillis))

    @JvmStatic
    fun exitTransition(durationMillis: Int, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): ExitTransition =
        fadeOut(tween(durationMillis))
}
