/*
 * Suspends the caller until the shared animatable has moved from its current value to 1f over 350
 * ms. If the value was reset to 0 beforehand, the full animation plays.
 */
package app.chart

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec

/**
 * Animates [animatable] to 1f with a 350 ms tween.
 */
class ChartAnimationCoroutine(
    private val animatable: Animatable<Float, AnimationVector1D>
) {

    suspend fun invokeSuspend() {
        animatable.animateTo(
            1f, TweenSpec(durationMillis = 350)
        )
    }
}
