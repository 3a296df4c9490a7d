package p1

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

/** The selection magnifier's animation constants (Compose foundation keeps them private), under their short names. */
object j0_2 {
    /** The displacement below which the magnifier's position is at rest: one spring threshold each way. */
    private val threshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold)

    /** The spring that moves the magnifier. */
    @JvmField
    val a: SpringSpec<Offset> = SpringSpec(visibilityThreshold = threshold)

    /** An Offset as a vector, an unspecified one as NaNs (so that it never animates). */
    @JvmField
    val b: TwoWayConverter<Offset, AnimationVector2D> = TwoWayConverter(
        convertToVector = { if (it.isSpecified) AnimationVector2D(it.x, it.y) else AnimationVector2D(Float.NaN, Float.NaN) },
        convertFromVector = { Offset(it.v1, it.v2) }
    )

    /** [threshold] as a packed Offset. */
    @JvmField
    val c: Long = (threshold.x.toRawBits().toLong() shl 32) or (threshold.y.toRawBits().toLong() and 0xffffffffL)
}
