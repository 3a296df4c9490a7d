package coroutines

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes and AnimatedVisibility's default transitions, for code that passes the composer itself. */
object ColorOps {
    @JvmStatic
    fun sp(value: Int): TextUnit = value.sp

    /** AnimatedVisibility's default enter: fade in while expanding. */
    @JvmStatic
    fun enterTransition(flags: Int, composer: Composer, changed: Int): EnterTransition = fadeIn() + expandIn()

    /** AnimatedVisibility's default exit: shrink while fading out. */
    @JvmStatic
    fun exitTransition(flags: Int, composer: Composer, changed: Int): ExitTransition = shrinkOut() + fadeOut()
}
