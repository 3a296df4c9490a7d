package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter

/** The scope of an animated content's transition spec (TransitionSpecFactory's argument). */
typealias AppHolder = AnimatedContentTransitionScope<*>

/** TwoWayConverter over two untyped conversions, as ModeSelector's mode 4 pairs them. */
@Suppress("UNCHECKED_CAST")
fun VectorConverter(toVector: (Any?) -> Any?, fromVector: (Any?) -> Any?): TwoWayConverter<Any?, AnimationVector4D> =
    TwoWayConverter(toVector as (Any?) -> AnimationVector4D, fromVector)
