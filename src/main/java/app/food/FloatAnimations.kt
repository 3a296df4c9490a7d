/*
 * Gives callers that hold a Composer the State of animateFloatAsState, passing target, spec and
 * label through unchanged.
 */
package app.food

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** animateFloatAsState for code that drives the composer by hand. */
object FloatAnimations {
    @JvmStatic
    fun animateFloat(
        target: Float,
        spec: AnimationSpec<Float>,
        label: String,
        composer: Composer,
        changed: Int,
        defaults: Int
    ): State<Float> = composer.call { animateFloatAsState(target, spec, label = label) }

    /**
     * The composable lambda is called as a plain function of the composer and changed flags, here
     * 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
