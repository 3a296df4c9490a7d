package c1

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Compose animation helper: an infinite transition, its animated float, and the tween and
 * infinite-repeat specs, by the short names that compiled code calls; a [mask] bit set takes that
 * argument's default.
 */
object f_2 {
    /** rememberInfiniteTransition(). */
    @JvmStatic
    fun q(composer: Composer): InfiniteTransition = composer.call { rememberInfiniteTransition() }

    /** A float that [transition] runs from 0 to [target] by [spec]; its state is [FloatAnimation.d]. */
    @JvmStatic
    fun f(transition: InfiniteTransition, target: Int, spec: InfiniteRepeatableSpec<Float>, composer: Composer, changed: Int) =
        FloatAnimation(composer.call { transition.animateFloat(0f, target.toFloat(), spec) })

    /** infiniteRepeatable(animation, repeatMode): [repeatMode] 1 restarts, 2 reverses; mask bit 2 restarts. */
    @JvmStatic
    fun p(animation: DurationBasedAnimationSpec<Float>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, if (mask and 2 != 0 || repeatMode != 2) RepeatMode.Restart else RepeatMode.Reverse)

    /** tween(durationMillis, delayMillis, easing); mask bits 1, 2 and 4 take 300 ms, no delay and the standard easing. */
    @JvmStatic
    fun s(durationMillis: Int, delayMillis: Int, easing: Easing, mask: Int): TweenSpec<Float> =
        if (mask and 4 != 0) tween(if (mask and 1 != 0) 300 else durationMillis, if (mask and 2 != 0) 0 else delayMillis)
        else tween(if (mask and 1 != 0) 300 else durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)

    /** An animated float: its state [d]. */
    class FloatAnimation(@JvmField val d: State<Float>)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
