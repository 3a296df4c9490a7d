package c1

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

/**
 * An animatable Offset (Compose animation's Animatable, as compiled code builds it by its short name): starts at
 * [initialValue], converted by [typeConverter], at rest within [visibilityThreshold]; [c] is its value as a state.
 * Bit 8 of [defaults] (the label) takes the default.
 */
class e_2(
    initialValue: Offset,
    typeConverter: TwoWayConverter<Offset, AnimationVector2D>,
    visibilityThreshold: Offset,
    @Suppress("UNUSED_PARAMETER") defaults: Int
) {
    @JvmField
    val animatable = Animatable(initialValue, typeConverter, visibilityThreshold)

    @JvmField
    val c: State<Offset> = animatable.asState()
}
