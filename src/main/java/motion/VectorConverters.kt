package motion

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** The animation library's converters, as the color converter reads them. */
object VectorConverters {
    /** The base converter: a Float to a one-dimensional vector and back. */
    @JvmField
    val baseConverter: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
