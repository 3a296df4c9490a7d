package app.ui.log

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

/**
 * A float that animates toward zero frame by frame: its value, and the frame time and velocity of
 * the last step, that each frame's step ([FloatAnimationLambda] mode 1) reads and advances along
 * [vectorizedSpec]. lastFrameTime is Long.MIN_VALUE until the first frame.
 */
class UpdatableAnimationState(animationSpec: AnimationSpec<Float>) {
    val vectorizedSpec: VectorizedAnimationSpec<AnimationVector1D> = animationSpec.vectorize(Float.VectorConverter)

    var lastFrameTime: Long = Long.MIN_VALUE

    var lastVelocity: AnimationVector1D = ZeroVector

    var value: Float = 0.0f

    companion object {
        val ZeroVector: AnimationVector1D = AnimationVector1D(0.0f)
    }
}
