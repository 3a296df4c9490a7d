package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Compose animation's spec builders as compiled code calls them; a set bit of [mask] takes that
 * parameter's default (bit 1 the first, bit 2 the second, bit 4 the third).
 */
object AnimationSpecs {
    /** spring(dampingRatio, stiffness medium, visibilityThreshold). */
    @JvmStatic
    fun springDefault(dampingRatio: Float, visibilityThreshold: Any?, mask: Int): FiniteAnimationSpec<Any?> =
        spring(if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, Spring.StiffnessMedium,
            if (mask and 2 != 0) null else visibilityThreshold)

    /** tween(durationMillis, delayMillis, easing). */
    @JvmStatic
    fun tweenDefault(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): FiniteAnimationSpec<Float> =
        tween(if (mask and 1 != 0) 300 else durationMillis, if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
